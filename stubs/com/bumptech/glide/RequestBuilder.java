// Stand-in for Glide's RequestBuilder: loads a File or Bitmap into an ImageView and tells the listener.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class RequestBuilder {
    public final Context context;
    public Object model;
    public boolean centerCrop;
    public boolean skipMemoryCache;
    public RequestOptions options;
    public RequestListener listener;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** No memory cache is kept here, so every load decodes afresh. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    /** Decodes the model, sets it on the view and tells the listener. */
    public void into(ImageView view) {
        Target target = new Target(view);
        // Decodes on the calling thread and accepts only a Bitmap or an existing file; Glide loads
        // off the main thread and also takes strings, Uris and resources.
        Bitmap bitmap = model instanceof Bitmap ? (Bitmap) model
                : model instanceof File && ((File) model).isFile() ? BitmapFactory.decodeFile(((File) model).getPath())
                : null;
        if (bitmap == null) {
            GlideException error = new GlideException("Failed to load resource: " + model);
            if (listener == null || !listener.onLoadFailed(error, model, target, true)) {
                view.setImageDrawable(null);
            }
            return;
        }
        if (listener == null || !listener.onResourceReady(bitmap, model, target, DataSource.LOCAL, true)) {
            // Sets the view's scale type instead of cropping the bitmap as Glide does.
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageBitmap(bitmap);
        }
    }
}
