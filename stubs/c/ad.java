// Stand-in for OkHttp's Response under the obfuscated name the code calls; hands on to
// okhttp3.Response. b() is code, c() isSuccessful, g() body.
package c;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ad {
    final Response response;

    ad(Response response) {
        this.response = response;
    }

    public int b() {
        return response.code();
    }

    public boolean c() {
        return response.isSuccessful();
    }

    public Body g() {
        return response.body() == null ? null : new Body(response.body());
    }

    /** OkHttp's ResponseBody (the code names only its methods): b() contentLength, c() byteStream, g() string, close(). */
    public static final class Body {
        private final ResponseBody body;

        public Body(ResponseBody body) {
            this.body = body;
        }

        public long b() {
            return body.contentLength();
        }

        public InputStream c() {
            return body.byteStream();
        }

        public String g() throws IOException {
            return body.string();
        }

        public void close() {
            body.close();
        }
    }
}
