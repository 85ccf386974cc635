/*
 * Shows a full-screen consent dialog from R.layout.activity_user_agreement that closes only
 * through its confirm or disagree view; each one dismisses the dialog and then calls onAgree or
 * onDisagree on the optional listener. The body text from R.string.dialog_info_protect_content
 * gets two clickable spans, one over the user agreement title and one over the privacy policy
 * title. Each span opens ActivityManager.start with its matching title.
 */
package com.my.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.my.app.R;
import com.my.app.ui.activity.ActivityManager;

public class UserArgmentDialog {
    public interface Listener{
        void onAgree();
        void onDisagree();
    }
    public static void show(Context context, Listener listener) {
        Dialog dialog = new Dialog(context, R.style.AppDiaLogTheme);
        View infoProtectView = View.inflate(context, R.layout.activity_user_agreement,null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(infoProtectView);
        // Coming after setCanceledOnTouchOutside(true), this disables both back-key and
        // outside-touch cancelling, so only the two buttons close the dialog.
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
        infoProtectView.findViewById(R.id.tv_info_protect_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null) {
                    listener.onAgree();
                }
            }
        });
        infoProtectView.findViewById(R.id.textViewDisagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null) {
                    listener.onDisagree();
                }
            }
        });

        String infoProtectStr = context.getString(R.string.dialog_info_protect_content);

        // Both bracketed titles must appear in the string resource, since the spans below start at
        // these indexes.
        int index = infoProtectStr.indexOf("《用户协议》");
        int index2 = infoProtectStr.indexOf("《隐私政策》");

        SpannableString string = new SpannableString(infoProtectStr);
        // The end index + 6 covers the six characters of the bracketed title, counting both
        // brackets; for example, a title found at index 10 gets the span 10 to 16.
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityManager.start(context,"用户协议");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link styling, such as the underline,
                // before the color is replaced.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#587aff"));
            }
        },index,index+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityManager.start(context,"隐私政策");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#587aff"));
            }
        },index2,index2+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView contentTextView = infoProtectView.findViewById(R.id.tv_protect_content);
        contentTextView.setText(string);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // only shows their styling.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
