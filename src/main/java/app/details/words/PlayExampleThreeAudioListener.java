package app.details.words;

/**
 * Each click calls start on the one player built for example three.
 */
public final class PlayExampleThreeAudioListener implements android.view.View.OnClickListener {
   public final android.media.MediaPlayer player;

   @Override
   public final void onClick(android.view.View v) {
      // A null player (its file could not be opened) plays nothing.
      if (this.player != null) {
         this.player.start();
      }
   }

   public PlayExampleThreeAudioListener(android.media.MediaPlayer player) {
      this.player = player;
   }
}
