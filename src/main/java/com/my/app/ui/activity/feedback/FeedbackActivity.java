/*
 * Collects feedback text and contact details, checks them, then shows a loading dialog during a
 * timed wait before reporting success and closing. Submission passes three checks in order:
 * network, then content, then contact. It stops at the first failure with a toast. The background
 * thread only sleeps and does not read the two fields. The dialog is created once in onCreate,
 * then shown and dismissed around each wait.
 */
package com.my.app.ui.activity.feedback;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.ms.view.dialog.loading.LoadingDialog;
import com.my.app.R;
import com.my.app.utils.NetworkUtils;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private TextView textViewSubmit;
    private EditText editTextContent;
    private EditText editTextContact;

    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        // Back and outside touches cannot cancel the dialog, so it stays up for the whole wait and
        // covers the submit button against repeat taps.
        dialog = new LoadingDialog(this, "加载中...");
        dialog.setmCancelable(false);
        dialog.setmCanceledOnTouchOutside(false);
        dialog.setImageColor(Color.parseColor("#ffffff"));
        dialog.setTextColor(Color.parseColor("#ffffff"));

        linearLayoutBack = findViewById(R.id.linearLayoutBack);
        imageViewBack = findViewById(R.id.imageViewBack);
        textViewSubmit = findViewById(R.id.textViewSubmit);
        editTextContent = findViewById(R.id.editTextContent);
        editTextContact = findViewById(R.id.editTextContact);

        linearLayoutBack.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        textViewSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textViewSubmit) {
            if (!NetworkUtils.getInstance().isAvailable()) {
                ToastUtils.show("网络未连接");
                return;
            }

            // Trimming makes whitespace-only input count as empty, so three spaces fail this
            // check.
            if (editTextContent.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入内容");
                return;
            }
            if (editTextContact.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入联系方式");
                return;
            }

            dialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Sleeping here, off the main thread, keeps the UI responsive during the 2500
                    // ms wait.
                    SystemClock.sleep(2500);

                    // Dismissing the dialog, showing the toast and finishing all touch the UI, so
                    // they are posted back to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtils.show("反馈成功");
                            finish();
                        }
                    });
                }
            }).start();
        } else if (view.getId() == R.id.linearLayoutBack || view.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
