/*
 * Drives a form for applying for, or revising, a skill qualification. loadSkill fills skillState
 * from the local store, and fills draftState with either the server's existing application (audit
 * status 1 or 2) or an empty request. Photo cropping, voice recording, the options menu,
 * certificate choice and text edits each write into the draft and call refreshSubmitButton, which
 * enables submit only when the draft is complete. onSubmitClick either updates an existing
 * application or submits a new one. Both paths first upload local cover and voice files, swap in
 * the returned URLs, send the draft and close the screen.
 */
package me.oblato.fizz.presentation.skill;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.binding.PresenterBinder;
import com.jude.binding.PresenterUnbinder;
import com.jude.router.RouteNavigator;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.oblato.fizz.R;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.api.model.OrderUpdateRequest;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.SkillApplyActivityBinding;
import me.oblato.fizz.dialog.BottomListDialog;
import me.oblato.fizz.dialog.MessageDialog;
import me.oblato.fizz.dialog.RecordDialog;
import me.oblato.fizz.util.ToastUtil;

public class SkillApplyPresenter extends FizzPresenter<SkillApplyActivityBinding> {

    FileUploader uploader;
    /**
     * Cached summary for the skill, set in loadSkill before draftState. refreshSubmitButton reads
     * its apply state and certificate options, and onPreviewClick reads its example cover URL.
     */
    public final ObservableField<OrderSummary> skillState = new ObservableField<>();
    /**
     * Application being edited. It stays null until loadSkill's subscriber runs, and every handler
     * that writes into it assumes that has already happened.
     */
    public final ObservableField<OrderUpdateRequest> draftState = new ObservableField<>();
    /**
     * Never assigned in this class. loadSkill, onSubmitClick and onPostCreate read its id, audit
     * status and name, so it must be set before they run.
     */
    OrderSummary skill;
    PreferenceStore skillStore;
    /**
     * Set to true only after a submit succeeds, just before the presenter is unbound and the
     * screen finishes.
     */
    boolean submitted;
    private Button submitButton;

    RemoteRepository skillRepo;
    /**
     * Kept as a field so that OptionViewHolder's click handler can dismiss the dialog the row
     * belongs to.
     */
    BottomListDialog listDialog;

