/*
 * Tab listener that copies the selected tab's index into the fragment's currentPage. The page
 * listeners set the same field, and WordsAdapter's video click reads it to pick the word.
 */
package app.details.words;

import com.google.android.material.tabs.TabLayout;
import com.velnoren.essentialword.ui.Listwords.DetailsWordsFragment;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final DetailsWordsFragment fragment;

    /**
     * Holds only the fragment whose public currentPage field it writes.
     */
    public TabSelectionListener(DetailsWordsFragment detailsWordsFragment) {
        this.fragment = detailsWordsFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting a tab stores the tab position as currentPage; reselect and unselect do nothing.
        this.fragment.currentPage = tab.getPosition();
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
