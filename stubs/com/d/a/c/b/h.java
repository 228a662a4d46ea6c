// Stand-in for Glide 4's DiskCacheStrategy under the obfuscated name the code calls; wraps com.bumptech.glide.load.engine.DiskCacheStrategy.
package com.d.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class h {
    public final DiskCacheStrategy strategy;

    public h(DiskCacheStrategy strategy) { this.strategy = strategy; }
}
