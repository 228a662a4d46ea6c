// Stand-in for OkHttp's OkHttpClient under the obfuscated name the code calls; hands on to
// okhttp3.OkHttpClient. a(ab) is newCall; the Call it gives has b() = execute.
package c;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class y {
    final OkHttpClient client;

    y(OkHttpClient client) {
        this.client = client;
    }

    /** The real client, for the Retrofit stand-in. */
    public OkHttpClient unwrap() {
        return client;
    }

    public Call a(ab request) {
        return new Call(client.newCall(request.request));
    }

    /** OkHttp's Call (the code names only its method b() = execute). */
    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        public ad b() throws IOException {
            return new ad(call.execute());
        }
    }

    /** OkHttpClient.Builder: b(Interceptor) is addInterceptor, b() is build. */
    public static final class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 b(okhttp3.Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public y b() {
            return new y(builder.build());
        }
    }
}
