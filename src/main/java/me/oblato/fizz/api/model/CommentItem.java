/*
 * Holds one comment as the server sends it: title, score, creation time, tags and the commenter as
 * a Contact; accept routes it to the LayoutMapper's CommentItem overload.
 */
package me.oblato.fizz.api.model;

import java.util.List;

import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

/** A comment on a provider's skill (in OrderDetail.comments). score is out of 10. */
public class CommentItem implements VisitableItem {
    String title;
    int score;
    /** Seconds. */
    long createTime;
    List<String> tags;
    Contact commenter;

    public String getTitle() { return title; }
    public int getScore() { return score; }
    /**
     * createTime is in seconds, so multiply by 1000 before passing it to millisecond APIs such as
     * java.util.Date.
     */
    public long getCreateTime() { return createTime; }
    public List<String> getTags() { return tags; }
    public Contact getCommenter() { return commenter; }

    @Override
    public int accept(LayoutMapper visitor) { return visitor.layoutFor(this); }
}
