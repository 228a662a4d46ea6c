/*
 * Drives profile editing over a Contact. Picking an avatar hands the file to UCrop for a square
 * crop, and the nickname and birthday are written straight into the edited object. submitProfile
 * validates that object, uploads a local avatar when needed, then calls updateUserInfo. j_ must
 * run first: it injects userRepo and uploader and passes an Order3 built from the current account
 * to a.a, and every other method reads through a. Errors in the submit chain call r().c(), while
 * r().g() comes from the account-subject subscription.
 */
package me.oblato.fizz.presentation.user;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.jude.router.RouteNavigator;
import com.jude.library.imageprovider.c_2;
import com.jude.library.imageprovider.e_2;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yalantis.ucrop.UCrop;

import io.a.i_2;

import java.io.File;
import java.util.UUID;

import me.ele.jarvis_core.expansion.data.DataPresenter;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.UserInfoEditActivityBinding;
import me.oblato.fizz.util.DateHelper;
import me.oblato.fizz.util.ToastUtil;

public class UserInfoEditPresenter extends DataPresenter<UserInfoEditActivityBinding, Contact> {

    AccountManager userRepo;
    FileUploader uploader;
    /**
     * Exposes the inherited field a under a public name; both refer to the same object.
     */
    public final android.a.i<Contact> user = a;

    private void startCrop(File file) {

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.a(90);
        int color = ContextCompat.getColor(q(), R.color.colorPrimary);
        options.b(color);
        options.c(color);
        options.setToolbarTitle("头像裁剪");
        // A random UUID name gives each crop its own cache file, so a new crop never overwrites an
        // earlier result.
        String imagePath = UUID.randomUUID() + ".jpg";
        // The equal 4:4 ratio forces a square crop, and the result is written into the app's cache
        // directory.
        UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(q().getCacheDir(), imagePath))).withAspectRatio
                (4.0F, 4.0F).withOptions(options).start(r().h());
    }

    public void pickAvatar(View view) {
        c_2.a(q()).a(new e_2() {
            @Override
            public void a(File file) {
                startCrop(file);
            }
        });
    }

    public void setNickname(String nickname) {
        a.b().setNickname(nickname);
    }

    public void pickBirthday(View view) {
        DatePickerDialog datePicker = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                    long time = new DateHelper(year, monthOfYear, dayOfMonth).getTimeInSeconds();
                    a.b().setBirthday(time);
                }, 1992, 10, 11);
        // The latest selectable year is the current year minus 12, so a birthday can't fall in the
        // last twelve calendar years.
        datePicker.setYearRange(1950, new DateHelper().getYear() - 12);
        datePicker.showYearPickerFirst(true);
        datePicker.show(r().h().getFragmentManager(), "DatePicker");
    }

    public void submitProfile(View view) {

        Contact order = (Contact) a.b();
        // An avatar of "/0" is treated the same as no avatar.
        if (TextUtils.isEmpty(order.getAvatar()) || order.getAvatar().equals("/0")) {
            ToastUtil.showToast(q(), "请选择头像");

        } else if (TextUtils.isEmpty(order.getNickname()
                .trim())) {
            ToastUtil.showToast(q(), "请填写昵称");
        } else if (order.getBirthday() <= 0) {
            ToastUtil.showToast(q(), "请选择生日");
        } else {
            // 1 when the female button is checked; any other state sends 0 (male).
            int gender = s().rbFemale.isChecked() ? 1 : 0;
            order.setGender(gender);
            // The screen's r().g() is driven by this account-subject subscription, not by the
            // upload chain below, whose only reaction of its own is r().c() on error.
            userRepo.getAccountSubject().a(1L).d(account -> {
                r().g();
            });
            r().b();
            // a local avatar is uploaded first, a remote one is submitted as it is
            i_2.a(order.getAvatar()).b(originUrl -> {
                // Any "http" prefix, including "https", counts as already uploaded.
                if (originUrl.startsWith("http")) {
                    return userRepo.updateUserInfo(order);
                } else {
                    // The uploaded URL replaces the local path on the same object before
                    // updateUserInfo, so the update carries the remote URL.
                    return uploader.uploadFile(new File(order.getAvatar()), 1, null).b(url -> {
                        order.setAvatar(url);
                        return userRepo.updateUserInfo(order);
                    });
                }
            }).a(c()).a((io.a.d.d_2<Throwable>) err ->
                    r().c()).a(ErrorHandlingTransformer.silentlyWithLogout()
            ).b();
        }

    }

    public void showUserAgreement() {
        new RouteNavigator(q()).openWeb("用户协议", "https://app.example/service/index.html");
    }

    @Override
    public void j_() {
        super.j_();
        // Injection must come before the next line, which reads userRepo.
        ComponentHolder.getComponent().inject(this);
        a.a(new Order3(userRepo.getAccount()));
    }


}
