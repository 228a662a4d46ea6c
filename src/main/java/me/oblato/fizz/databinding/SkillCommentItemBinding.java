/*
 * Binds one comment entry to its list-item views. setComment stores a CommentItem and sets bit
 * 0x2, and the commenter Contact is observed through local field 0, so its changes arrive in
 * onChangeComment as bit 0x1, 0x4 or 0x8. Each setter only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose mask matches: title, score, time and tags go to titleView, scoreView, timeView and
 * tagView, and the commenter's avatar and name go to imageView and contentView. invalidateAll sets
 * 0x10, which every mask includes, so everything refreshes.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.CommentItem;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.DrawableCenterTextView;
import me.oblato.fizz.widget.OnlyScoreView;
import me.oblato.fizz.widget.ViewBinders;

public class SkillCommentItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final OnlyScoreView scoreView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final DrawableCenterTextView tagView;
    @NonNull
    private final TextView timeView;
    @NonNull
    public final TextView contentView;
    private CommentItem comment;
    // 0x1: commenter, 0x2: comment, 0x4 / 0x8: commenter fields, 0x10: invalidate all
    private long mDirtyFlags = -1L;

    public SkillCommentItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the count of observable local fields; slot 0 holds the commenter Contact
        // registered in executeBindings.
        super(bindingComponent, root, 1);
        // mapBindings fills a 7-slot array from the inflated tree, with index 0 the root layout
        // and 1 to 6 the child views, and each cast below relies on that index order.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        // Each view's layout tag is cleared once mapBindings has located it.
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (OnlyScoreView) bindings[3];
        this.scoreView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.tagView = (DrawableCenterTextView) bindings[5];
        this.tagView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);

        setRootTag(root);
        // A full pass is pending from the start, so the first frame shows whatever comment is set
        // before it runs.
        invalidateAll();
    }

    @Nullable
    public static SkillCommentItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string; any other view fails at
        // once, with the tag it found in the message.
        if (!"layout/skill_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SkillCommentItemBinding(bindingComponent, view);
    }

    /**
     * Maps a change on the observed commenter to dirty bits. Field id 0 gives 0x1, which refreshes
     * both avatar and name; 1 gives 0x4, caught only by the avatar mask 0x17; 11 gives 0x8, caught
     * only by the name mask 0x1b. Returning false for any other id tells the framework no rebind
     * is needed.
     */
    private boolean onChangeComment(final Contact comment, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static SkillCommentItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.skill_comment_item, null, false), bindingComponent);
    }

    @NonNull
    public static SkillCommentItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SkillCommentItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SkillCommentItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup root, final boolean attachToRoot,
                                                  @Nullable final DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and optionally attach to root; the cast expects it to
        // return this binding type for this layout.
        return (SkillCommentItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.skill_comment_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Only the reference is kept; changes made later inside the same CommentItem are not watched
     * here, so title, score, time and tags refresh only when setComment runs again or on
     * invalidateAll.
     */
    public void setComment(@Nullable final CommentItem comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies listeners of property id 3 and then schedules executeBindings instead of
        // binding now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only registered observable, the commenter set by updateRegistration
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeComment((Contact) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step, so a setter running during this
        // pass sets fresh bits that trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentTitle = null;
        int reviewScore = 0;
        long commentCreateTime = 0L;
        CommentItem comment = this.comment;
        List<String> commentTag = null;
        String userName;
        String tagsFormat;
        String userAvatarUrl;
        String createTimeFormat;
        int titleVisibility;
        int halfScore;
        boolean tagsNull;
        // 0x1f covers all five input bits; with none of them set, every output keeps its default
        // and no view is written below.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x12 means the comment was replaced or everything was invalidated, and only then are
            // the comment-derived values recomputed. A null comment gives a null title, score 0,
            // time 0 and null tags.
            if ((dirtyFlags & 0x12L) != 0) {
                if (comment != null) {
                    commentTitle = comment.getTitle();
                    reviewScore = comment.getScore();
                    commentCreateTime = comment.getCreateTime();
                    commentTag = comment.getTags();
                }
                boolean titleEmpty = TextUtils.isEmpty(commentTitle);
                // Integer division halves the score, so 7 becomes 3 and 10 becomes 5.
                halfScore = reviewScore / 2;
                createTimeFormat = TextFormatter.formatShortDateTime(commentCreateTime);
                tagsFormat = TextFormatter.joinWithSpaces(commentTag);
                tagsNull = commentTag == null;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Bit 0x20 (tags present) or 0x40 (tags null) goes only into the local copy of the
                // flags; 0x20 is what lets the emptiness check below read the list size.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (tagsNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null title hides titleView.
                titleVisibility = titleEmpty ? 8 : 0;
            } else {
                commentTag = null;
                halfScore = 0;
                tagsNull = false;
                createTimeFormat = null;
                commentTitle = null;
                titleVisibility = 0;
                tagsFormat = null;
            }
            Contact commentCommenter;
            if (comment != null) {
                commentCommenter = comment.getCommenter();
            } else {
                commentCommenter = null;
            }
            // Points slot 0 at the current commenter, possibly null, so later changes on that
            // Contact reach onChangeComment; this runs on any dirty pass because the commenter may
            // have changed along with the comment.
            updateRegistration(0, commentCommenter);
            // The name is read when bit 0x1, 0x2, 0x8 or 0x10 is set, and the avatar below when
            // 0x1, 0x2, 0x4 or 0x10 is set, so a change to one commenter field refreshes only the
            // matching view.
            if ((dirtyFlags & 0x1bL) != 0 && commentCommenter != null) {
                userName = commentCommenter.getName();
            } else {
                userName = null;
            }
            if ((dirtyFlags & 0x17L) != 0 && commentCommenter != null) {
                userAvatarUrl = commentCommenter.getAvatarUrl();
            } else {
                userAvatarUrl = null;
            }
        } else {
            halfScore = 0;
            userAvatarUrl = null;
            titleVisibility = 0;
            userName = null;
            commentTitle = null;
            tagsNull = false;
            createTimeFormat = null;
            tagsFormat = null;
        }
        boolean tagsAreEmpty;
        if ((dirtyFlags & 0x20L) != 0) {
            // With non-null tags (0x20), the list counts as empty when its size is 0.
            tagsAreEmpty = (commentTag != null ? commentTag.size() : 0) == 0;
        } else {
            tagsAreEmpty = false;
        }
        int tagsVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
            // A null list also counts as empty, so tagView gets visibility 8 (GONE) for both null
            // and zero-size tags and 0 otherwise.
            if (tagsNull) {
                tagsAreEmpty = true;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (tagsAreEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            tagsVisibility = tagsAreEmpty ? 8 : 0;
        } else {
            tagsVisibility = 0;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The loader is called even when there is no commenter, in which case it receives a
            // null URL.
            ViewBinders.loadImageCropped(this.imageView, userAvatarUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All comment-derived views are written together, and only when the comment changed or
            // everything was invalidated.
            ViewBinders.setOnlyScore(this.scoreView, halfScore);
            TextViewBindingAdapter.setText(this.titleView, commentTitle);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.tagView, tagsFormat);
            this.tagView.setVisibility(tagsVisibility);
            TextViewBindingAdapter.setText(this.timeView, createTimeFormat);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // contentView receives the commenter's name, refreshed under mask 0x1b.
            TextViewBindingAdapter.setText(this.contentView, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set after the last pass, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x10 alone, which every mask in executeBindings includes, so
            // the next pass recomputes and rewrites every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
