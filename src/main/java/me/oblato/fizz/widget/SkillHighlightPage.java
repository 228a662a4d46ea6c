/*
 * Implements c_2 by inflating the highlite_skill_setting layout and returning fixed numbers from
 * a(), b(), c() and d(); it holds no state.
 */
package me.oblato.fizz.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.c.a.a.c_2;

import me.oblato.fizz.R;

public class SkillHighlightPage implements c_2 {
    public SkillHighlightPage() {
    }

    @Override
    public int a() {
        return 5;
    }

    @Override
    public View a(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.highlite_skill_setting, null);
    }

    @Override
    public int b() {
        return 32;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return 0;
    }
}
