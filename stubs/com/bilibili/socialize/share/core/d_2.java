// Plain stand-in for the BiliShare SDK's share listeners under the obfuscated names the code calls:
// a_2 is the listener, b_2 the adapter the code subclasses.
package com.bilibili.socialize.share.core;

public final class d_2 {
    public static final int CODE_FAILED = 202;

    private d_2() {}

    /** ShareListener */
    public interface a_2 {
        /** the share succeeded */
        void a(e_2 media);

        /** the share ended without success: code is CODE_CANCELLED or CODE_FAILED */
        void a(e_2 media, int code, Throwable error);
    }

    /** ShareListenerAdapter: an unsuccessful end goes to b(...). */
    public abstract static class b_2 implements a_2 {
        @Override
        public void a(e_2 media) {}

        @Override
        public final void a(e_2 media, int code, Throwable error) { b(media, code, error); }

        protected void b(e_2 media, int code, Throwable error) {}
    }
}
