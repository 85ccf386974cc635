/*
 * Publishes the running Application through a static getter, so helpers without a Context can
 * reach one, and initialises ToastUtils once at process start.
 */
package com.my.app;

import android.app.Application;

import com.hjq.toast.ToastUtils;

public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any activity is created, so getInstance returns null only for code that
        // runs before this point.
        instance = this;
        ToastUtils.init(this);
    }
}
