// Stand-in for the BQMM sticker SDK's entry point: getInstance().getApplicationContext() is the
// context given to initConfig (the SDK's set-up call; null before it).
package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import android.content.Context;

public class BQMM {
    private static final BQMM INSTANCE = new BQMM();
    private Context context;

    public static BQMM getInstance() {
        return INSTANCE;
    }

    public void initConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getApplicationContext() {
        return context;
    }
}
