// Stand-in for GuideView's Component under the obfuscated name the code calls: a view shown next
// to the highlighted target. a() anchor (1 left, 2 right, 3 bottom, 4 top, 5 over the target),
// a(inflater) the view, b() fit (16 start, 32 end, 48 centre along the anchored edge),
// c()/d() x/y offset in px.
package com.c.a.a;

import android.view.LayoutInflater;
import android.view.View;

public interface c_2 {
    int a();

    View a(LayoutInflater inflater);

    int b();

    int c();

    int d();
}
