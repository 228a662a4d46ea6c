/*
 * Sets its tag after super.prepare runs, so the tag it holds replaces any tag set there.
 */
package me.oblato.log;

public class TagLogPrinter extends BasePrinter {

    private final String tag;

    protected TagLogPrinter(LogPrinter printer, String tag) {
        super(printer);
        this.tag = tag;
    }

    @Override
    public void prepare(LogMessage message) {
        super.prepare(message);
        message.setTag(tag);
    }

}
