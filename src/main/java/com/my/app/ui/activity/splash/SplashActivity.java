/*
 * Puts up the agreement dialog as soon as the splash layout is set. Both listener paths call
 * finish, so the splash never stays under another screen. The dialog is shown from onCreate, so it
 * appears again whenever this activity is created anew.
 */
package com.my.app.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.my.app.R;
import com.my.app.ui.activity.main.MainActivity;
import com.my.app.ui.dialog.UserArgmentDialog;

/**
 * Launcher: asks for the user agreement, then opens the main screen; disagreeing closes the app.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        UserArgmentDialog.show(this, new UserArgmentDialog.Listener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing right after the start means Back from the main screen does not come
                // back here.
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }
}
