// Stand-in for Glide's RequestOptions: options made by diskCacheStrategyOf(strategy).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    /**
     * Never read by RequestBuilder, so the disk cache setting has no effect.
     */
    public final DiskCacheStrategy diskCacheStrategy;

    public RequestOptions(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new RequestOptions(strategy);
    }
}
