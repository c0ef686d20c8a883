/*
 * Static wrappers send a tag and message to the matching android.util.Log level. The Throwable
 * variant of e passes the exception on as Log's last argument.
 */
package com.pridator.utils.logger;

import android.util.Log;

/**
 * Logs to android.util.Log; the message is formatted only when arguments are given.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void e(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }

    private static String format(String format, Object... args) {
        // A null or empty args array returns format untouched. A message holding a bare % is
        // therefore logged as is, rather than making String.format throw.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
