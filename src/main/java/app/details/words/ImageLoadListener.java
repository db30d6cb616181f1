/*
 * Glide request listener that hides a row's loading wheel once its image has loaded; the adapter
 * argument is not stored.
 */
package app.details.words;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final WordsAdapter.WordViewHolder holder;

    public ImageLoadListener(WordsAdapter wordsAdapter, WordsAdapter.WordViewHolder wordViewHolder) {
        this.holder = wordViewHolder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Image is ready: hide the loading wheel
        this.holder.progressWheel.setVisibility(View.GONE);
        // Returning false lets Glide still put the image into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // On failure the wheel stays visible, and returning false leaves error handling to Glide.
        return false;
    }
}
