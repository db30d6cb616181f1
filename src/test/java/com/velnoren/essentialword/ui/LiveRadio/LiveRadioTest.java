/*
 * Robolectric test that opens the live radio from the main screen's grid and checks its player.
 * Every media source is given a fixed duration so the player can prepare. The test then taps the
 * tile and idles, and reads both the player's playlist and its underlying MediaPlayer to confirm
 * that the single stream is the one loaded and playing.
 */
package com.velnoren.essentialword.ui.LiveRadio;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's sixth tile opens the live radio, whose player gets the one stream and plays it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void sixthTileStartsTheStream() {
        // Any address the player asks for is a known 1 s stream (no network).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = TestSupport.startMain();
        ((android.view.ViewGroup) main.findViewById(R.id.mainGrid)).getChildAt(5).performClick();
        // Idling lets the fragment load and the player prepare the 1000 ms, zero-delay source
        // before the checks run.
        TestSupport.idle();

        ListLiveRadioFragment radio = TestSupport.current(main);
        JcPlayerView player = radio.binding.playerView;
        assertEquals(1, player.playlist.size());
        String stream = player.playlist.get(0).path;
        assertTrue(stream.startsWith("http://"));
        // The shadow's data source must equal one built from the playlist path, which shows the
        // player was handed that exact stream.
        assertEquals(DataSource.toDataSource(stream), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
    }
}
