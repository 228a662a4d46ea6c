// In-process stand-in for the Rong IM cloud SDK's IMKit ConversationFragment (no network), views
// built in code: a header container (header_container), the conversation's messages in a ListView
// and the input bar RongExtension (rc_extension). setUri picks the conversation from its
// rong://<package>/conversation/<type>?targetId=.. URI; messages come from and go to the
// in-process io.rong.imlib.RongIMClient store, and the list follows every change of it.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Locale;

public class ConversationFragment extends Fragment implements IExtensionClickListener {
    private String targetId;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private final MessageAdapter adapter = new MessageAdapter();
    private ListView listView;
    private final Runnable onChange = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout header = new FrameLayout(context);
        header.setId(RongExtension.viewId(context, "header_container"));
        root.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = new ListView(context);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        RongExtension extension = new RongExtension(context);
        extension.setId(RongExtension.viewId(context, "rc_extension"));
        extension.setExtensionClickListener(this);
        root.addView(extension, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addChangeListener(onChange);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        if (targetId != null) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(onChange);
        listView = null;
        super.onDestroyView();
    }

    /** The last path segment names the type; the targetId query parameter the other party. */
    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        try {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        } catch (RuntimeException e) {
            conversationType = Conversation.ConversationType.PRIVATE;
        }
        refresh();
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /** True when the press was used up here; this screen has nothing of its own to close. */
    public boolean onBackPressed() {
        // Always false in this stub, so every back press goes on to the host; IMKit's own fragment
        // can return true when it uses the press to collapse its open input bar.
        return false;
    }

    /** Sends each picked image as an ImageMessage. */
    protected void onImageResult(ArrayList<Uri> images, boolean sendOrigin) {
        if (images == null) return;
        for (Uri uri : images) send(ImageMessage.obtain(uri, uri, sendOrigin));
    }

    @Override
    public void onSendToggleClick(View view, String text) {
        if (text.trim().length() > 0) send(TextMessage.obtain(text));
    }

    @Override
    public void onEditTextClick(EditText editText) {
    }

    @Override
    public void onExtensionCollapsed() {
    }

    @Override
    public void onEmoticonToggleClick(View view, ViewGroup viewGroup) {
    }

    private void send(MessageContent content) {
        if (targetId == null) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }

    /** Reloads the list; while the screen is in front its messages count as read. */
    private void refresh() {
        if (listView == null) return;
        RongIMClient client = RongIMClient.getInstance();
        adapter.messages.clear();
        if (targetId != null) adapter.messages.addAll(client.getHistoryMessages(conversationType, targetId));
        adapter.notifyDataSetChanged();
        if (targetId != null && isResumed()) client.clearMessagesUnreadStatus(conversationType, targetId);
    }

    private View builtInView(Context context, MessageContent content) {
        if (content instanceof ImageMessage) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxHeight(480);
            image.setImageURI(((ImageMessage) content).getLocalUri());
            return image;
        }
        TextView text = new TextView(context);
        if (content instanceof TextMessage) {
            text.setText(((TextMessage) content).getContent());
        } else if (content instanceof VoiceMessage) {
            text.setText("[语音] " + ((VoiceMessage) content).getDuration() + "\"");
        } else if (content instanceof LocationMessage) {
            text.setText("[位置] " + ((LocationMessage) content).getPoi());
        } else {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            text.setText("[" + (tag != null ? tag.value() : content.getClass().getSimpleName()) + "]");
        }
        return text;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class MessageAdapter extends ConversationListFragment.MessageListAdapter {
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = messages.get(position);
            final String sender = message.getSenderUserId();
            final IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean mine = sender.equals(RongIMClient.getInstance().getCurrentUserId());

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(16, 8, 16, 8);
            row.setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
            if (tag == null || tag.showPortrait()) {
                UserInfo known = RongIM.getInstance().getUserInfo(sender);
                final UserInfo user = known != null ? known : new UserInfo(sender, sender, null);
                TextView name = new TextView(context);
                name.setText(user.getName());
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
                        if (l != null) l.onUserPortraitClick(context, conversationType, user);
                    }
                });
                row.addView(name);
            }
            FrameLayout box = new FrameLayout(context);
            row.addView(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View content;
            if (provider != null) {
                content = provider.newView(context, box);
                provider.bindView(content, position, message.getContent(), UIMessage.obtain(message));
            } else {
                content = builtInView(context, message.getContent());
            }
            box.addView(content);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
                    if (l != null && l.onMessageClick(context, v, message)) return;
                    if (provider != null) {
                        provider.onItemClick(v, position, message.getContent(), UIMessage.obtain(message));
                    } else if (message.getContent() instanceof VoiceMessage) {
                        AudioPlayManager.getInstance().startPlay(context, ((VoiceMessage) message.getContent()).getUri(), null);
                    }
                }
            });
            return row;
        }
    }
}
