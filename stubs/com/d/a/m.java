// Stand-in for Glide 4's TransitionOptions under the obfuscated name the code calls; extends com.bumptech.glide.TransitionOptions.
package com.d.a;

import com.bumptech.glide.TransitionOptions;

public abstract class m<CHILD extends m<CHILD, TranscodeType>, TranscodeType>
        extends TransitionOptions<CHILD, TranscodeType> {
}
