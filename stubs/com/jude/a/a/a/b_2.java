// Stand-in for the router library's ResultData under the obfuscated name the result classes
// extend (com.jude.a.a.a.b_2): a(String) is parse(String).
package com.jude.a.a.a;

import com.jude.router.binding.data.ResultData;

public abstract class b_2 extends ResultData {
    public abstract void a(String data);

    @Override
    public void parse(String data) {
        a(data);
    }
}
