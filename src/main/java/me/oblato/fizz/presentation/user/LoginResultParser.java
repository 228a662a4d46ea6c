/*
 * Reads the input string through d_2 into a map and keeps its successLogin entry, converted to
 * boolean, for isSuccess to report; until a(...) runs it reports false.
 */
package me.oblato.fizz.presentation.user;

import com.jude.a.a.a.b_2;

import java.util.Map;

/**
 * Result类解析类
 */
public class LoginResultParser extends b_2 {
    private boolean loginSuccess;

    @Override
    public void a(String json) {
        Map<String, String> _$datas = com.jude.a.a.b.d_2.a(json).b();
        loginSuccess = com.jude.a.a.a.a_2.a(boolean.class, _$datas.get("successLogin"));
    }

    public boolean isSuccess() {
        return loginSuccess;
    }
}
