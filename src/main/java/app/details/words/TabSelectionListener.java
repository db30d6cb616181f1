package app.details.words;

import com.google.android.material.tabs.TabLayout;
import com.velnoren.essentialword.ui.Listwords.DetailsWordsFragment;

public class TabSelectionListener implements TabLayout.d_2 {
    public final DetailsWordsFragment fragment;

    public TabSelectionListener(DetailsWordsFragment detailsWordsFragment) {
        this.fragment = detailsWordsFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void a(TabLayout.g_2 tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void b(TabLayout.g_2 tab) {
        // Selecting a tab stores tab.d as startPage; reselect and unselect do nothing.
        this.fragment.startPage = tab.d;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void c(TabLayout.g_2 tab) {
    }
}
