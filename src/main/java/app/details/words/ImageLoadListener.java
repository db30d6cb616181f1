package app.details.words;

public class ImageLoadListener implements e.c.a.q.e_2 {
    public final WordsAdapter.WordViewHolder holder;

    /**
     * The adapter argument is not kept; only the holder is needed to hide the wheel.
     */
    public ImageLoadListener(WordsAdapter wordsAdapter, WordsAdapter.WordViewHolder wordViewHolder) {
        this.holder = wordViewHolder;
    }

    @Override // e.c.a.q.e_2
    public boolean a(Object resource, Object model, e.c.a.q.j.h_2 target, e.c.a.m.a dataSource, boolean isFirstResource) {
        // Image is ready: hide the loading wheel
        this.holder.progressWheel.setVisibility(8);
        return false;
    }

    @Override // e.c.a.q.e_2
    public boolean b(e.c.a.m.s.r exception, Object model, e.c.a.q.j.h_2 target, boolean isFirstResource) {
        // On failure the progress wheel stays visible.
        return false;
    }
}
