// Stand-in for the Android data-binding runtime's BaseObservable (not served), built on the served
// baseLibrary's Observable and CallbackRegistry.
package android.databinding;

/**
 * Keeps property-change callbacks in a registry made on the first add, and passes the sender and
 * field id to each through the shared notifier; notifyChange sends id 0.
 */
public class BaseObservable implements Observable {
    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback cb, Observable sender, int id, Void unused) {
                    cb.onPropertyChanged(sender, id);
                }
            };

    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new CallbackRegistry<>(NOTIFIER);
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> c;
        synchronized (this) {
            c = callbacks;
        }
        if (c != null) {
            c.remove(callback);
        }
    }

    /** Tells every callback that all properties changed (property id 0). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> c;
        synchronized (this) {
            c = callbacks;
        }
        if (c != null) {
            c.notifyCallbacks(this, fieldId, null);
        }
    }
}
