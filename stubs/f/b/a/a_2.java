// Stand-in for Retrofit's GsonConverterFactory under the obfuscated name the code calls; a(gson) is
// create(gson) and gives the real factory.
package f.b.a;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 {
    private a_2() {
    }

    public static GsonConverterFactory a(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
