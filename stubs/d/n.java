// Stand-in for Okio's Okio under the obfuscated name the code calls: a(InputStream) is source,
// a(Source) buffer.
package d;

import java.io.InputStream;

import okio.Okio;
import okio.Source;

public final class n {
    private n() {
    }

    public static Source a(InputStream in) {
        return Okio.source(in);
    }

    public static e_2 a(Source source) {
        return new e_2(Okio.buffer(source));
    }
}
