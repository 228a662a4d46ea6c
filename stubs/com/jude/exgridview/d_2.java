// Stand-in for ExGridView's PieceView under the obfuscated name the code calls: a square cell of a
// PieceViewGroup; the constructor calls a() (init), which subclasses extend to add their content.
package com.jude.exgridview;

import android.content.Context;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {
    public d_2(Context context) {
        super(context);
        a();
    }

    /** Builds the cell's content; called once from the constructor. */
    protected void a() {
    }
}
