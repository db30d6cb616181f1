package app.details.words;

import androidx.viewpager.widget.ViewPager;

import com.velnoren.essentialword.ui.Listwords.DetailsWordsFragment;

public class FragmentPageListener implements ViewPager.OnPageChangeListener {
    public final DetailsWordsFragment fragment;

    public FragmentPageListener(DetailsWordsFragment detailsWordsFragment) {
        this.fragment = detailsWordsFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the fragment's currentPage equal to the shown page, which the video click in
        // WordsAdapter reads.
        this.fragment.currentPage = position;
    }
}
