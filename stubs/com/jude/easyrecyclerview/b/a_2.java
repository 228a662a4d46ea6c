// Stand-in for EasyRecyclerView's DividerDecoration under the obfuscated name the code calls:
// new a_2(color, size[, paddingLeft, paddingRight]).
package com.jude.easyrecyclerview.b;

import com.jude.easyrecyclerview.decoration.DividerDecoration;

public class a_2 extends DividerDecoration {
    public a_2(int color, int height) {
        super(color, height);
    }

    public a_2(int color, int height, int paddingLeft, int paddingRight) {
        super(color, height, paddingLeft, paddingRight);
    }
}
