package me.oblato.fizz.presentation.user;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.exgridview.PieceViewGroup;
import com.jude.library.imageprovider.c_2;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.a.b_2;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.ele.jarvis_core.expansion.data.DataPresenter;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.UserDetailEditActivityBinding;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.util.DateHelper;
import me.oblato.fizz.widget.ImageItemView;

/**
 * Edits the account's detailed profile (openUserDetailEdit()): avatar, school, birthday,
 * residence, company and the photo album. Each change is saved at once: local images are
 * uploaded first, then PUT user/info.
 */
public class UserDetailEditPresenter extends DataPresenter<UserDetailEditActivityBinding, Order3>
        implements PieceViewGroup.a_2, PieceViewGroup.b_2 {

    AccountManager userRepo;
    FileUploader uploader;

    public final android.a.i<Order3> user = a;
    /** The album as URLs or local paths, in the order of the views in pvGroup. */
    private final List<String> photos = new ArrayList<>();

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        User account = userRepo.getAccount();
        a.a(new Order3(account));
        if (account.getPhotos() != null) {
            for (String url : account.getPhotos()) {
                addPhoto(url);
            }
        }
        s().pvGroup.setOnAskViewListener(this);
        s().pvGroup.setOnViewDeleteListener(this);
    }

    /** The title is set once the toolbar is up. */
    @Override
    public void i_() {
        super.i_();
        r().a("编辑资料");
    }

    private void addPhoto(String path) {
        photos.add(path);
        ImageItemView imageView = new ImageItemView(q());
        imageView.setImage(path);
        s().pvGroup.addView(imageView);
    }

    /** The add cell of the album was tapped. */
    @Override
    public void a() {
        c_2.a(q()).a(file -> {
            addPhoto(file.getAbsolutePath());
            save();
        });
    }

    /** The album photo at index was removed. */
    @Override
    public void a(int index) {
        photos.remove(index);
        save();
    }

    public void toAvatar(View view) {
        c_2.a(q()).a(file -> {
            a.b().setAvatar(file.getAbsolutePath());
            save();
        });
    }

    public void editSchool(View view) {
        editText("学校", a.b().getSchool(), text -> a.b().setSchool(text));
    }

    public void editResidence(View view) {
        editText("居住地", a.b().getResidence(), text -> a.b().setResidence(text));
    }

    public void editCompany(View view) {
        editText("公司", a.b().getCompany(), text -> a.b().setCompany(text));
    }

    public void pickBirthday(View view) {
        DatePickerDialog datePicker = DatePickerDialog.newInstance((picker, year, monthOfYear, dayOfMonth) -> {
            a.b().setBirthday(new DateHelper(year, monthOfYear, dayOfMonth).getTimeInSeconds());
            save();
        }, 1992, 10, 11);
        datePicker.setYearRange(1950, new DateHelper().getYear() - 12);
        datePicker.showYearPickerFirst(true);
        datePicker.show(r().h().getFragmentManager(), "DatePicker");
    }

    private interface TextSetter {
        void set(String text);
    }

    private void editText(String title, String value, TextSetter setter) {
        new MaterialDialog.Builder(q())
                .title(title)
                .input(title, value, (dialog, input) -> {
                    setter.set(input.toString().trim());
                    save();
                })
                .show();
    }

    /** Uploads the local avatar and photos, then saves the profile with their URLs. */
    private void save() {
        Order3 profile = a.b();
        List<String> paths = new ArrayList<>(photos);
        paths.add(0, profile.getAvatar() == null ? "" : profile.getAvatar());
        r().b();
        b_2.wrap(Observable.fromIterable(paths)
                .concatMap(path -> path.isEmpty() || path.startsWith("http") ? Observable.just(path)
                        : uploader.uploadImage(new File(path), null))
                .toList()
                .flatMapCompletable(urls -> {
                    profile.setAvatar(urls.remove(0));
                    photos.clear();
                    photos.addAll(urls);
                    return userRepo.updateProfile(profile, urls);
                }))
                .a(c())
                .a(ErrorHandlingTransformer.withToast())
                .a(() -> r().c(), err -> r().c());
    }
}
