/*
 * Supplies the pages of a ViewPager, one per title, where each page shows one word read from a
 * spreadsheet file. For page n, instantiateItem opens the workbook at the path ListWordsFragment
 * gives and takes row n of the first sheet. It wraps each of that row's fields in a one-element
 * list and hands them to a WordsAdapter that fills a RecyclerView in the page. The adapter passes
 * itself as the WordsAdapter's ItemHost, and WordsAdapter later casts it back to reach callback
 * for its video click.
 */
package app.details.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Listwords.ListWordsFragment;

import jxl.Cell;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailsPagerAdapter extends PagerAdapter implements WordsAdapter.ItemHost {
    public final Context context;
    /**
     * Stored only to be read back by WordsAdapter, which casts it to DetailsWordsFragment;
     * PagerCallback declares no methods.
     */
    public final PagerCallback callback;
    public final List<String> titles;

    public DetailsPagerAdapter(Context context, PagerCallback pagerCallback, List<String> titles) {
        this.context = context;
        this.callback = pagerCallback;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        List<String> list = this.titles;
        // A null title list yields no pages. Page positions run from 0 to titles.size() - 1, and
        // each is used as a row number of the sheet.
        return list != null ? list.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        ((ViewPager) viewGroup).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison matches a page to its
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated without a parent; the view is attached by hand with addView at the end.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recyclerview_details_item, (ViewGroup) null);
        ArrayList wordNames = new ArrayList();
        ArrayList synonyms = new ArrayList();
        ArrayList grammars = new ArrayList();
        ArrayList singleMeanings = new ArrayList();
        ArrayList meaningsEn = new ArrayList();
        ArrayList meaningsFa = new ArrayList();
        ArrayList examplesEn1 = new ArrayList();
        ArrayList examplesFa1 = new ArrayList();
        ArrayList examplesEn2 = new ArrayList();
        ArrayList examplesFa2 = new ArrayList();
        ArrayList examplesEn3 = new ArrayList();
        ArrayList examplesFa3 = new ArrayList();
        File xlsFile = new File(ListWordsFragment.getXlsPath(this.context));
        WorkbookSettings settings = new WorkbookSettings();
        settings.setGCDisabled(true);
        // If the file is missing, or reading it throws IOException or BiffException, the page is
        // still added and returned. Its RecyclerView then gets no adapter and shows nothing.
        if (xlsFile.exists()) {
            try {
                // Each page shows one row of the first sheet; columns hold the word's fields
                Cell[] cells = Workbook.getWorkbook(xlsFile).getSheet(0).getRow(position);
                // Column mapping: 0 word, 2 grammar, 3 single meaning, 4 and 5 English and Persian
                // meaning, 6 to 11 the three English and Persian example pairs, 24 synonyms.
                wordNames.add(cells[0].getContents());
                grammars.add(cells[2].getContents());
                singleMeanings.add(cells[3].getContents());
                meaningsEn.add(cells[4].getContents());
                meaningsFa.add(cells[5].getContents());
                examplesEn1.add(cells[6].getContents());
                examplesFa1.add(cells[7].getContents());
                examplesEn2.add(cells[8].getContents());
                examplesFa2.add(cells[9].getContents());
                examplesEn3.add(cells[10].getContents());
                examplesFa3.add(cells[11].getContents());
                synonyms.add(cells[24].getContents());
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.detailsRecyclerviewItem);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                // Argument order must match the WordsAdapter constructor, where synonyms comes
                // before examplesFa3. A swap of neighbouring lists would show one field's text in
                // another's view.
                recyclerView.setAdapter(new WordsAdapter(this.context, this, wordNames, grammars, meaningsEn, meaningsFa, examplesEn1, examplesFa1, examplesEn2, examplesFa2, examplesEn3, synonyms, examplesFa3, singleMeanings));
            } catch (IOException | BiffException e) {
                e.printStackTrace();
            }
        }
        viewGroup.addView(view, 0);
        return view;
    }

    public interface PagerCallback {
    }
}
