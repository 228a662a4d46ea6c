// Stand-in for Okio's Sink under the obfuscated name the code calls; a t is an okio.Sink. a() is
// timeout, a_(buffer, count) write.
package d;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public interface t extends Sink {
    v a();

    void a_(c_2 source, long count);

    @Override
    default void write(Buffer source, long count) {
        a_(new c_2(source), count);
    }

    @Override
    default Timeout timeout() {
        return a();
    }
}
