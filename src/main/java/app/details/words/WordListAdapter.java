/*
 * Binds two parallel lists, words and meanings, into rows, and loads each word's audio and picture
 * from the folder that ListWordsFragment.getUnzipDirPath returns. When a row is bound, its
 * previous player is released and its previous image task is cancelled, then a fresh MediaPlayer
 * and WordImageTask are started, so each holder owns at most one of each at a time. A row tap
 * reads the holder's adapter position and the static ListWordsFragment.lessonName, packs them into
 * a bundle, and navigates to the details screen through the fragment's NavController.
 */
package app.details.words;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Listwords.ListWordsFragment;

import app.database.WordDatabase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one row per entry of words, with the meaning at the same index in meanings, so
 * meanings must be at least as long as words. Each row has the word, its meaning, an optional
 * image and a pronounce button.
 */
public class WordListAdapter extends RecyclerView.Adapter {
    /**
     * Stored as the interface type but used only as a ListWordsFragment, whose navController
     * drives navigation on a tap.
     */
    public WordClickListener listener;
    public List<String> words;
    /**
     * Used for inflation, media creation, Glide and the unzip folder path, so all of these run
     * with this one context.
     */
    public Context context;
    public List<String>meanings;

    // Implemented by ListWordsFragment, which the click handler casts back to.
    public interface WordClickListener {
    }


    /**
     * The whole row view handles taps. The pronounce button gets its own listener at bind time.
     */
    public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView wordName;
        public final ImageView listImage;
        public final TextView meaning;
        public final Button pronounceButton;
        // The player and image task of the word this row shows, replaced when the row is bound
        // again.
        public MediaPlayer soundPlayer;
        public WordImageTask imageTask;

        public WordViewHolder(View itemView) {
            super(itemView);
            wordName = itemView.findViewById(R.id.wordsName);
            listImage = itemView.findViewById(R.id.listImage);
            listImage.setClipToOutline(true);
            meaning = itemView.findViewById(R.id.anonymous);
            pronounceButton = itemView.findViewById(R.id.listPronune);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be the ListWordsFragment instance. The cast below throws
            // ClassCastException for any other WordClickListener.
            WordClickListener clickListener = listener;
            // getAdapterPosition includes pending adapter updates, so it can differ from the
            // position the row was bound at. It is NO_POSITION (-1) while the row is being
            // removed, and that value goes into the bundle as is.
            int position = getAdapterPosition();
            ListWordsFragment listWordsFragment = (ListWordsFragment) clickListener;
            // Build the navigation arguments for the details screen
            HashMap arguments = new HashMap();
            arguments.put("position", position);
            // This static must be set before any row is clicked. A null value throws here, before
            // navigation starts.
            String lessonName = ListWordsFragment.lessonName;
            if (lessonName == null) {
                throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lessonName", lessonName);
            NavController navController = listWordsFragment.navController;
            Bundle bundle = new Bundle();
            // The keys "position" and "lessonName" must match the ones ListWordsFragmentArgs.fromBundle
            // reads.
            bundle.putInt("position", arguments.containsKey("position") ? ((Integer) arguments.get("position")).intValue() : 0);
            // The containsKey fallbacks never apply here, because both keys were put just above.
            bundle.putString("lessonName", arguments.containsKey("lessonName") ? (String) arguments.get("lessonName") : "null");
            // No NavOptions are passed, so the action's own options from the navigation graph
            // apply.
            navController.navigate(R.id.action_listWordsFragment_to_detailsWordsFragment, bundle, null);
        }
    }

    public WordListAdapter(WordClickListener listener, Context context, List<String> words, List<String> meanings) {
        this.listener = listener;
        this.context = context;
        this.words = words;
        this.meanings=meanings;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        WordDatabase db = new WordDatabase(context);
        return new WordViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordListAdapter.WordViewHolder wordViewHolder = (WordListAdapter.WordViewHolder) holder;

        wordViewHolder.wordName.setText(words.get(position));
        wordViewHolder.meaning.setText(meanings.get(position));
        // Audio lives at <unzip dir>/<word>/<word>.mp3; for example, "apple" resolves to
        // .../apple/apple.mp3. MediaPlayer.create returns null when it cannot open the file, and
        // that value is passed on as is. The player of the word this row showed before is released.
        if (wordViewHolder.soundPlayer != null) {
            wordViewHolder.soundPlayer.release();
        }
        MediaPlayer soundPlayer = MediaPlayer.create(context, Uri.parse(ListWordsFragment.getUnzipDirPath(context)+File.separator+words.get(position)+File.separator+words.get(position)+".mp3"));
        wordViewHolder.soundPlayer = soundPlayer;
        (wordViewHolder.pronounceButton).setOnClickListener(new ClickPlaySoundListener(WordListAdapter.this, soundPlayer));

        // A new task starts on every bind. It keeps the position it was given at bind time, so the
        // task of the word this row showed before is cancelled and sets no image here.
        if (wordViewHolder.imageTask != null) {
            // cancel(false) lets a doInBackground that is already running finish. A cancelled
            // AsyncTask then calls onCancelled instead of onPostExecute, so its bitmap is never
            // applied.
            wordViewHolder.imageTask.cancel(false);
        }
        wordViewHolder.imageTask = new WordListAdapter.WordImageTask(wordViewHolder.listImage, position);
        // execute runs on AsyncTask's shared serial executor, so the image tasks of all rows
        // decode one after another.
        wordViewHolder.imageTask.execute();
    }

    @Override
    public int getItemCount() {
        // A null word list shows an empty list instead of throwing.
        return words == null ? 0 : words.size();
    }
    /**
     * Decodes <unzip dir>/<word>/<word>.jpg off the main thread. It returns null when the file
     * does not exist.
     */
    public class WordImageTask extends AsyncTask {
        public ImageView imageView;
        public int position;

        public WordImageTask(ImageView imageView, int position) {
            this.imageView = imageView;
            this.position = position;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The word is looked up when the task runs on the worker thread, not at bind time, so
            // a change to words before then changes which file is decoded.
            File imageFile = new File(ListWordsFragment.getUnzipDirPath(context)+File.separator+words.get(position)+File.separator+words.get(position)+".jpg");
            if (imageFile.exists()) {
                // decodeFile returns null when the file cannot be decoded, and onPostExecute
                // treats that the same as a missing image.
                return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(Object bmpObject) {
            Bitmap bmp = (Bitmap) bmpObject;
            // The view is shown only when a bitmap was decoded. Otherwise it is collapsed, so a
            // row without an image takes no space.
            if (bmp != null && imageView != null) {
                imageView.setVisibility(View.VISIBLE);

                // Glide gets a bitmap that is already decoded, with both disk and memory caching
                // off, so it only center-crops the bitmap and sets it on the view.
                Glide.with(context).asBitmap().load(bmp).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .centerCrop().skipMemoryCache(true).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

}
