package app.details.words;

import android.media.MediaPlayer;
import android.view.View;

public class ClickPlaySoundListener implements View.OnClickListener {
    public final MediaPlayer player;

    /**
     * The adapter argument is not stored; each click calls start on the same player, if any.
     */
    public ClickPlaySoundListener(WordListAdapter audioAdapter, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null player (its file could not be opened) plays nothing.
        if (this.player != null) {
            this.player.start();
        }
    }
}
