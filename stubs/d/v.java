// Stand-in for Okio's Timeout under the obfuscated name the code calls; a v is an okio.Timeout.
// c_4 is Timeout.NONE (never times out).
package d;

import okio.Timeout;

public class v extends Timeout {
    public static final v c_4 = new v() {
        @Override
        public void throwIfReached() {
        }
    };
}
