// Stand-in for the data-binding compiler's generated.callback.OnClickListener under the obfuscated
// name the code calls; a_3.a(int,View) is Listener._internalCallbackOnClick.
package android.a.b.a;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class a_2 extends OnClickListener {
    public interface a_3 extends Listener {
        void a(int sourceId, View view);

        @Override
        default void _internalCallbackOnClick(int sourceId, View view) {
            a(sourceId, view);
        }
    }

    public a_2(a_3 listener, int sourceId) {
        super(listener, sourceId);
    }
}
