// Stand-in for Glide's RequestManager: m() (asBitmap) starts a request.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** asBitmap */
    public e.c.a.h_2 m() {
        return new e.c.a.h_2(context);
    }
}
