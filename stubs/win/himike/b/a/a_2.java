// Stand-in for the region record that win.himike.b.b_2 looks up: a() = the region's display
// text ("province city", or just the province).
package win.himike.b.a;

public class a_2 {
    private final String code;
    private final String text;

    public a_2(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /** Display text. */
    public String a() {
        return text;
    }
}
