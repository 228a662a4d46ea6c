// Stand-in for Glide 4's Key under the obfuscated name the code calls; extends com.bumptech.glide.load.Key.
package com.d.a.c;

import com.bumptech.glide.load.Key;

public interface h extends Key {
}
