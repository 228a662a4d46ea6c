package me.oblato.log;

/** A printer that hands everything on to another; subclasses change the message in prepare(). */
public abstract class BasePrinter implements LogPrinter {
    private final LogPrinter printer;

    protected BasePrinter(LogPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void prepare(LogMessage message) {
        printer.prepare(message);
    }

    @Override
    public void print(LogMessage message, String msg) {
        printer.print(message, msg);
    }

    @Override
    public void print(LogMessage message, String msg, Throwable throwable) {
        printer.print(message, msg, throwable);
    }
}
