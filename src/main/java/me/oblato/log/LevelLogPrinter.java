package me.oblato.log;

/** Wraps another printer and sets a fixed level on every message. */
public class LevelLogPrinter extends BasePrinter {
    private final int level;

    public LevelLogPrinter(LogPrinter printer, int level) {
        super(printer);
        this.level = level;
    }

    @Override
    public void prepare(LogMessage message) {
        super.prepare(message);
        message.setLevel(level);
    }
}
