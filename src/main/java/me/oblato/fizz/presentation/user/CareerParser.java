/*
 * Turns the input string, via d_2.a(...).b(), into a key-value map and keeps the career entry,
 * converted with String.class, for getCareer to return.
 */
package me.oblato.fizz.presentation.user;

import com.jude.a.a.a.b_2;

import java.util.Map;

public class CareerParser extends b_2 {
    private String career;

    public String getCareer() {
        return career;
    }

    @Override
    public void a(String data) {
        Map<String, String> _$datas = com.jude.a.a.b.d_2.a(data).b();
        career = com.jude.a.a.a.a_2.a(String.class, _$datas.get("career"));
    }
}
