// Stand-in for GuideView's GuideBuilder under the obfuscated name the code calls:
// a(view) target, a(int) mask alpha (0..255), b(int) highlight shape (0 rectangle, 1 circle),
// a(boolean) outside touchable (touches pass through the mask), b(boolean) overlay target (the
// mask covers the target too), c(boolean) auto dismiss (a tap on the mask dismisses),
// a(component) adds a component, a() = createGuide.
package com.c.a.a;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    View target;
    int alpha = 150;
    int shape;
    boolean outsideTouchable;
    boolean overlayTarget;
    boolean autoDismiss = true;
    final List<c_2> components = new ArrayList<>();

    public f_2 a(View target) {
        this.target = target;
        return this;
    }

    public f_2 a(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public f_2 b(int shape) {
        this.shape = shape;
        return this;
    }

    public f_2 a(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public f_2 b(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public f_2 c(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public f_2 a(c_2 component) {
        components.add(component);
        return this;
    }

    /** createGuide. */
    public e_2 a() {
        return new e_2(this);
    }
}
