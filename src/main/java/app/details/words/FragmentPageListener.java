package app.details.words;

import androidx.viewpager.widget.ViewPager;

import com.velnoren.essentialword.ui.Listwords.DetailsWordsFragment;

public class FragmentPageListener implements ViewPager.i_2 {
    public final DetailsWordsFragment fragment;

    public FragmentPageListener(DetailsWordsFragment detailsWordsFragment) {
        this.fragment = detailsWordsFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.i_2
    public void b(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i_2
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i_2
    public void c(int position) {
        // Keeps the fragment's startPage equal to the shown page, which the video click in
        // WordsAdapter reads.
        this.fragment.startPage = position;
    }
}
