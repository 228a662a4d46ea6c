// Stand-in for the jarvis MVP framework's data presenter (me.ele.jarvis_core.expansion.data.DataPresenter):
// a presenter showing one value; c() is the transformer that stores each emitted value in a and
// calls a(T), and disposes the stream when the presenter is destroyed.
package me.ele.jarvis_core.expansion.data;

import android.databinding.ViewDataBinding;

import io.a.b_2;
import io.a.i_2;
import me.ele.jarvis_core.framework.z_base.JarvisPresenter;

public class DataPresenter<B extends ViewDataBinding, T> extends JarvisPresenter<B> {
    public final android.a.i<T> a = new android.a.i<>();

    /** Called with each value that passed through c(). */
    public void a(T data) {
    }

    public DataTransformer c() {
        return new DataTransformer();
    }

    /** For Observables: keep the data; for Completables: only the lifecycle. */
    public class DataTransformer implements io.a.m<T, T>, io.a.e_2 {
        @Override
        public io.a.l<T> a(i_2<T> upstream) {
            return i_2.wrap(upstream.doOnSubscribe(DataPresenter.this::disposeOnDestroy).doOnNext(data -> {
                DataPresenter.this.a.set(data);
                DataPresenter.this.a(data);
            }));
        }

        @Override
        public io.a.d_2 a(b_2 upstream) {
            return b_2.wrap(upstream.doOnSubscribe(DataPresenter.this::disposeOnDestroy));
        }
    }
}
