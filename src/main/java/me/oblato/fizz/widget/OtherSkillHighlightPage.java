/*
 * Implements c_2 with the highlite_skill_setting_other layout, whose known view calls a() on the
 * e_2 listener when clicked. The remaining methods return fixed numbers, two of them 12dp in
 * pixels.
 */
package me.oblato.fizz.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.c.a.a.c_2;
import com.c.a.a.e_2;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;

public class OtherSkillHighlightPage implements c_2 {

    private e_2 listener;

    public OtherSkillHighlightPage() {
    }

    @Override
    public int a() {
        return 1;
    }

    @Override
    public View a(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.highlite_skill_setting_other, null);
        // The listener has no null check, so setListener must come before the click.
        inflate.findViewById(R.id.known).setOnClickListener(view -> {
            listener.a();
        });
        return inflate;
    }

    public void setListener(e_2 listener) {
        this.listener = listener;
    }

    @Override
    public int b() {
        return 32;
    }

    @Override
    public int c() {
        return ScreenUtils.dpToPx(12);
    }

    @Override
    public int d() {
        return ScreenUtils.dpToPx(12);
    }
}
