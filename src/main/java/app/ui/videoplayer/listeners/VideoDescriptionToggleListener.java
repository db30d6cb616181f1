/*
 * Toggles the video description on each click, with fragment.descriptionShown as the only state.
 * Hidden becomes visible with an up arrow, shown becomes hidden with a down arrow, and the flag
 * flips to match.
 */
package app.ui.videoplayer.listeners;

import android.view.View;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

public final class VideoDescriptionToggleListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        VideoPlayerFragment fragment = this.fragment;
        // The flag is read once before branching, so exactly one branch runs per click and the
        // flag is flipped exactly once.
        boolean shown = fragment.descriptionShown;
        if (!shown) {
            fragment.toggleArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            fragment.descriptionText.setVisibility(View.VISIBLE);
            fragment.descriptionShown = true;
        } else if (shown) {
            fragment.toggleArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            fragment.descriptionText.setVisibility(View.GONE);
            fragment.descriptionShown = false;
        }
    }

    public VideoDescriptionToggleListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
