// Stand-in for Glide 4's Option under the obfuscated name the code calls; wraps com.bumptech.glide.load.Option.
package com.d.a.c;

import com.bumptech.glide.load.Option;

public final class i<T> {
    public final Option<T> option;

    public i(Option<T> option) { this.option = option; }
}
