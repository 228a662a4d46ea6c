/*
 * Holds one integer status from -4 to 4 behind a ReentrantLock and tells registered listeners
 * about changes. Every change path takes the lock and applies the value through applyStatus. It
 * then calls listeners with the previous and current value, still holding the lock, before
 * releasing it. The value -4 marks that no earlier status exists, so listeners stay silent until
 * the first real change.
 */
package me.oblato.download;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * file status machine, used to sync status<br>
 * 修改状态前必须持有锁，解锁时通知所有listener
 */
public class StatusMachine {
    /**
     * Volatile and package-visible, so it is read, and in VirtualFile.getLocalFile written,
     * without taking the lock.
     */
    volatile int status;

    private ReentrantLock lock = new ReentrantLock();

    // -4: 尚无上一个状态
    private volatile int lastStatus = -4;

    private List<StatusListener> listeners = new ArrayList<>();

    public StatusMachine() {
        this(-1);
    }

    public StatusMachine(int status) {
        this.status = status;
    }

    private void checkLocked() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("must invoke block() before change status");
        }
    }

    private void acquireLock() {
        lock.lock();
    }

    private void notifyAndUnlock() {
        // Once any change has happened, listeners run on every unlock even when this call left the
        // status unchanged, receiving the latest from/to pair again.
        if (lastStatus != -4) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                // Listeners run on the thread holding the lock; because the lock is reentrant, a
                // listener may call setStatus on this machine again.
                listeners.get(i).onStatusChanged(lastStatus, status);
            }
        }
        lock.unlock();
    }

    public void setStatus(int status) {
        acquireLock();
        try {
            applyStatus(status);
        } finally {
            // The finally block notifies and releases the lock even if applyStatus rejects the
            // value.
            notifyAndUnlock();
        }
    }

    public void addListener(StatusListener listener) {
        listeners.add(listener);
    }

    /**
     * 尝试将对象状态更改为运行状态(1)
     *
     * @return 如果状态确实变成运行状态了，返回true
     */
    public boolean tryRun() {
        acquireLock();
        try {
            // Statuses 1 and 3 both count as running, so only one caller can start the work;
            // listeners are still notified on the false path.
            if (this.status == 1 || this.status == 3) {
                //already running
                return false;
            }
            applyStatus(1);
        } finally {
            notifyAndUnlock();
        }
        return true;
    }

    /**
     * 必须在持有{@link #lock}时调用
     * {@link #notifyAndUnlock()}将一起完成通知和解锁操作
     */
    public void applyStatus(int status) {
        checkLocked();
        if (status < -4) {
            throw new IllegalArgumentException("status is illegal: " + status);
        }
        if (status > 4) {
            throw new IllegalArgumentException("status is illegal: " + status);
        }
        // An unchanged value keeps lastStatus, so a repeated set does not overwrite the earlier
        // from-value.
        if (status != this.status) {
            lastStatus = this.status;
            this.status = status;
        }
    }

    public boolean isFinished() {
        return this.status == 4;
    }

    public boolean isStopped() {
        return this.status == 3
                || this.status == 2
                || this.status == 4;
    }

    /**
     * 标记为错误
     */
    public void markError() {
        this.setStatus(-2);
    }

    public boolean isError() {
        return this.status == -2;
    }

    @Override
    public String toString() {
        return "StatusMachine{" +
                "status=" + status +
                '}';
    }

    public interface StatusListener {
        void onStatusChanged(int from, int to);
    }
}
