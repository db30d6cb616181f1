/*
 * Shows lesson rows from a Firestore-backed list, each with the lesson name and a circular
 * thumbnail. The thumbnail first gets a bundled icon chosen by position. When the lesson's cached
 * image exists in the unzip folder, that image replaces the icon. Taps go to a WordClickListener
 * built for each row at bind time.
 */
package com.velnoren.essentialword.ui.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.velnoren.essentialword.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.quiz.WordClickListener;
import common.util.Utils;

import java.io.File;

/*
RecyclerView Adapter for word and lessens*/
public class LessonAdapter extends FirestoreRecyclerAdapter {
    public final OnItemClickListener itemClickListener;

    public final Context context;
    /**
     * Options must hold WordsModel items, because binding casts each model to WordsModel and each
     * holder to WordViewHolder.
     */
    public LessonAdapter(@NonNull FirestoreRecyclerOptions<WordsModel> options, Context context, OnItemClickListener listener) {
        super(options);
        this.itemClickListener=listener;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, @NonNull Object model) {

         final WordViewHolder viewHolder = (WordViewHolder) holder;
         final WordsModel curItem = (WordsModel) model;

        // The first four rows (positions 0 to 3) get ic_baseline_get_download, and every later row
        // gets ic_baseline_get_app_24. This icon shows until Glide delivers the image, or stays
        // when there is no image file.
        if(position == 0 || position== 1|| position == 2||position== 3)
            viewHolder.thumbnail.setImageResource(R.drawable.ic_baseline_get_download);
        else viewHolder.thumbnail.setImageResource(R.drawable.ic_baseline_get_app_24);


        // The lesson name also forms the folder and file names below, so it must be usable as a
        // path segment.
        viewHolder.lessonTitle.setText(curItem.getLessonName());
        // This holder is never reused for another position, so each row keeps the views and
        // listener bound here.
        viewHolder.setIsRecyclable(false);
        // The listener gets this adapter, the bound position and the item.
        viewHolder.itemView.setOnClickListener(new WordClickListener(this,position,curItem));

        // Cached lesson image: <base dir>/<lesson>/<lesson>.jpg
        String imagePath = Utils.getUnzipDirPath(context)+File.separator+curItem.getLessonName()+File.separator+curItem.getLessonName()+".jpg";
        File imageFile = new File(imagePath);
        // Example: lesson "L1" looks for <base dir>/L1/L1.jpg. If that file exists Glide loads it
        // into the thumbnail, otherwise a bundled icon is set.
        if (imageFile.exists()) {
            // Glide decodes the file off the main thread with its default caches and center-crops
            // it to the view.
            Glide.with(context).asBitmap().load(imageFile)
                    .centerCrop()
                    .into(viewHolder.thumbnail);

        }else{
            // Sets the same position-based icon again, so a row without a cached image keeps the
            // icon chosen above.
            if(position == 0 || position== 1|| position == 2||position== 3)
                viewHolder.thumbnail.setImageResource(R.drawable.ic_baseline_get_download);
            else viewHolder.thumbnail.setImageResource(R.drawable.ic_baseline_get_app_24);
        }
    }

    /**
     * Inflated without attaching to the parent, since RecyclerView attaches item views itself.
     */
    public WordViewHolder inflateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.words_item, parent, false);
        return new WordViewHolder(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same layout, so the casts in onBindViewHolder always succeed.
        return this.inflateViewHolder(parent);
    }


    //ViewHolder class to handle views
    public static class WordViewHolder extends RecyclerView.ViewHolder {
        public final TextView lessonTitle;
        /**
         * CircleImageView clips its content to a circle, so a center-cropped image fills it with
         * no empty bands.
         */
        public final CircleImageView thumbnail;


        public WordViewHolder(View itemView) {
            super(itemView);
            lessonTitle = itemView.findViewById(R.id.lessen_title);
            thumbnail = itemView.findViewById(R.id.circleImageView);

        }
    }

    // View Holder Interface to handle click
    public interface OnItemClickListener{
        void onItemClick(int position ,WordsModel words );
    }
}
