package app.details.words;

public class ImageLoadListener implements com.bumptech.glide.request.RequestListener {
    public final WordsAdapter.WordViewHolder holder;

    /**
     * The adapter argument is not kept; only the holder is needed to hide the wheel.
     */
    public ImageLoadListener(WordsAdapter wordsAdapter, WordsAdapter.WordViewHolder wordViewHolder) {
        this.holder = wordViewHolder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Image is ready: hide the loading wheel
        this.holder.progressWheel.setVisibility(8);
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // On failure the progress wheel stays visible.
        return false;
    }
}
