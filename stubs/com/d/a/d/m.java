// Stand-in for Glide 4's RequestManagerTreeNode under the obfuscated name the code calls; extends com.bumptech.glide.manager.RequestManagerTreeNode.
package com.d.a.d;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface m extends RequestManagerTreeNode {
}
