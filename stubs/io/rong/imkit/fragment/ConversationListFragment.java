// In-process stand-in for the Rong IM cloud SDK's IMKit ConversationListFragment (no network), views
// built in code: the connected user's private and system conversations, newest first, from the
// in-process io.rong.imlib.RongIMClient store (portrait, name, latest message summary, time); the
// list follows every change of the store. Portrait and row clicks go to RongIM's
// ConversationListBehaviorListener first; an unhandled row click opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the public IMKit conversation list, rows show no unread-count badge, and the listed types
 * are fixed to private and system conversations rather than taken from the fragment's settings.
 */
public class ConversationListFragment extends Fragment {
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable onChange = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        TextView empty = new TextView(context);
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addChangeListener(onChange);
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(onChange);
        super.onDestroyView();
    }

    private void refresh() {
        adapter.messages.clear();
        adapter.messages.addAll(RongIMClient.getInstance().getLatestMessages(
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM));
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CharSequence summary(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        if (provider != null) return provider.getContentSummary(content);
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return "[" + (tag != null ? tag.value() : content.getClass().getSimpleName()) + "]";
    }

    /** A list adapter over messages, one row each (also ConversationFragment's). */
    abstract static class MessageListAdapter extends BaseAdapter {
        final List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }
    }

    private class ConversationAdapter extends MessageListAdapter {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = messages.get(position);
            final Conversation.ConversationType type = message.getConversationType();
            final String peer = message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())
                    ? message.getTargetId() : message.getSenderUserId();
            UserInfo user = RongIM.getInstance().getUserInfo(peer);
            final String name = user != null && user.getName() != null ? user.getName() : peer;
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);

            LinearLayout row = new LinearLayout(context);
            row.setPadding(24, 16, 24, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView portrait = new ImageView(context);
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (user != null && user.getPortraitUri() != null) Glide.with(context).load(user.getPortraitUri()).into(portrait);
            row.addView(portrait, size, size);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(24, 0, 24, 0);
            TextView title = new TextView(context);
            title.setText(name);
            TextView last = new TextView(context);
            last.setText(summary(message.getContent()));
            last.setSingleLine(true);
            texts.addView(title);
            texts.addView(last);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView time = new TextView(context);
            time.setText(DateUtils.getRelativeTimeSpanString(message.getSentTime()));
            row.addView(time);

            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                    if (l != null) l.onConversationPortraitClick(context, type, peer);
                }
            });
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                    // The listener gets a new, empty UIConversation, not the clicked row's
                    // conversation that the public IMKit passes, so it cannot tell the row from
                    // that argument. Returning true still keeps the conversation from opening.
                    if (l != null && l.onConversationClick(context, v, new UIConversation())) return;
                    RongIM.getInstance().startConversation(context, type, peer, name);
                }
            });
            return row;
        }
    }
}
