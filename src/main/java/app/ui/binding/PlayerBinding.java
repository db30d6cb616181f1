/*
 * Keeps a scroll view and a JcPlayerView audio player; the picture image view passed to the
 * constructor is accepted but not kept.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.example.jean.jcplayer.view.JcPlayerView;

public final class PlayerBinding {
  public final ScrollView scrollView;

  public final JcPlayerView playerView;

  public PlayerBinding(ScrollView scrollView, JcPlayerView playerView,
      ImageView picture) {
    this.scrollView = scrollView;
    this.playerView = playerView;
  }
}
