// Stand-in for Glide 4's Registry under the obfuscated name the code passes on; wraps com.bumptech.glide.Registry.
package com.d.a;

import com.bumptech.glide.Registry;

public final class j {
    final Registry registry;

    public j(Registry registry) { this.registry = registry; }
}
