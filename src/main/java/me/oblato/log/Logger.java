/*
 * Wraps a chain of LogPrinter decorators. withLevel and withTag each return a new Logger whose
 * printer wraps the current one. Each log call obtains a pooled message, lets the chain prepare
 * it, prints it, and then recycles it. create uses one shared AndroidLogPrinter.
 */
package me.oblato.log;

public class Logger {

    private static LogPrinter defaultPrinter = new AndroidLogPrinter();

    private LogPrinter printer;

    public Logger(LogPrinter printer) {
        this.printer = printer;
    }

    public static Logger create() {
        return new Logger(defaultPrinter);
    }

    /**
     * Returns a new instance and leaves this one unchanged, so several derived loggers can share
     * one base.
     */
    private Logger withPrinter(LogPrinter printer) {
        return new Logger(printer);
    }

    public Logger withLevel(int level) {
        return withPrinter(new LevelLogPrinter(printer, level));
    }

    /**
     * @return a logger with a given tag
     */
    public Logger withTag(String tag) {
        return withPrinter(new TagLogPrinter(printer, tag));
    }

    /**
     * The message is recycled right after printing, so no printer may keep a reference to it.
     */
    public Logger error(String message, Throwable throwable) {
        LogMessage temp = LogMessage.obtain();
        printer.prepare(temp);
        printer.print(temp, message, throwable);
        temp.recycle();
        return this;
    }

    public Logger log(String message) {
        LogMessage temp = LogMessage.obtain();
        printer.prepare(temp);
        printer.print(temp, message);
        temp.recycle();
        return this;
    }

    public Logger logWithThrowable(String message, Throwable throwable) {
        // Builds a new decorated Logger on every call. It returns this undecorated logger, so
        // chained calls keep the original level.
        withLevel(4).error(message, throwable);
        return this;
    }

    public Logger verbose(String message) {
        withLevel(2).log(message);
        return this;
    }

    public Logger info(String message) {
        withLevel(4).log(message);
        return this;
    }

}
