// In-process stand-in for the Rong IM cloud SDK's IMKit (no network): told the unread count.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
