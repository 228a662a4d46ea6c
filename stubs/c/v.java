// Stand-in for OkHttp's Interceptor under the obfuscated name the code calls; a v is an
// okhttp3.Interceptor. a(chain) is intercept; the chain's a() is request, a(request) proceed.
package c;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface v extends Interceptor {
    ad a(a_2 chain) throws IOException;

    @Override
    default Response intercept(Chain chain) throws IOException {
        return a(new a_2(chain)).response;
    }

    /** Interceptor.Chain. */
    final class a_2 {
        private final Chain chain;

        a_2(Chain chain) {
            this.chain = chain;
        }

        public ab a() {
            return new ab(chain.request());
        }

        public ad a(ab request) throws IOException {
            return new ad(chain.proceed(request.request));
        }
    }
}
