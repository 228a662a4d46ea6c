// Stand-in for the support library's ItemTouchHelper under the obfuscated name the code calls; an
// a_2 is an ItemTouchHelper. a(recyclerView) is attachToRecyclerView.
package android.support.v7.widget.a;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class a_2 extends ItemTouchHelper {
    public a_2(Callback callback) {
        super(callback);
    }

    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
