package me.oblato.log;

/** Prints log messages: prepare() fills in tag and level, then one print() call writes it. */
public interface LogPrinter {
    void prepare(LogMessage message);

    void print(LogMessage message, String msg);

    void print(LogMessage message, String msg, Throwable throwable);
}
