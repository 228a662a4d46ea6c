// Stand-in for Retrofit's RxJava2CallAdapterFactory under the obfuscated name the code calls
// (a() is create). Hands on to the real factory, and also serves the obfuscated return types
// ApiService declares (io.a.i_2, io.a.b_2, io.a.p, f.n.Call). Every HttpException it emits is an
// f.h, the type ErrorHandlingTransformer tests for.
package f.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    public static h a() {
        return new h();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        // The real RxJava2CallAdapterFactory gives null for this type. The stub instead asks the
        // adapters after itself for a retrofit2.Call and wraps what they return.
        if (raw == f.n.Call.class) {
            final CallAdapter<Object, ?> real = next(retrofit, as(Call.class, returnType), annotations);
            return adapter(real, call -> new f.n.Call<>((Call<Object>) real.adapt(call)));
        }
        Class<?> realType = raw == io.a.i_2.class ? Observable.class
                : raw == io.a.b_2.class ? Completable.class
                : raw == io.a.p.class ? Single.class : raw;
        final CallAdapter<Object, ?> real =
                (CallAdapter<Object, ?>) rx.get(as(realType, returnType), annotations, retrofit);
        if (real == null) return null;
        return adapter(real, call -> {
            Object out = real.adapt(call);
            if (out instanceof Observable) {
                return io.a.i_2.wrap(((Observable<?>) out).onErrorResumeNext(
                        (Throwable e) -> Observable.error(map(e))));
            }
            if (out instanceof Single) {
                return io.a.p.wrap(((Single<?>) out).onErrorResumeNext(
                        (Throwable e) -> Single.error(map(e))));
            }
            if (out instanceof Completable) {
                return io.a.b_2.wrap(((Completable) out).onErrorResumeNext(
                        e -> Completable.error(map(e))));
            }
            return out;
        });
    }

    private static Throwable map(Throwable e) {
        if (e instanceof HttpException && !(e instanceof f.h)) {
            // The real factory emits the retrofit2.HttpException unchanged, so this mapping is
            // where the stub's errors differ from it; an error that is already an f.h is passed on
            // as the same object.
            return new f.h(((HttpException) e).response());
        }
        return e;
    }

    @SuppressWarnings("unchecked")
    private CallAdapter<Object, ?> next(Retrofit retrofit, Type type, Annotation[] annotations) {
        return (CallAdapter<Object, ?>) retrofit.nextCallAdapter(this, type, annotations);
    }

    /** The same parameterized type with another raw class (or the class alone if not parameterized). */
    private static Type as(final Class<?> realRaw, Type type) {
        if (!(type instanceof ParameterizedType)) return realRaw;
        final Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        return new ParameterizedType() {
            @Override public Type[] getActualTypeArguments() { return args.clone(); }
            @Override public Type getRawType() { return realRaw; }
            @Override public Type getOwnerType() { return null; }
        };
    }

    private interface Adapt {
        Object adapt(Call<Object> call);
    }

    private static CallAdapter<Object, Object> adapter(final CallAdapter<Object, ?> real, final Adapt adapt) {
        return new CallAdapter<Object, Object>() {
            @Override public Type responseType() { return real.responseType(); }
            @Override public Object adapt(Call<Object> call) { return adapt.adapt(call); }
        };
    }
}
