package me.oblato.fizz.presentation.skill;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import me.oblato.fizz.R;
import me.oblato.fizz.base.activity.ToolbarActivity;

/**
 * Hosts SkillSettingPresenter; the toolbar's submit item saves every setting through submit().
 */
public class SkillSettingActivity extends ToolbarActivity<SkillSettingPresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("技能设置");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_skill_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            getPresenter().submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
