package app.details.words;

/**
 * Each click starts its player; WordsAdapter binds it to the word's pronounce button.
 */
public final class PlayExampleOneAudioListener implements android.view.View.OnClickListener {
   public final android.media.MediaPlayer player;

   @Override
   public final void onClick(android.view.View v) {
      // A null player (its file could not be opened) plays nothing.
      if (this.player != null) {
         this.player.start();
      }
   }

   public PlayExampleOneAudioListener(android.media.MediaPlayer player) {
      this.player = player;
   }
}
