// Stand-in for Retrofit's HttpException under the obfuscated name the code calls; an h is a
// retrofit2.HttpException. a() is code, b() message, c() response. f.a.a.h turns the
// HttpExceptions of ApiService calls into this type.
package f;

import retrofit2.HttpException;

public class h extends HttpException {
    public h(retrofit2.Response<?> response) {
        super(response);
    }

    public int a() {
        return code();
    }

    public String b() {
        return message();
    }

    public n.Response<?> c() {
        return new n.Response<>(response());
    }
}
