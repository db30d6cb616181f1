package app.details.words;

import android.media.MediaPlayer;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.velnoren.essentialword.ui.Listwords.DetailsWordsFragment;
import com.velnoren.essentialword.ui.Listwords.ListWordsFragment;

import java.io.File;

public class PageSoundListener implements ViewPager.i_2 {
    public final DetailsWordsFragment fragment;

    public PageSoundListener(DetailsWordsFragment detailsWordsFragment) {
        this.fragment = detailsWordsFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.i_2
    public void b(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i_2
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Plays the pronunciation of the newly selected word
    @Override // androidx.viewpager.widget.ViewPager.i_2
    public void c(int position) {
        // startPage must be set first, because the audio path below is built from it.
        this.fragment.startPage = position;
        // Each page change creates a new player from <unzip dir>/<word>/<word>.mp3. create returns
        // null if that file cannot be opened, and start then throws.
        MediaPlayer.create(this.fragment.x0(), Uri.parse(ListWordsFragment.getUnzipDirPath(this.fragment.x0()) + File.separator + this.fragment.words.get(this.fragment.startPage) + File.separator + this.fragment.words.get(this.fragment.startPage) + ".mp3")).start();
    }
}
