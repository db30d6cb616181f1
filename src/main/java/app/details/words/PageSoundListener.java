package app.details.words;

import android.media.MediaPlayer;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.velnoren.essentialword.ui.Listwords.DetailsWordsFragment;
import com.velnoren.essentialword.ui.Listwords.ListWordsFragment;

import java.io.File;

public class PageSoundListener implements ViewPager.OnPageChangeListener {
    public final DetailsWordsFragment fragment;
    // The player of the page selected last, released when another page is selected.
    public MediaPlayer player;

    public PageSoundListener(DetailsWordsFragment detailsWordsFragment) {
        this.fragment = detailsWordsFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Plays the pronunciation of the newly selected word
    @Override
    public void onPageSelected(int position) {
        // currentPage must be set first, because the audio path below is built from it.
        this.fragment.currentPage = position;
        // Each page change releases the last page's player and creates a new one from
        // <unzip dir>/<word>/<word>.mp3. create returns null if that file cannot be opened, and
        // nothing plays then.
        if (this.player != null) {
            this.player.release();
        }
        this.player = MediaPlayer.create(this.fragment.requireContext(), Uri.parse(ListWordsFragment.getUnzipDirPath(this.fragment.requireContext()) + File.separator + this.fragment.words.get(this.fragment.currentPage) + File.separator + this.fragment.words.get(this.fragment.currentPage) + ".mp3"));
        if (this.player != null) {
            this.player.start();
        }
    }
}
