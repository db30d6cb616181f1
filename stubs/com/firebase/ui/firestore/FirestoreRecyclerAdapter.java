// Stand-in for FirebaseUI FirestoreRecyclerAdapter: a list adapter over a FirestoreArray, listening while its owner is started.
package com.firebase.ui.firestore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreArray<T> snapshots;
    private final Runnable onChange = this::notifyDataSetChanged;
    private boolean listening;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        snapshots = options.snapshots;
        // Without an owner this adapter never listens and stays empty, because it has no
        // startListening() or stopListening() as FirebaseUI's adapter does.
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START && !listening) {
                    listening = true;
                    snapshots.addListener(onChange);
                } else if (event == Lifecycle.Event.ON_STOP && listening) {
                    listening = false;
                    snapshots.removeListener(onChange);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public T getItem(int position) {
        return snapshots.get(position);
    }

    @Override
    public int getItemCount() {
        return listening ? snapshots.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
