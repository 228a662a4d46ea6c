// Stand-in for Glide 4's Transformation under the obfuscated name the code calls; extends com.bumptech.glide.load.Transformation.
package com.d.a.c;

import com.bumptech.glide.load.Transformation;

public interface m<T> extends Transformation<T> {
}
