/*
 * Attaches a UserMineHeaderBinding to the header view during construction; the binding is held
 * only in a constructor local, and the class defines no setData of its own.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.databinding.UserMineHeaderBinding;

public class HeaderViewHolder extends BaseViewHolder<Contact> {
    public HeaderViewHolder(ViewGroup v, int viewType) {
        super(v, viewType);
        UserMineHeaderBinding binding = DataBindingUtil.bind(itemView);
    }
}
