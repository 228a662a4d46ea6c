/*
 * Host activity for SkillApplyPresenter. When a result arrives with RESULT_OK and request code 69,
 * which is the code onPickPhotoClick gives startCrop, it passes UCrop's output path to the
 * presenter's onVoiceRecorded.
 */
package me.oblato.fizz.presentation.skill;

import android.content.Intent;

import com.yalantis.ucrop.UCrop;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class SkillApplyActivity extends ToolbarActivity<SkillApplyPresenter> {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 69) {
                getPresenter().onVoiceRecorded(UCrop.getOutput(data).getPath());
            }
        }
    }
}
