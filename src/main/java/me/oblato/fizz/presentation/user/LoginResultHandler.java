/*
 * Reads the "successLogin" entry from the map built out of the response content, converts it to a
 * boolean, and keeps it for isLoggedIn to return.
 */
package me.oblato.fizz.presentation.user;

import com.jude.a.a.a.b_2;

import java.util.Map;

public class LoginResultHandler extends b_2 {
    private boolean loginSuccess;

    @Override
    public void a(String content) {
        Map<String, String> data = com.jude.a.a.b.d_2.a(content).b();
        loginSuccess = com.jude.a.a.a.a_2.a(boolean.class, data.get("successLogin"));
    }

    public boolean isLoggedIn() {
        return loginSuccess;
    }

}
