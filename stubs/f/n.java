// Stand-in for Retrofit's Retrofit under the obfuscated name the code calls; hands on to
// retrofit2.Retrofit. a(Class) is create. Also holds Call and Response under readable names,
// since the code calls their obfuscated methods without naming the classes.
package f;

import java.io.IOException;

import c.ad;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class n {
    private final Retrofit retrofit;

    n(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder: a(url) baseUrl, a(converter), a(call adapter), a(client), a() build. */
    public static final class a_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public a_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public a_2 a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        public a_2 a(c.y client) {
            builder.client(client.unwrap());
            return this;
        }

        public n a() {
            return new n(builder.build());
        }
    }

    /** retrofit2.Call as ApiService declares it (made by f.a.a.h): a() is execute. */
    public static final class Call<T> {
        private final retrofit2.Call<T> call;

        public Call(retrofit2.Call<T> call) {
            this.call = call;
        }

        public Response<T> a() throws IOException {
            return new Response<T>(call.execute());
        }
    }

    /** retrofit2.Response: d() is body, e() errorBody. */
    public static final class Response<T> {
        private final retrofit2.Response<T> response;

        Response(retrofit2.Response<T> response) {
            this.response = response;
        }

        public T d() {
            return response.body();
        }

        public ad.Body e() {
            return response.errorBody() == null ? null : new ad.Body(response.errorBody());
        }
    }
}
