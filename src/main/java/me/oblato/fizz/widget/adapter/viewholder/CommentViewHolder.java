/*
 * Binds a CommentItem row by handing the comment to the generated SkillCommentItemBinding, which
 * is attached to itemView once per holder and reused on every bind.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.api.model.CommentItem;
import me.oblato.fizz.databinding.SkillCommentItemBinding;

public class CommentViewHolder extends BaseViewHolder {
  SkillCommentItemBinding binding = DataBindingUtil.bind(itemView);

  public CommentViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(CommentItem comment) {
    binding.setComment(comment);
  }

  @Override public void setData(Object data) {
    bind((CommentItem) data);
  }
}
