// Stand-in for Glide 4's Priority under the obfuscated name the code calls; same constants as com.bumptech.glide.Priority (mapped by name).
package com.d.a;

public enum i_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
