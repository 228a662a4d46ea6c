package me.oblato.referral;

/** The answer of a referral lookup; called on the main thread. */
public interface FetchCallback {
    void onFetched(String timestamp, String couponId);

    void onFailed();
}
