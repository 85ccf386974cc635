/*
 * Opens a named asset through the application instance's asset manager and returns its contents,
 * converted to a string by FileUtils.
 */
package com.my.app.utils;

import com.my.app.MainApplication;

import java.io.InputStream;

public class AccessUtils {
    public static String openFile(String fileName) {
        String res = null;
        try {
            InputStream inputStream = MainApplication.getInstance().getAssets().open(fileName);
            res = FileUtils.inputStreamToString(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays null if opening or converting throws, so callers must handle null.
        return res;
    }
}
