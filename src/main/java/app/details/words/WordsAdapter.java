/*
 * Binds word entries, given as parallel lists indexed by the same position, into RecyclerView rows
 * that show a word's image, text fields, and buttons for audio and for showing or hiding
 * translations. onBindViewHolder fills the views and attaches a fresh toggle listener per button.
 * It also creates four MediaPlayers per row from files under the unzip directory, releasing the
 * row's previous ones first. The row's video click walks from host back to the
 * DetailsWordsFragment and navigates to the video player with the word picked by the fragment's
 * currentPage. Image and audio files are found by the word's text, so a word with no matching
 * folder gets no image or sound.
 */
package app.details.words;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Listwords.DetailsWordsFragment;
import com.velnoren.essentialword.ui.Listwords.ListWordsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Must be a DetailsPagerAdapter whose callback is a DetailsWordsFragment, because the video
     * click casts it to both; ItemHost itself declares nothing.
     */
    public final ItemHost host;
    /**
     * words sets the row count, and each other list is read at the same position, so each must be
     * at least as long as words. DetailsPagerAdapter passes one-element lists, giving a single
     * row.
     */
    public final List<String> words;
    public final List<String> grammars;
    public final List<String> meaningsEn;
    public final List<String> meaningsFa;
    public final List<String> examplesEn1;
    public final List<String> examplesFa1;
    public final List<String> examplesEn2;
    public final List<String> examplesFa2;
    public final List<String> examplesEn3;
    public final List<String> synonyms;
    public final List<String> examplesFa3;
    public final List<String> singleMeanings;

    public interface ItemHost {
    }

    /**
     * Holds the row views, looked up once per inflated item. The holder itself handles clicks on
     * watchVideo and circleImage, and the per-button listeners are set in onBindViewHolder.
     */
    public class WordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView singleMeaning;
        public final TextView wordName;
        public final TextView grammar;
        public final Button pronounceButton;
        public final TextView watchVideo;
        public final TextView meaningEn;
        public final TextView meaningFa;
        public final CircleImageView circleImage;
        public final Button pronounceEnButton;
        public final Button translateButton;
        public final ProgressWheel progressWheel;
        public final TextView exampleEn1;
        public final TextView synonymsText;
        public final TextView exampleFa1;
        public final Button exampleOnePronounceButton;
        public final Button exampleOneTranslateButton;
        public final TextView exampleEn2;
        public final TextView exampleFa2;
        public final Button exampleTwoPronounceButton;
        public final Button exampleTwoTranslateButton;
        public final TextView exampleEn3;
        public final TextView exampleFa3;
        public final Button exampleThreePronounceButton;
        public final Button exampleThreeTranslateButton;
        // The players of the word this row shows, released when the row is bound again.
        public MediaPlayer[] players = {};

        public WordViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.detailsImage);
            this.wordName = (TextView) view.findViewById(R.id.WordName);
            this.grammar = (TextView) view.findViewById(R.id.WordGrammer);
            this.pronounceButton = (Button) view.findViewById(R.id.WordPronounBtn);
            this.singleMeaning = (TextView) view.findViewById(R.id.wordSinglemeaning);
            this.watchVideo = (TextView) view.findViewById(R.id.WatchVideo);
            this.meaningEn = (TextView) view.findViewById(R.id.WordMeaningEn);
            this.meaningFa = (TextView) view.findViewById(R.id.WordMeaningFa);
            this.pronounceEnButton = (Button) view.findViewById(R.id.WordPronounBtnEn);
            this.translateButton = (Button) view.findViewById(R.id.WordTranslateFaBtn);
            this.progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel_list);
            this.exampleEn1 = (TextView) view.findViewById(R.id.WordExampleEn1);
            this.synonymsText = (TextView) view.findViewById(R.id.synonymsTx);
            this.circleImage = (CircleImageView) view.findViewById(R.id.circleImageView2);
            this.exampleFa1 = (TextView) view.findViewById(R.id.WordExampleFa1);
            this.exampleOnePronounceButton = (Button) view.findViewById(R.id.WordExamplePronounEn1Btn);
            this.exampleOneTranslateButton = (Button) view.findViewById(R.id.WordTranslateWordExampleFaBtn);
            this.exampleEn2 = (TextView) view.findViewById(R.id.WordExampleEn2);
            this.exampleFa2 = (TextView) view.findViewById(R.id.WordExampleFa2);
            this.exampleTwoPronounceButton = (Button) view.findViewById(R.id.WordExamplePronounEn2Btn);
            this.exampleTwoTranslateButton = (Button) view.findViewById(R.id.WordTranslateWordExampleFa2Btn);
            this.exampleEn3 = (TextView) view.findViewById(R.id.WordExampleEn3);
            this.exampleFa3 = (TextView) view.findViewById(R.id.WordExampleFa3);
            this.exampleThreePronounceButton = (Button) view.findViewById(R.id.WordExamplePronounEn3Btn);
            this.exampleThreeTranslateButton = (Button) view.findViewById(R.id.WordTranslateWordExampleFa3Btn);
            // Both the video label and the round image open the same video, through onClick below.
            this.watchVideo.setOnClickListener(this);
            this.circleImage.setOnClickListener(this);
        }

        // Opens the video of the currently selected word
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Reaches the fragment through host and its callback. A host or callback of another
            // type throws ClassCastException, and a null callback throws NullPointerException at
            // the next line.
            DetailsWordsFragment detailsWordsFragment = (DetailsWordsFragment) ((DetailsPagerAdapter) WordsAdapter.this.host).callback;
            Objects.requireNonNull(detailsWordsFragment);
            HashMap arguments = new HashMap();
            // The video is picked by the fragment's current page, not by this row's position. The
            // page and tab listeners keep currentPage current.
            String videoName = detailsWordsFragment.words.get(detailsWordsFragment.currentPage);
            // A null word or a null lesson name throws IllegalArgumentException instead of
            // navigating.
            if (videoName != null) {
                arguments.put("videoName", videoName);
                String lessonName = detailsWordsFragment.lessonName;
                if (lessonName != null) {
                    arguments.put("lessonName", lessonName);
                    arguments.put("position", Integer.valueOf(detailsWordsFragment.currentPage));
                    NavController navController = detailsWordsFragment.navController;
                    Bundle bundle = new Bundle();
                    // These key checks always pass, since the map was filled just above. The
                    // "null" string and 0 fallbacks would apply only to a key that was never put.
                    if (arguments.containsKey("videoName")) {
                        bundle.putString("videoName", (String) arguments.get("videoName"));
                    } else {
                        bundle.putString("videoName", "null");
                    }
                    if (arguments.containsKey("lessonName")) {
                        bundle.putString("lessonName", (String) arguments.get("lessonName"));
                    } else {
                        bundle.putString("lessonName", "null");
                    }
                    // Example: with currentPage 3, the bundle carries position 3 along with the
                    // word at index 3 and the fragment's lesson name.
                    bundle.putInt("position", arguments.containsKey("position") ? ((Integer) arguments.get("position")).intValue() : 0);
                    navController.navigate(R.id.action_detailsWordsFragment_to_videoPlayerFragment, bundle, null);
                    return;
                }
                throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * The lists are stored as given, not copied, so later changes to them show on the next bind.
     */
    public WordsAdapter(Context context, ItemHost itemHost, List<String> words, List<String> grammars, List<String> meaningsEn, List<String> meaningsFa, List<String> examplesEn1, List<String> examplesFa1, List<String> examplesEn2, List<String> examplesFa2, List<String> examplesEn3, List<String> synonyms, List<String> examplesFa3, List<String> singleMeanings) {
        this.context = context;
        this.host = itemHost;
        this.words = words;
        this.grammars = grammars;
        this.meaningsEn = meaningsEn;
        this.meaningsFa = meaningsFa;
        this.examplesEn1 = examplesEn1;
        this.examplesFa1 = examplesFa1;
        this.examplesEn2 = examplesEn2;
        this.examplesFa2 = examplesFa2;
        this.examplesEn3 = examplesEn3;
        this.synonyms = synonyms;
        this.examplesFa3 = examplesFa3;
        this.singleMeanings = singleMeanings;
    }

    @Override
    public int getItemCount() {
        // A null words list gives zero rows, so no bind ever indexes the other lists.
        if (this.words == null) {
            return 0;
        }
        return this.words.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        return new WordViewHolder(LayoutInflater.from(this.context).inflate(R.layout.details_words_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WordViewHolder holder = (WordViewHolder) viewHolder;
        // Example: for the word "cat" the image is looked up at <unzip dir>/cat/cat.jpg.
        File imageFile = new File(ListWordsFragment.getUnzipDirPath(this.context) + File.separator + this.words.get(position) + File.separator + this.words.get(position) + ".jpg");
        // With no image file no Glide request is made, so ImageLoadListener never hides the wheel
        // for this bind.
        if (imageFile.exists()) {
            // Loaded as a bitmap, center-cropped and without the memory cache; the listener hides
            // the wheel once the bitmap is ready.
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this.context).asBitmap().load(imageFile).centerCrop().listener(new ImageLoadListener(this, holder)).skipMemoryCache(true);
            request.into(holder.image);
        }
        holder.wordName.setText(this.words.get(position));
        holder.grammar.setText(this.grammars.get(position));
        holder.meaningEn.setText(this.meaningsEn.get(position));
        holder.meaningFa.setText(this.meaningsFa.get(position));
        holder.synonymsText.setText(this.synonyms.get(position));
        // New listeners are made on each bind and point at this holder's views, holding no
        // position. translateButton toggles the Persian meaning and single meaning. Each example
        // translate button toggles its own Persian example, and pronounceEnButton toggles the
        // synonyms.
        holder.translateButton.setOnClickListener(new MeaningToggleListener(this, holder));
        holder.exampleOneTranslateButton.setOnClickListener(new ExpandToggleListener(this, holder));
        holder.exampleTwoTranslateButton.setOnClickListener(new ExampleTwoToggleListener(this, holder));
        holder.pronounceEnButton.setOnClickListener(new SynonymsToggleListener(this, holder));
        holder.exampleThreeTranslateButton.setOnClickListener(new ExampleThreeToggleListener(this, holder));
        holder.exampleEn1.setText(this.examplesEn1.get(position));
        holder.exampleFa1.setText(this.examplesFa1.get(position));
        holder.exampleEn2.setText(this.examplesEn2.get(position));
        holder.exampleFa2.setText(this.examplesFa2.get(position));
        holder.exampleEn3.setText(this.examplesEn3.get(position));
        holder.exampleFa3.setText(this.examplesFa3.get(position));
        holder.singleMeaning.setText(this.singleMeanings.get(position));
        // Four players are created on every bind, after those of the word this row showed before
        // are released. MediaPlayer.create returns null when the file cannot be opened, and a click
        // then plays nothing.
        for (MediaPlayer player : holder.players) {
            if (player != null) {
                player.release();
            }
        }
        // pronounceButton gets the word's own file, <unzip dir>/<word>/<word>.mp3. The listener
        // class only starts whatever player it is given.
        MediaPlayer wordPlayer = MediaPlayer.create(this.context, Uri.parse(ListWordsFragment.getUnzipDirPath(this.context) + File.separator + this.words.get(position) + File.separator + this.words.get(position) + ".mp3"));
        holder.pronounceButton.setOnClickListener(new PlayExampleOneAudioListener(wordPlayer));
        // Example files sit in the word's folder as exm1.mp3, exm2.mp3 and exm3.mp3, for example
        // <unzip dir>/cat/exm2.mp3.
        MediaPlayer exampleOnePlayer = MediaPlayer.create(this.context, Uri.parse(ListWordsFragment.getUnzipDirPath(this.context) + File.separator + this.words.get(position) + File.separator + "exm1.mp3"));
        MediaPlayer exampleTwoPlayer = MediaPlayer.create(this.context, Uri.parse(ListWordsFragment.getUnzipDirPath(this.context) + File.separator + this.words.get(position) + File.separator + "exm2.mp3"));
        MediaPlayer exampleThreePlayer = MediaPlayer.create(this.context, Uri.parse(ListWordsFragment.getUnzipDirPath(this.context) + File.separator + this.words.get(position) + File.separator + "exm3.mp3"));
        // exampleOnePronounceButton gets the exm1 player. Each button keeps the player created for
        // this bind until the next bind of the holder releases it.
        holder.exampleOnePronounceButton.setOnClickListener(new PlayWordAudioListener(exampleOnePlayer));
        holder.exampleTwoPronounceButton.setOnClickListener(new PlayExampleTwoAudioListener(exampleTwoPlayer));
        holder.exampleThreePronounceButton.setOnClickListener(new PlayExampleThreeAudioListener(exampleThreePlayer));
        // Stored so the next bind of this holder can release all four; the loop above skips any
        // that are null.
        holder.players = new MediaPlayer[]{wordPlayer, exampleOnePlayer, exampleTwoPlayer, exampleThreePlayer};
    }
}
