/*
 * Shows a list of pattern names as rows, each pairing a picture with an audio player loaded from
 * the app's unzipped lesson files. For each position the item string names both a folder and the
 * files inside it, so the adapter builds the jpeg and ogg paths from it. Rows whose image file is
 * missing get a blank picture and a hidden player.
 */
package app.patterns;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;
import com.velnoren.essentialword.R;

import common.util.Utils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class PatternAdapter extends RecyclerView.Adapter {
    public List<String> items;


    public Context context;

    public class PatternViewHolder extends RecyclerView.ViewHolder {
        public final ImageView patternImage;
        public final AudioSenseiPlayerView audioPlayer;

        public PatternViewHolder(View itemView) {
            super(itemView);
            patternImage = itemView.findViewById(R.id.list_image);
            audioPlayer = itemView.findViewById(R.id.audio_player);
        }
    }

    public PatternAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.pat_cust_item, parent, false);
        return new PatternViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder, which always creates a
        // PatternViewHolder.
        PatternViewHolder patternViewHolder = (PatternViewHolder) holder;
        // For item "p1" the image path is <unzip dir>/lesson1/potcost/lesson1/p1/p1.jpeg, and the
        // audio path is the same with .ogg.
        File imageFile = new File(Utils.getUnzipDirPath(context) + File.separator +
                "lesson1/potcost/lesson1" + File.separator + items.get(position) + File.separator + items.get(position) + ".jpeg");
        File audioFile = new File(Utils.getUnzipDirPath(context) + File.separator +
                "lesson1/potcost/lesson1" + File.separator + items.get(position) + File.separator + items.get(position) + ".ogg");

        // The audio target is set only when the image exists. Whether the audio file exists is not
        // checked. A row bound again without them drops the last item's picture and hides its player.
        if (imageFile.exists()) {
            Glide.with(context).asBitmap().load(imageFile).centerCrop().into(patternViewHolder.patternImage);

            patternViewHolder.audioPlayer.setAudioTarget(Uri.fromFile(audioFile));
        } else {
            patternViewHolder.patternImage.setImageDrawable(null);
        }
        patternViewHolder.audioPlayer.setVisibility(imageFile.exists() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return items != null ? items.size() : 0;
    }
}
