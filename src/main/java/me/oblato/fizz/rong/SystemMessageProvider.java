/*
 * Renders SystemMessage items in the Rong IM conversation list, with read state shown and no
 * sender name in the summary. newView inflates message_system_item and caches its text view in a
 * holder stored as the view's tag. bindView reads that holder back and shows the push data's
 * content, which getContentSummary also returns. Clicks are routed to onSystemClick.
 */
package me.oblato.fizz.rong;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import me.oblato.fizz.R;

@ProviderTag(
        messageContent = SystemMessage.class,
        showReadState = true,
        showSummaryWithName = false
)
public class SystemMessageProvider extends IContainerItemProvider.MessageProvider<SystemMessage> {

    /**
     * Caches the text view so binding avoids a findViewById on every call.
     */
    class SystemMessageViewHolder {
        TextView textView;
    }

    @Override
    public void bindView(View v, int position, SystemMessage content, final UIMessage message) {
        bindSystemView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(SystemMessage content) {
        return buildSummary(content);
    }

    @Override
    public void onItemClick(View view, int position, SystemMessage content, UIMessage message) {
        onSystemClick(view, position, content, message);
    }

    @Override
    public View newView(final Context context, ViewGroup group) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.message_system_item, group,false);
        // bindSystemView casts the tag back to this holder, so it works only on views created
        // here.
        SystemMessageViewHolder holder = new SystemMessageViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.text);
        view.setTag(holder);
        return view;
    }

    public Spannable buildSummary(SystemMessage data) {
        // The summary and the shown bubble text are the same getContent() value.
        Spannable summary = new SpannableString(data.getPushData().getContent());
        return summary;
    }

    public void bindSystemView(View v, int position, final SystemMessage content, UIMessage message) {
        // Relies on the tag set in newView; a view from elsewhere would fail this cast.
        SystemMessageViewHolder holder = (SystemMessageViewHolder) v.getTag();
        holder.textView.setText(content.getPushData().getContent());
    }

    public void onSystemClick(View view, int position, SystemMessage content, UIMessage message) {

    }

}
