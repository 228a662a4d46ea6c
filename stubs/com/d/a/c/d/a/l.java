// Stand-in for Glide 4's DownsampleStrategy under the obfuscated name the code calls; wraps com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.
package com.d.a.c.d.a;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l {
    public final DownsampleStrategy strategy;

    public l(DownsampleStrategy strategy) { this.strategy = strategy; }
}
