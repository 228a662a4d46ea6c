/*
 * Binds the skill-application screen's twelve views to a SkillApplyPresenter. Summary values
 * (title, name, subtitle, hint, tags) come from presenter.skillState, and draft values (image,
 * voice, info, description) come from presenter.draftState. Setters and observable callbacks only
 * set bits in dirtyFlags and request a rebind; executeBindings later takes those bits and pushes
 * just the affected values and click listeners into the views. Bit 1 is the draft object, 2 the
 * summary field, 4 the draft field, 8 the presenter, and 256 a full rebind; bits 16, 32, 64 and
 * 128 are single draft property changes feeding the image, voice, info and description steps. The
 * description box is two-way: descriptionWatcher writes edits back into the draft.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.api.model.OrderUpdateRequest;
import me.oblato.fizz.presentation.skill.SkillApplyPresenter;
import me.oblato.fizz.util.StringUtils;
import me.oblato.fizz.widget.DrawableCenterTextView;
import me.oblato.fizz.widget.ViewBinders;

public class SkillApplyActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button submitButton;
    /**
     * Pending-change bit set, guarded by synchronized(this). It starts at -1, but the
     * constructor's markAllDirty replaces it with 256 before any binding runs.
     */
    private long dirtyFlags = -1L;
    public final EditText inputEdit;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final DrawableCenterTextView backView;
    private final TextView nameView;
    private final ImageView imageView;
    private final TextView subtitleView;
    private final ImageView arrowView;
    private final LinearLayout hintLayout;
    private final TextView infoView;
    public final DrawableCenterTextView voiceButton;
    /**
     * Current presenter, read once at the start of each executeBindings pass; while null, all
     * listeners stay unset and all bound strings are null.
     */
    private SkillApplyPresenter presenter;
    /**
     * One lazily created listener per click target, reused across rebinds and pointed at the
     * current presenter by withPresenter.
     */
    private CloseClickListener closeListener;
    private SubmitClickListener submitListener;
    private ImageClickListener imageListener;
    private BackClickListener backListener;
    private VoiceClickListener voiceListener;
    private HintClickListener hintListener;
    /**
     * The 3 passed to super is the count of observed local fields, matching ids 0 to 2 in
     * onFieldChange. mapBindings resolves the layout's 12 tagged views into indexes 0 to 11, and
     * each tag is cleared after the cast. markAllDirty queues the first full binding.
     */
    public SkillApplyActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 3);
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.backView = (DrawableCenterTextView) bindings[2];
        this.backView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.arrowView = (ImageView) bindings[6];
        this.arrowView.setTag(null);
        this.hintLayout = (LinearLayout) bindings[8];
        this.hintLayout.setTag(null);
        this.infoView = (TextView) bindings[9];
        this.infoView.setTag(null);
        this.submitButton = (Button) bindings[11];
        this.submitButton.setTag(null);
        this.inputEdit = (EditText) bindings[10];
        this.inputEdit.setTag(null);
        this.voiceButton = (DrawableCenterTextView) bindings[7];
        this.voiceButton.setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    /**
     * Accepts only a root whose tag is this layout's marker string, so a view from any other
     * layout fails at once with a RuntimeException naming the tag it had.
     */
    public static SkillApplyActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/skill_apply_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillApplyActivityBinding(bindingComponent, view);
    }

    /**
     * Field 1 is presenter.skillState: only property id 0 (the whole value replaced) counts, and
     * it dirties bit 2, which drives the summary texts, hint visibility and tag visibility.
     */
    private boolean onChangePresenterInfo(ObservableField<OrderSummary> orderSummaryObservable, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is the draft object itself. Id 0 means the whole object changed and dirties bit 1,
     * which every draft step reads. Ids 4, 21, 17 and 6 dirty bits 16, 32, 64 and 128, each
     * checked only by the image, voice, info or description step, so one property change rebinds
     * one view group. False tells the caller the change was ignored.
     */
    private boolean onChangeSkillDetail(OrderUpdateRequest orderUpdateRequest, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 4) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 21) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 17) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i == 6) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is presenter.draftState: a new value dirties bit 4, which every draft step includes;
     * id 21 also dirties bit 32, the voice step's bit.
     */
    private boolean onChangeSkillDetailStatus(ObservableField<OrderUpdateRequest> orderUpdateRequestObservable, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 21) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public static SkillApplyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check applies here as well.
     */
    public static SkillApplyActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.skill_apply_activity, null, false), bindingComponent);
    }

    public static SkillApplyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parented overloads hand off to DataBindingUtil, which creates the binding for this
     * layout id.
     */
    public static SkillApplyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SkillApplyActivityBinding)DataBindingUtil.inflate(inflater, R.layout.skill_apply_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
        case 0 :
            return onChangeSkillDetail((OrderUpdateRequest) obj, i);
        case 1 :
            return onChangePresenterInfo((ObservableField<OrderSummary>) obj, i);
        case 2 :
            return onChangeSkillDetailStatus((ObservableField<OrderUpdateRequest>) obj, i);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkillApplyPresenter presenter = this.presenter;
        String presenterInfoSubtitle = null;
        String presenterInfoName = null;
        List<String> presenterInfoTags = null;
        String presenterInfoTitle = null;
        int presenterInfoHintVisibility = 0;
        View.OnClickListener presenterPreviewClick = null;
        String skillDetailInfo = null;
        int skillDetailVoiceVisibility = 0;
        View.OnClickListener presenterCertificateClick = null;
        View.OnClickListener presenterSubmitClick = null;
        View.OnClickListener presenterRecordClick = null;
        boolean presenterInfoTagsNull = false;
        String voiceHint = null;
        View.OnClickListener presenterOptionsClick = null;
        View.OnClickListener presenterPickPhotoClick = null;
        String skillDetailDescription = null;
        String skillDetailImageUrl = null;
        int skillDetailVoiceEmptyVisibility = 0;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x108 is bits 8 and 256: listeners change only when the presenter does or on a full
            // rebind.
            if ((dirtyFlags & 0x108L) != 0 && presenter != null) {
                presenterRecordClick = (((closeListener == null) ? (closeListener = new CloseClickListener()) : closeListener).withPresenter(presenter));
                presenterSubmitClick = (((submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener).withPresenter(presenter));
                presenterPickPhotoClick = (((imageListener == null) ? (imageListener = new ImageClickListener()) : imageListener).withPresenter(presenter));
                presenterPreviewClick = (((backListener == null) ? (backListener = new BackClickListener()) : backListener).withPresenter(presenter));
                presenterOptionsClick = (((voiceListener == null) ? (voiceListener = new VoiceClickListener()) : voiceListener).withPresenter(presenter));
                presenterCertificateClick = (((hintListener == null) ? (hintListener = new HintClickListener()) : hintListener).withPresenter(presenter));
            }
            // 0x10a is bits 2, 8 and 256: the summary field changed, the presenter changed, or a
            // full rebind is pending.
            if ((dirtyFlags & 0x10aL) != 0) {
                ObservableField<OrderSummary> presenterSkillState = (presenter != null) ? presenter.skillState : null;
                // Registering on each pass keeps observation on whichever field object the current
                // presenter holds.
                updateRegistration(1, presenterSkillState);

                // A null presenter, field or value leaves every summary string null, which clears
                // those texts below.
                OrderSummary presenterInfo = (presenterSkillState != null) ? presenterSkillState.get() : null;
                String presenterInfoHint = null;
                if (presenterInfo != null) {
                    presenterInfoSubtitle = presenterInfo.getSubtitle();
                    presenterInfoName = presenterInfo.getName();
                    presenterInfoTags = presenterInfo.getTags();
                    presenterInfoTitle = presenterInfo.getTitle();
                    presenterInfoHint = presenterInfo.getHint();
                }

                presenterInfoTagsNull = presenterInfoTags == null;
                boolean presenterInfoHintEmpty = TextUtils.isEmpty(presenterInfoHint);
                if ((dirtyFlags & 0x10aL) != 0) {
                    if (presenterInfoTagsNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    if (presenterInfoHintEmpty) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // An empty or null hint hides backView but keeps its space: a hint of "" gives
                // INVISIBLE, while "x" gives VISIBLE.
                presenterInfoHintVisibility = presenterInfoHintEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // 0x1fd is every external bit except 2, so any draft, presenter or full-rebind change
            // re-reads the draft.
            if ((dirtyFlags & 0x1fdL) != 0) {
                ObservableField<OrderUpdateRequest> presenterDraftState = (presenter != null) ? presenter.draftState : null;
                // The draft field is registered before the object it holds, so replacing the draft
                // moves registration 0 onto the new object in the same pass.
                updateRegistration(2, presenterDraftState);

                OrderUpdateRequest skillDetail = (presenterDraftState != null) ? presenterDraftState.get() : null;
                updateRegistration(0, skillDetail);

                // Each property is read only when its own bit, bit 1 or 4, the presenter bit or
                // bit 256 is set; otherwise its local stays null and the matching view step below
                // is skipped, since it tests the same mask.
                if ((dirtyFlags & 0x14dL) != 0 && skillDetail != null) {
                    skillDetailInfo = skillDetail.getInfo();
                }
                if ((dirtyFlags & 0x11dL) != 0 && skillDetail != null) {
                    skillDetailImageUrl = skillDetail.getImageUrl();
                }
                if ((dirtyFlags & 0x18dL) != 0 && skillDetail != null) {
                    skillDetailDescription = skillDetail.getDescription();
                }
                if ((dirtyFlags & 0x12dL) != 0) {
                    // A null draft is treated like an empty voice.
                    String skillDetailVoice = (skillDetail != null) ? skillDetail.getVoice() : null;
                    boolean skillDetailVoiceEmpty = TextUtils.isEmpty(skillDetailVoice);
                    String parsedVoice = StringUtils.parseSpanText(skillDetailVoice);
                    if ((dirtyFlags & 0x12dL) != 0) {
                        if (skillDetailVoiceEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    // The two visibilities are opposite: a voice of null or "" shows arrowView and
                    // hides voiceButton, while "abc" hides arrowView and shows voiceButton.
                    skillDetailVoiceVisibility = skillDetailVoiceEmpty ? View.INVISIBLE : View.VISIBLE;
                    skillDetailVoiceEmptyVisibility = skillDetailVoiceEmpty ? View.VISIBLE : View.INVISIBLE;
                    // The button text is the record_voice_hint resource formatted with the voice
                    // after StringUtils.parseSpanText.
                    voiceHint = String.format(voiceButton.getResources().getString(R.string.record_voice_hint), parsedVoice);
                }
            }
        }

        boolean presenterInfoTagsEmpty = false;
        // 0x800 is set earlier in this pass only when the tag list was non-null, so size() is only
        // called on a real list: ["a","b"] gives size 2, so not empty and VISIBLE, while an empty
        // list gives GONE.
        if ((dirtyFlags & 0x800L) != 0) {
            presenterInfoTagsEmpty = ((presenterInfoTags != null) ? presenterInfoTags.size() : 0) == 0;
        }
        int presenterInfoTagsVisibility = 0;
        if ((dirtyFlags & 0x10aL) != 0) {
            // a missing tag list counts as empty
            if (presenterInfoTagsNull) {
                presenterInfoTagsEmpty = true;
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                if (presenterInfoTagsEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            presenterInfoTagsVisibility = presenterInfoTagsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            TextViewBindingAdapter.setText(titleView, presenterInfoTitle);
            backView.setVisibility(presenterInfoHintVisibility);
            TextViewBindingAdapter.setText(nameView, presenterInfoName);
            TextViewBindingAdapter.setText(subtitleView, presenterInfoSubtitle);
            // hintLayout uses GONE for no tags, so unlike backView it gives up its space.
            hintLayout.setVisibility(presenterInfoTagsVisibility);
        }
        // A null presenter leaves every listener null, which removes click handling from all six
        // views.
        if ((dirtyFlags & 0x108L) != 0) {
            backView.setOnClickListener(presenterPreviewClick);
            imageView.setOnClickListener(presenterPickPhotoClick);
            arrowView.setOnClickListener(presenterRecordClick);
            hintLayout.setOnClickListener(presenterCertificateClick);
            submitButton.setOnClickListener(presenterSubmitClick);
            voiceButton.setOnClickListener(presenterOptionsClick);
        }
        if ((dirtyFlags & 0x11dL) != 0) {
            // Runs even when the URL is null, so ViewBinders.loadImageIfPresent gets the empty
            // case.
            ViewBinders.loadImageIfPresent(imageView, skillDetailImageUrl);
        }
        if ((dirtyFlags & 0x12dL) != 0) {
            arrowView.setVisibility(skillDetailVoiceEmptyVisibility);
            TextViewBindingAdapter.setText(voiceButton, voiceHint);
            voiceButton.setVisibility(skillDetailVoiceVisibility);
        }
        if ((dirtyFlags & 0x14dL) != 0) {
            TextViewBindingAdapter.setText(infoView, skillDetailInfo);
        }
        if ((dirtyFlags & 0x18dL) != 0) {
            // On the first pass the text is set before the watcher below is attached, so the
            // initial value is not written back into the draft.
            TextViewBindingAdapter.setText(inputEdit, skillDetailDescription);
        }
        // Bit 256 is only set by markAllDirty, so the watcher is attached on full rebinds and not
        // on each data change.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(inputEdit, ((TextViewBindingAdapter.BeforeTextChanged)null), ((TextViewBindingAdapter.OnTextChanged)null), ((TextViewBindingAdapter.AfterTextChanged)null), descriptionWatcher);
        }
    }

    // writes the edited text back into the presenter's draft
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit once attached. A null presenter, draftState or draft value along
            // the way drops the edit.
            String description = TextViewBindingAdapter.getTextString(inputEdit);
            SkillApplyPresenter skillApplyPresenter = presenter;
            if (skillApplyPresenter != null) {
                ObservableField<OrderUpdateRequest> draftState = skillApplyPresenter.draftState;
                if (draftState != null) {
                    OrderUpdateRequest skillDetail = draftState.get();
                    if (skillDetail != null) {
                        skillDetail.setDescription(description);
                    }
                }
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        // True while any bit still awaits executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized(this) {
            // Assigns rather than ORs, but 256 alone passes every mask in executeBindings, since
            // each includes 0x100, so everything is rebound.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    public void setPresenter(SkillApplyPresenter presenter) {
        // Stored before bit 8 is set, so the pass that bit triggers reads the new presenter.
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        // The presenter property is announced to any observers of this binding.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }


    /**
     * Each of these six classes holds one presenter and forwards its click to the presenter method
     * called in its onClick, here onSubmitClick for submitButton. withPresenter returns null for a
     * null presenter, so the view gets no listener at all.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private me.oblato.fizz.presentation.skill.SkillApplyPresenter value;
        public SubmitClickListener withPresenter(me.oblato.fizz.presentation.skill.SkillApplyPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onSubmitClick(arg0); }
    }

    /**
     * Attached to voiceButton; forwards to onOptionsClick.
     */
    public static class VoiceClickListener implements android.view.View.OnClickListener {
        private me.oblato.fizz.presentation.skill.SkillApplyPresenter value;
        public VoiceClickListener withPresenter(me.oblato.fizz.presentation.skill.SkillApplyPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onOptionsClick(arg0); }
    }

    /**
     * Attached to hintLayout; forwards to onCertificateClick.
     */
    public static class HintClickListener implements android.view.View.OnClickListener {
        private me.oblato.fizz.presentation.skill.SkillApplyPresenter value;
        public HintClickListener withPresenter(me.oblato.fizz.presentation.skill.SkillApplyPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onCertificateClick(arg0); }
    }

    /**
     * Attached to backView; forwards to onPreviewClick.
     */
    public static class BackClickListener implements android.view.View.OnClickListener {
        private me.oblato.fizz.presentation.skill.SkillApplyPresenter value;
        public BackClickListener withPresenter(me.oblato.fizz.presentation.skill.SkillApplyPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onPreviewClick(arg0); }
    }

    /**
     * Attached to imageView; forwards to onPickPhotoClick.
     */
    public static class ImageClickListener implements android.view.View.OnClickListener {
        private me.oblato.fizz.presentation.skill.SkillApplyPresenter value;
        public ImageClickListener withPresenter(me.oblato.fizz.presentation.skill.SkillApplyPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onPickPhotoClick(arg0); }
    }

    /**
     * Attached to arrowView; forwards to onRecordClick.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener {
        private me.oblato.fizz.presentation.skill.SkillApplyPresenter value;
        public CloseClickListener withPresenter(me.oblato.fizz.presentation.skill.SkillApplyPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onRecordClick(arg0); }
    }
}
