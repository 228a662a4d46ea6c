/*
 * A process-wide wrapper around one tagged Logger, so all upgrade messages share a tag.
 */
package me.oblato.gaia.util;

import me.oblato.log.Logger;

/** The upgrade module's log, tag "Gaia". */
public class UpgradeLogger {
    private static final UpgradeLogger INSTANCE = new UpgradeLogger();

    private final Logger logger = Logger.create().withTag("Gaia");

    public static UpgradeLogger getInstance() {
        return INSTANCE;
    }

    public void info(String message) {
        logger.info(message);
    }

    public void error(String message, Throwable throwable) {
        // Passes the throwable along so its stack trace is logged with the message.
        logger.logWithThrowable(message, throwable);
    }
}
