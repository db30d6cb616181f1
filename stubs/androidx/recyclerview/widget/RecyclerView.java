// Stand-in for androidx RecyclerView: a scrolling list that makes and binds one holder per item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private final LinearLayout list;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean fixedSize;
    private boolean rebuildPosted;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        if (manager instanceof LinearLayoutManager) {
            list.setOrientation(((LinearLayoutManager) manager).orientation == HORIZONTAL
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
        rebuild();
    }

    /**
     * The flag is stored but never read here, unlike androidx, where it lets the list skip a full
     * relayout when the adapter changes.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        fixedSize = hasFixedSize;
    }

    @Override
    public void setLayoutAnimation(LayoutAnimationController controller) {
        // Animate the rows, not the single inner list.
        list.setLayoutAnimation(controller);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.lists.remove(this);
        adapter = newAdapter;
        if (newAdapter != null) newAdapter.lists.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Rebuilds on the next main-loop turn, after the caller has changed its data. */
    void postRebuild() {
        if (rebuildPosted) return;
        rebuildPosted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            rebuildPosted = false;
            rebuild();
        });
    }

    /** As RecyclerView does before the next layout: holders below the removed rows move up, the removed ones lose their position. */
    void offsetForRemove(int start, int count) {
        for (ViewHolder holder : holders) {
            holder.position = holder.position >= start + count ? holder.position - count
                    : holder.position >= start ? NO_POSITION : holder.position;
        }
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        list.removeAllViews();
        holders.clear();
        if (adapter == null) return;
        boolean reverse = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).reverseLayout;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every item gets a fresh holder with view type 0; androidx asks getItemViewType and
            // reuses holders, which this stub never does.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            list.addView(holder.itemView, reverse ? 0 : list.getChildCount());
        }
        if (list.getLayoutAnimation() != null) list.scheduleLayoutAnimation();
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The adapter position this holder was bound at, moved by removals since. */
        public final int getAdapterPosition() {
            return position;
        }

        /**
         * Has no effect here, as no holder is ever recycled.
         */
        public final void setIsRecyclable(boolean isRecyclable) {
            recyclable = isRecyclable;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> lists = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView r : lists) r.postRebuild();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView r : lists) r.offsetForRemove(positionStart, itemCount);
            notifyDataSetChanged();
        }

        /**
         * Rebuilds the whole list on the next main-loop turn, where androidx rebinds only the one
         * item.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }
}
