// Stand-in for RollViewPager's Util under the obfuscated name the code calls: a(ctx, dp) = dip2px.
package com.jude.rollviewpager;

import android.content.Context;

public class d_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
