/*
 * Shows a web page in a WebView under a title bar. The page address and title arrive as the "url"
 * and "title" intent extras, such as the bundled asset pages that ActivityManager sends.
 */
package com.my.app.ui.activity.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.my.app.R;

public class H5Activity extends AppCompatActivity {

    private ImageView imageViewBack;
    private TextView textViewTitle;
    protected WebView _WebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_h5);

        _WebView = findViewById(R.id._WebView);
        textViewTitle = findViewById(R.id.textViewTitle);
        imageViewBack = findViewById(R.id.imageViewBack);

        // 获取传入的参数
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // Pages whose content depends on scripts need this setting to work.
        _WebView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps link clicks loading inside this view instead of handing them to an
        // external browser.
        _WebView.setWebViewClient(new WebViewClient());
        _WebView.loadUrl(url);

        textViewTitle.setText(title);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
