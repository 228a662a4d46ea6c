/*
 * Writes log messages to logcat under the tag "Foundation", which later printers may replace.
 * Printing happens only while the static level is 0.
 */
package me.oblato.log;

import android.util.Log;

import me.oblato.config.Config;

public class AndroidLogPrinter implements LogPrinter {

    static int level = 0;

    private static boolean isLoggable() {
        return level == 0 || (level == 0 && Config.isProduction());
    }

    @Override
    public void prepare(LogMessage message) {
        message.setTag("Foundation");
    }

    @Override
    public void print(LogMessage message, String msg) {
        if (isLoggable()) {
            // The logcat priority is the message level plus Log.VERBOSE (2). A message level of 2
            // prints at priority 4 (INFO), and a level of 4 prints at 6 (ERROR).
            Log.println(message.getLevel() + Log.VERBOSE, message.getTag(), msg);
        }
    }

    @Override
    public void print(LogMessage message, String msg, Throwable throwable) {
        if (isLoggable()) {
            String throwableMessage = msg;
            if (throwable != null) {
                // The stack trace goes on a new line. A null throwable prints the message alone.
                throwableMessage += "\n" + Log.getStackTraceString(throwable);
            }
            Log.println(message.getLevel() + Log.VERBOSE, message.getTag(), throwableMessage);
        }
    }
}
