/*
 * On Android 9 and later this asks Application.getProcessName; older versions read the current
 * process's NUL-terminated command line from /proc.
 */
package lib.core.base.util;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The name of the process this code runs in, such as "com.superclean.lightning:channel".
 */
public class ProcessUtil {
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            // Reads one byte at a time and stops at the first NUL, at end of file, or at 256
            // bytes, so longer names are cut to 256.
            while (length < buffer.length && in.read(buffer, length, 1) > 0 && buffer[length] != 0) {
                length++;
            }
            return new String(buffer, 0, length);
        } catch (IOException e) {
            // Returns null when the read fails, and AppConfig then stores null as the process
            // name.
            return null;
        }
    }
}
