// Stand-in for OkHttp's Request under the obfuscated name the code calls; hands on to
// okhttp3.Request. f() is newBuilder.
package c;

import okhttp3.Request;

public final class ab {
    final Request request;

    ab(Request request) {
        this.request = request;
    }

    public a_2 f() {
        return new a_2(request.newBuilder());
    }

    /** Request.Builder: a(url), a(name, value) = addHeader, b(name, value) = header, b() = build. */
    public static final class a_2 {
        private final Request.Builder builder;

        public a_2() {
            this(new Request.Builder());
        }

        a_2(Request.Builder builder) {
            this.builder = builder;
        }

        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a_2 b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public ab b() {
            return new ab(builder.build());
        }
    }
}
