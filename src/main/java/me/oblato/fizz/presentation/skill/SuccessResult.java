/*
 * Parses rawData, reads its "success" entry as a string and stores it as a boolean, which
 * isSuccess returns.
 */
package me.oblato.fizz.presentation.skill;

import com.jude.a.a.a.b_2;
import com.jude.a.a.b.d_2;

public class SuccessResult extends b_2 {
    private boolean success;

    @Override
    public void a(String rawData) {
        this.success = com.jude.a.a.a.a_2.a(boolean.class, (String) d_2.a(rawData).b().get("success"));
    }

    public boolean isSuccess() {
        return success;
    }
}
