// In-process stand-in for the Rong IM cloud SDK's IMKit (no network): a conversation as a
// conversation list shows it (only named as a listener parameter).
package io.rong.imkit.model;

public class UIConversation {
}
