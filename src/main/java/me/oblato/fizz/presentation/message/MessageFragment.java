package me.oblato.fizz.presentation.message;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The message tab: the IM conversation list (private and system). A portrait opens the user
 * (RongChatManager's list listener: id > 10 -> openUserDetail), a row opens the conversation.
 */
public class MessageFragment extends ConversationListFragment {
}
