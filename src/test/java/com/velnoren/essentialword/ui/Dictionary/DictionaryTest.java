/*
 * Reaches the dictionary and favourites through Home's tile grid, types into the search box and
 * reads the rows back as "en=fa" strings. The tests cover the intro shown while the box is empty,
 * the permission dialog shown when storage access is missing, and a favourites round trip. In that
 * round trip, entries added with the heart icon in the dictionary are deleted through a
 * confirmation dialog.
 */
package com.velnoren.essentialword.ui.Dictionary;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;
import com.velnoren.essentialword.ui.Favorite.FavoriteFragment;
import com.velnoren.essentialword.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dictionary's prefix search, intro state and permission dialog; favourites added and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static MainActivity openTile(MainActivity main, int tile) {
        // Passing null starts a fresh signed-in activity; otherwise the given activity is reused,
        // so favourites survive between tiles.
        if (main == null) {
            main = TestSupport.startMain();
        }
        // Backs out until Home is current, because only Home has the tile grid; tile 3 opens the
        // dictionary and tile 4 the favourites.
        while (!(TestSupport.current(main) instanceof HomeFragment)) {
            main.onBackPressed();
        }
        HomeFragment home = TestSupport.current(main);
        home.binding.gridLayout.getChildAt(tile).performClick();
        TestSupport.idle();
        return main;
    }

    private static void type(MainActivity main, String text) {
        ((TextView) main.findViewById(R.id.searchbox)).setText(text);
        // Idles so the text change has filtered and bound the list before rows are read.
        TestSupport.idle();
    }

    /** Each row's English and Persian words as "en=fa". */
    private static List<String> rows(MainActivity main, int listId) {
        TestSupport.idle();
        // The list's first child holds the row views.
        ViewGroup list = (ViewGroup) ((ViewGroup) main.findViewById(listId)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.en_words)).getText() + "=" + ((TextView) row.findViewById(R.id.fa_words)).getText());
        }
        return rows;
    }

    private static void assertIntro(MainActivity main, boolean intro) {
        // The intro shows the logo, the empty note and the about text and hides the list; showing
        // the list reverses all four.
        int shown = intro ? View.VISIBLE : View.GONE;
        assertEquals(shown, main.findViewById(R.id.DicLogo).getVisibility());
        assertEquals(shown, main.findViewById(R.id.empty).getVisibility());
        assertEquals(shown, main.findViewById(R.id.aboutDic).getVisibility());
        assertEquals(intro ? View.GONE : View.VISIBLE, main.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void searchesWordsOrMeaningsByPrefixAndShowsIntroWhenEmpty() {
        // Granting storage beforehand keeps the permission dialog away, which assertNull then
        // confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openTile(null, 3);
        assertNull(ShadowDialog.getLatestDialog());
        assertIntro(main, true);

        type(main, "ca");
        assertIntro(main, false);
        // Matches by prefix and keeps the order shown; "ک" matches the Persian meanings, retyping
        // "ca" shows no earlier filter lingers, "cax" gives an empty list without the intro, and
        // clearing the box brings the intro back.
        assertEquals(List.of("cat=گربه", "car=ماشین"), rows(main, R.id.recyclerView));
        type(main, "ک");
        assertEquals(List.of("book=کتاب", "word=کلمه"), rows(main, R.id.recyclerView));
        type(main, "ca");
        assertEquals(List.of("cat=گربه", "car=ماشین"), rows(main, R.id.recyclerView));
        type(main, "cax");
        assertEquals(List.of(), rows(main, R.id.recyclerView));
        type(main, "");
        assertIntro(main, true);
    }

    @Test
    public void withoutStoragePermissionAsksForIt() {
        // Without the grant, opening the dictionary shows a dialog whose confirm button must
        // request WRITE_EXTERNAL_STORAGE.
        MainActivity main = openTile(null, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(textView(dialog.getWindow().getDecorView(), "دسترسی") != null);
        textView(dialog.getWindow().getDecorView(), "تایید").performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void favouriteAddedFromDictionaryIsListedThenDeletedAfterConfirming() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openTile(null, 4);
        assertTrue(TestSupport.current(main) instanceof FavoriteFragment);
        // Favourites start empty and show the notice.
        TextView notice = main.findViewById(R.id.save_book_list_empty);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("صفحه یاداشت خالی می باشد.", notice.getText().toString());

        openTile(main, 3);
        type(main, "ca");
        // The heart on row 0 (cat) shows a snackbar and swaps the icon to the filled drawable; row
        // 1 (car) is then added the same way.
        heart(main, R.id.recyclerView, 0);
        assertEquals("به علاقه مندی ها اضافه شد", ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        ImageView icon = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.recyclerView)).getChildAt(0)).getChildAt(0).findViewById(R.id.fav_btn);
        assertEquals(R.drawable.ic_favorite_24px, shadowOf(icon.getDrawable()).getCreatedFromResId());
        heart(main, R.id.recyclerView, 1);

        openTile(main, 4);
        // With two favourites stored, the notice is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.save_book_list_empty).getVisibility());
        // Going to the dictionary and back rebuilds the favourites screen before its rows are
        // read.
        main.navController.navigate(R.id.dictionaryFragment);
        main.onBackPressed();
        assertEquals(List.of("cat=گربه", "car=ماشین"), rows(main, R.id.FavoritList));
        // In favourites the heart asks for confirmation first, so the rows stay unchanged until
        // "Yes,delete it!" is tapped.
        heart(main, R.id.FavoritList, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(List.of("cat=گربه", "car=ماشین"), rows(main, R.id.FavoritList));
        textView(confirm.getWindow().getDecorView(), "Yes,delete it!").performClick();
        // car's row moved up but is not bound again before the tap
        heart(main, R.id.FavoritList, 1);
        confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        textView(confirm.getWindow().getDecorView(), "Yes,delete it!").performClick();
        // After both confirmations the list is empty, and reopening the tile shows the notice
        // again.
        assertEquals(List.of(), rows(main, R.id.FavoritList));

        openTile(main, 4);
        assertEquals(View.VISIBLE, main.findViewById(R.id.save_book_list_empty).getVisibility());
    }

    private static TextView textView(View view, String text) {
        // Searches depth-first and returns the first view in child order whose text equals text,
        // or null; contentEquals compares characters, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void heart(MainActivity main, int listId, int i) {
        // Taps fav_btn inside row i and idles, so the snackbar or dialog it posts is up before the
        // caller checks it.
        ViewGroup list = (ViewGroup) ((ViewGroup) main.findViewById(listId)).getChildAt(0);
        list.getChildAt(i).findViewById(R.id.fav_btn).performClick();
        TestSupport.idle();
    }
}
