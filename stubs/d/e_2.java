// Stand-in for Okio's BufferedSource under the obfuscated name the code calls; hands on to
// okio.BufferedSource. a(sink) is readAll.
package d;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Sink;

public final class e_2 implements Closeable {
    private final BufferedSource source;

    e_2(BufferedSource source) {
        this.source = source;
    }

    public long a(Sink sink) throws IOException {
        return source.readAll(sink);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
