// Stand-in for Glide's RequestListener: returning true means the listener handled the result.
package com.bumptech.glide.request;

public interface RequestListener {
    boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);

    boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource);
}
