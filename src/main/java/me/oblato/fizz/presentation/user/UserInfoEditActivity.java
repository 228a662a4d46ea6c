package me.oblato.fizz.presentation.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import me.oblato.fizz.base.activity.ToolbarActivity;

/**
 * Profile completion screen. The presenter starts the avatar crop; its result comes back here and
 * goes into the edited profile's avatar as a local path (uploaded on save).
 */
public class UserInfoEditActivity extends ToolbarActivity<UserInfoEditPresenter> {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            Uri output = UCrop.getOutput(data);
            if (output != null && getPresenter().a.b() != null) {
                getPresenter().a.b().setAvatar(output.getPath());
            }
        }
    }
}