    /**
     * Opens the crop screen for the picked file and returns its result to the host activity under
     * requestCode. Output goes to a new random-UUID .jpg in the cache directory, so each crop
     * writes its own file instead of overwriting the source. The 0 passed to setAspectRatioOptions
     * selects 4:3, the first ratio listed, as the starting ratio.
     */
    private void startCrop(File file, int requestCode) {
        UCrop.Options op = new UCrop.Options();
        op.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        op.a(90);
        op.setAllowedGestures(1, 3, 1);
        op.setAspectRatioOptions(0,
                new AspectRatio("4:3", 4, 3),
                new AspectRatio("1:1", 1, 1),
                new AspectRatio("16:9", 16, 9),
                new AspectRatio("3:2", 3, 2));
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        op.b(color);
        op.c(color);
        op.setToolbarTitle("裁剪");
        String destinationFileName = UUID.randomUUID() + ".jpg";
        UCrop.of(Uri.fromFile(file),
                Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName)))
                .withOptions(op)
                .start(getView().getActivity(), requestCode);
    }

    /**
     * Builds the draft in two stages. The first lambda reads the summary for skill's id from
     * skillStore. The second stores it in skillState and picks where the draft comes from. Audit
     * status 1 or 2, checked on the skill field rather than the loaded summary, fetches the saved
     * application; any other status starts from an empty OrderUpdateRequest. A failure ends in
     * getView().showError().
     */
    private void loadSkill() {
        io.a.i_2.a(() -> skillStore.getSkill(skill.getId()))
                .a((OrderSummary summary) -> {
                    skillState.set(summary);
                    if (skill.getAuditStatus() == 1 || skill.getAuditStatus() == 2) {
                        return skillRepo.fetchSkillApplication(skill.getId());
                    }
                    return Observable.just(new OrderUpdateRequest());
                })
                .a(IoMainTransformer.<OrderUpdateRequest>create())
                .a(bindToLifecycle())
                .a(ErrorHandlingTransformer.<OrderUpdateRequest>withLogout())
                .subscribe(request -> {
                    draftState.set(request);
                    // The skill id is forced onto whichever request arrived, so both an empty
                    // request and a fetched one carry it at submit time.
                    draftState.get().setSkillId(skill.getId());
                    // This is the first point where validation can pass, because draftState was
                    // null until now.
                    refreshSubmitButton();
                }, error -> getView().showError());
    }

    public void onPickPhotoClick(View view) {
        com.jude.library.imageprovider.c_2.a(getContext()).a(new com.jude.library.imageprovider.e_2() {

            @Override
            public void a(File imagePath) {
                // Request code 69 is the one SkillApplyActivity.onActivityResult checks before
                // routing the crop result back here.
                startCrop(imagePath, 69);
            }
        });
    }

    public void onPreviewClick(View view) {
        new RouteNavigator(getContext()).openSkillCoverExample(skillState.get().getCoverExampleUrl());
    }

    /**
     * Stores the given path as the draft's cover, not its voice; SkillApplyActivity calls this
     * with the cropped image's path. Cover values that do not start with "http" are uploaded at
     * submit time.
     */
    public void onVoiceRecorded(String voicePath) {
        draftState.get().setCover(voicePath);
        refreshSubmitButton();
    }

    public void onRecordClick(View view) {
        RecordDialog recordDialog = new RecordDialog(getContext(), null);
        // The recorded file's path becomes the draft's voice, and it stays a local path until a
        // submit uploads it.
        recordDialog.setListener((Uri uri) -> {
            draftState.get().setVoice(uri.getPath());
            refreshSubmitButton();
        });
        recordDialog.show();
    }

    public void onOptionsClick(View view) {
        new MaterialDialog.Builder(getContext())
                .items(new CharSequence[]{"替换语音", "删除语音"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Item 0 re-runs the recording flow, whose own listener refreshes again
                        // once recording ends. Any other item clears the voice, which leaves
                        // submit disabled.
                        if (position == 0) {
                            onRecordClick(null);
                        } else {
                            draftState.get().setVoice((String) null);
                        }
                        refreshSubmitButton();
                    }
                })
                .show();
    }

    public void onCertificateClick(View view) {
        listDialog = new BottomListDialog(getContext());
        // The options come straight from the cached summary; a pick is handled in
        // OptionViewHolder.bind.
        listDialog.setAdapter(new OptionAdapter(getContext(), skillState.get().getCertificateOptions()));
        listDialog.showDialog();
    }

    /**
     * Resets the button to its disabled look first, then re-enables it only when every check
     * passes, so each call reflects the current draft. It requires a draft, a nonzero apply state,
     * a non-empty intro, cover and voice, and a certificate whenever the summary offers
     * certificate options. Example: options ["A","B"] with no certificate chosen keeps the button
     * disabled, while null or empty options skip that check. The callers here ignore the returned
     * flag.
     */
    private boolean refreshSubmitButton() {
        submitButton.setClickable(false);
        submitButton.setBackgroundResource(R.color.gray_deep);
        submitButton.setTextColor(Color.LTGRAY);
        boolean validation = false;
        // draftState is tested first. loadSkill sets skillState before draftState, so the short
        // circuit keeps skillState.get() from being dereferenced while it is still null.
        if (draftState.get() != null && skillState.get().getApplyState() != 0) {
            OrderUpdateRequest draft = draftState.get();
            if (!TextUtils.isEmpty(draft.getIntro())) {
                if (!TextUtils.isEmpty(draft.getCover())) {
                    if (!TextUtils.isEmpty(draft.getVoice())) {
                        if (skillState.get().getCertificateOptions() != null && skillState.get().getCertificateOptions().size() != 0 && TextUtils.isEmpty(draft.getCertificate())) {
                            validation = false;
                        } else {
                            submitButton.setClickable(true);
                            submitButton.setBackgroundResource(R.color.colorPrimary);
                            submitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_btn_text));
                            validation = true;
                        }
                    }
                }
            }
        }
        return validation;
    }

    /**
     * Resubmits an application that already exists on the server. Each step waits for the previous
     * one: the cover is resolved to a URL and written back, then the voice, and only then is the
     * draft sent with the skill's id, so the server receives URLs rather than local paths. On
     * success it shows a toast, sets submitted, unbinds the presenter and finishes the screen.
     */
    private void submitSkillUpdate() {
        io.a.i_2
                .a(draftState.get().getCover())
                .a((String path) -> path.startsWith("http") ? Observable.just(path) : uploader.uploadImage(new File(draftState.get().getCover()), null))
                .a((String coverUrl) -> {
                    draftState.get().setCover(coverUrl);
                    // Relies on a non-empty voice, which refreshSubmitButton requires before the
                    // button becomes clickable.
                    if (draftState.get().getVoice().startsWith("http")) {
                        return Observable.just(draftState.get().getVoice());
                    } else {
                        return uploader.uploadFile(new File(draftState.get().getVoice()), 3, null);
                    }
                })
                .b(audioUrl -> {
                    draftState.get().setVoice(audioUrl);
                    return skillRepo.updateSkillApplication(skill.getId(), draftState.get());
                })
                .a(IoMainTransformer.create())
                .a(bindToLifecycle())
                .a(withLoading(""))
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .c(new Action() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), "提交成功，请等待审核");
                        submitted = true;
                        new PresenterUnbinder(SkillApplyPresenter.this).unbindPresenter(getContext());
                        getView().finish();
                    }
                });
    }

    /**
     * Uses the same upload chain as submitSkillUpdate. The final call creates a new application
     * from the draft alone instead of updating one by skill id, so a change to either chain must
     * be made in both.
     */
    private void submitNewSkill() {
        io.a.i_2
                .a(draftState.get().getCover())
                .a((String path) -> path.startsWith("http") ? Observable.just(path) : uploader.uploadImage(new File(draftState.get().getCover()), null))
                .a((String coverUrl) -> {
                    draftState.get().setCover(coverUrl);
                    if (draftState.get().getVoice().startsWith("http")) {
                        return Observable.just(draftState.get().getVoice());
                    } else {
                        return uploader.uploadFile(new File(draftState.get().getVoice()), 3, null);
                    }
                })
                .b(audioUrl -> {
                    draftState.get().setVoice(audioUrl);
                    return skillRepo.submitSkillApplication(draftState.get());
                })
                .a(IoMainTransformer.create())
                .a(bindToLifecycle())
                .a(withLoading(""))
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .c(new Action() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), "提交成功，请等待审核");
                        submitted = true;
                        new PresenterUnbinder(SkillApplyPresenter.this).unbindPresenter(getContext());
                        getView().finish();
                    }
                });
    }

    /**
     * Audit status 1 asks for confirmation in a dialog before updating. Status 2 updates directly,
     * and any other status submits a new application.
     */
    public void onSubmitClick(View view) {
        if (skill.getAuditStatus() == 1) {
            new MessageDialog.Builder(getContext())
                    .setContent("修改资质信息需要重新审核，是否提交？")
                    .setOkButton("提交", (clickedView) -> submitSkillUpdate())
                    .buildAndShow();
        } else if (skill.getAuditStatus() == 2) {
            submitSkillUpdate();
        } else {
            submitNewSkill();
        }
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        // The title is the skill's name followed by a fixed suffix, so skill must be set by now.
        getView().setTitle(skill.getName() + "资质");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.getComponent().inject(this);
        new PresenterBinder(getContext()).bindPresenter(this);
        // loadSkill reads skill, skillStore and skillRepo, none of which are assigned in this
        // class, so it is called after inject and bindPresenter.
        loadSkill();
        // refreshSubmitButton dereferences submitButton, so this must be assigned before any
        // handler or loadSkill result reaches it.
        submitButton = getBinding().submitButton;

        // Only afterTextChanged acts: every edit re-evaluates the submit button.
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });

    }

    /**
     * Row for one certificate option in the bottom list. Tapping it writes the choice into the
     * draft, closes listDialog and re-checks the form.
     */
    class OptionViewHolder extends com.jude.easyrecyclerview.a.a_2 {
        private TextView nameView;

        public OptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.dialog_ios_like_item);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }

        public void bind(String item) {
            nameView.setText(item);
            itemView.setOnClickListener((v) -> {
                draftState.get().setCertificate(item);
                listDialog.dismiss();
                refreshSubmitButton();
            });
        }

        @Override
        public void b(Object data) {
            bind((String) data);
        }
    }

    class OptionAdapter extends com.jude.easyrecyclerview.a.e_2<String> {
        public OptionAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
            return new OptionViewHolder(parent);
        }
    }
}
