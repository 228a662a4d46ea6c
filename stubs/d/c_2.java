// Stand-in for Okio's Buffer under the obfuscated name the code calls; hands on to okio.Buffer.
// h(count) is readByteArray(count).
package d;

import java.io.IOException;

import okio.Buffer;

public final class c_2 {
    private final Buffer buffer;

    c_2(Buffer buffer) {
        this.buffer = buffer;
    }

    public byte[] h(long count) throws IOException {
        return buffer.readByteArray(count);
    }
}
