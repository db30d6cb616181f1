/*
 * Plays a writing page's sound when its button is clicked. The pager adapter creates the
 * MediaPlayer and later releases it.
 */
package app.quiz.writing;

import android.media.MediaPlayer;
import android.view.View;

public final class PlayClickListener
  implements View.OnClickListener
{
  public final MediaPlayer player;
  
  @Override
  public final void onClick(View view)
  {
    player.start();
  }

  public PlayClickListener(MediaPlayer player)
  {
    this.player = player;
  }
}
