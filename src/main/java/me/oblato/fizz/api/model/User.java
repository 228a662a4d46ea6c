package me.oblato.fizz.api.model;

/**
 * The signed-in account (POST account/token, GET user/mine, GET user/money): the profile plus the
 * session tokens, wallet balance and account state.
 */
public class User extends Order3 {
    String token;
    String imToken;
    int status;
    float balance;
    /** Seconds; 0 until the profile has been filled in once. */
    long profileTime;
    boolean server;
    String shareTitle;
    String shareToken;
    String locationCode;
    String userCode;

    public User() {
    }

    public String getToken() { return token; }
    public String getImToken() { return imToken; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; notifyChange(); }
    public float getBalance() { return balance; }
    public void setBalance(float balance) { this.balance = balance; notifyChange(); }
    public long getProfileTime() { return profileTime; }
    public boolean isServer() { return server; }
    public String getShareTitle() { return shareTitle; }
    public String getShareToken() { return shareToken; }
    public String getLocationCode() { return locationCode; }
    public String getUserCode() { return userCode; }
}
