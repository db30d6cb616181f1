// Stand-in for Glide's entry point: with(context) gives a request manager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        // A new manager on each call, unlike Glide's one per lifecycle.
        return new RequestManager(context);
    }
}
