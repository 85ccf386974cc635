package com.my.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.my.app.MainApplication;

/**
 * App-wide values kept in the application's SharedPreferences, so they survive a restart.
 */
public class CommonData {

    private static final CommonData instance = new CommonData();

    public static CommonData getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return MainApplication.getInstance().getSharedPreferences("common_data", Context.MODE_PRIVATE);
    }

    /**
     * The quiz level, 1 until one is saved.
     */
    public int getLevel() {
        return preferences().getInt("level", 1);
    }

    public void setLevel(int level) {
        preferences().edit().putInt("level", level).apply();
    }
}
