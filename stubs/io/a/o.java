// Stand-in for RxJava2's Scheduler (the code only names its method; the letter o follows the order
// of the named ones, n Observer, p Single). An o is an io.reactivex.Scheduler handing on to a real
// one; a(Runnable) is scheduleDirect.
package io.a;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class o extends Scheduler {
    private final Scheduler scheduler;

    public o(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    public io.a.b.b_2 a(Runnable run) {
        return io.a.b.b_2.wrap(scheduler.scheduleDirect(run));
    }
}
