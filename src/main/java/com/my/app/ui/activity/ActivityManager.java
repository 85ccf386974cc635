/*
 * Turns a menu label into a screen launch. The user-agreement and privacy labels open the web page
 * screen on a bundled asset page and pass the label as its title. The feedback label opens the
 * feedback form.
 */
package com.my.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.my.app.ui.activity.feedback.FeedbackActivity;
import com.my.app.ui.activity.h5.H5Activity;

public class ActivityManager {

    /**
     * Labels must match exactly; null or any other text starts nothing.
     */
    public static void start(Context context, String type) {
        if ("用户协议".equals(type)) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("url", "file:///android_asset/vivo/service_nomarket.html");
            intent.putExtra("title", "用户协议");
            context.startActivity(intent);
        } else if ("隐私政策".equals(type)) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("url", "file:///android_asset/vivo/service_privacy.html");
            intent.putExtra("title", "隐私政策");
            context.startActivity(intent);
        } else if ("问题反馈".equals(type)) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            context.startActivity(intent);
        }
    }
}
