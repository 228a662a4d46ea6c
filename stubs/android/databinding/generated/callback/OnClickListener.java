// Stand-in for the data-binding compiler's generated.callback.OnClickListener (generated per app,
// absent here): a click hands the source id and view to the binding.
package android.databinding.generated.callback;

import android.view.View;

public class OnClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
