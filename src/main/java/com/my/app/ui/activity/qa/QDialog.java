/*
 * Shows a full-screen dialog built from R.layout.dialog_qa that can only be closed by its next
 * button; a click dismisses the dialog first and then calls the optional Listener.onNext.
 */
package com.my.app.ui.activity.qa;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.my.app.R;

public class QDialog {
    public interface Listener{
        void onNext();
    }
    public static void show(Context context,Listener listener) {
        View root = View.inflate(context, R.layout.dialog_qa,null);
        Dialog dialog = new Dialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        // Coming after setCanceledOnTouchOutside(true), this turns off both back-key and
        // outside-touch cancelling, so the next button is the only exit.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        // The handler is wired after show(), and with a null listener the click just closes the
        // dialog.
        root.findViewById(R.id._ButtonNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null) {
                    listener.onNext();
                }
            }
        });
    }
}
