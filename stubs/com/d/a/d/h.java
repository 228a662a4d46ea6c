// Stand-in for Glide 4's manager Lifecycle under the obfuscated name the code calls; extends com.bumptech.glide.manager.Lifecycle.
package com.d.a.d;

import com.bumptech.glide.manager.Lifecycle;

public interface h extends Lifecycle {
}
