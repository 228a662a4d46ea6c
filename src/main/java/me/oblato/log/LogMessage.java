/*
 * obtain pops a message off the pool and resets it, or allocates a new one when the pool is empty.
 * recycle pushes the message back unless the pool already holds 50. Both change the pool only
 * while holding POOL_LOCK.
 */
package me.oblato.log;

/**
 * A message to be logged; instances are kept in a small pool for reuse.
 */
public class LogMessage {

    public static final Object POOL_LOCK = new Object();

    /**
     * Head of the free list, linked through next.
     */
    public static LogMessage poolHead;

    private static int poolSize = 0;

    private int level;

    private String tag;

    LogMessage next;

    private LogMessage(){
    }

    /**
     * Level and tag are reset so a reused message carries no earlier state. A new allocation
     * happens outside the lock.
     */
    public static LogMessage obtain() {
        synchronized (POOL_LOCK) {
            if (poolHead != null) {
                LogMessage m = poolHead;
                poolHead = m.next;
                m.next = null;
                m.level = 0;
                m.tag = null;
                poolSize--;
                return m;
            }
        }
        return new LogMessage();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Callers must not touch a message after recycling it, since obtain may hand it to another
     * caller. When the pool is full, the message is simply dropped.
     */
    public void recycle() {
        synchronized (POOL_LOCK){
            if (poolSize < 50){
                next = poolHead;
                poolHead = this;
                poolSize++;
            }
        }

    }

}
