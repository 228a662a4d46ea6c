package me.oblato.fizz.api.model;

/** One wallet movement (GET user/moneyLog); type is a MoneyType code, time in seconds. */
public class MoneyLog {
    float amount;
    String title;
    int type;
    long time;

    public float getAmount() { return amount; }
    public String getTitle() { return title; }
    public int getType() { return type; }
    public long getTime() { return time; }
}
