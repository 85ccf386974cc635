/*
 * Drains an InputStream into memory in 4096-byte chunks and decodes it only once at the end. A
 * multibyte UTF-8 character split across two reads is therefore still decoded whole.
 */
package com.my.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String inputStreamToString(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on a failed read alike, so the stream is always closed and
            // cannot be reused by the caller.
            inputStream.close();
        }
    }
}
