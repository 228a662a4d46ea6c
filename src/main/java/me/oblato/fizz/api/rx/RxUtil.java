package me.oblato.fizz.api.rx;

import me.oblato.fizz.di.IoMainTransformer;

public class RxUtil {
    /** Runs the stream's work on the io scheduler and delivers on the main thread. */
    public static <T> IoMainTransformer<T> ioIntercepter() {
        return IoMainTransformer.create();
    }
}
