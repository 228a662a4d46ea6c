// Stand-in for Orhanobut Logger's AndroidLogAdapter under the obfuscated name the code subclasses; extends com.orhanobut.logger.AndroidLogAdapter.
package com.g.a;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public class a_2 extends AndroidLogAdapter {
    public a_2(FormatStrategy formatStrategy) { super(formatStrategy); }

    /** isLoggable under its obfuscated name; subclasses override this one. */
    public boolean a(int priority, String tag) { return true; }

    @Override
    public final boolean isLoggable(int priority, String tag) { return a(priority, tag); }
}
