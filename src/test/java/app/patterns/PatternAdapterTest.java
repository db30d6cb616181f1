/*
 * Checks how PatternAdapter binds rows against files on disk. The test writes a 30x20 JPEG and an
 * empty .ogg for pattern p1 under the unzip directory, then lets a RecyclerView lay out rows for
 * p1 and p2. Row 0 must show that bitmap and give its audio player a MediaPlayerHolder aimed at
 * the .ogg's file Uri. Row 1, whose files were never written, must keep no drawable and no player
 * adapter.
 */
package app.patterns;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import common.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A row whose files exist shows the picture and targets its .ogg; a row without files stays empty. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternAdapterTest {

    @Before
    public void setUp() {
        // Clears sign-in, stored documents and night mode so state left by an earlier test cannot
        // fill or empty these rows.
        TestSupport.reset();
    }

    @Test
    public void rowWithFilesShowsPictureAndAudio() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The nested path is where the adapter finds pattern p1's files; written anywhere else,
        // row 0 would stay as empty as row 1.
        File dir = new File(Utils.getUnzipDirPath(activity), "lesson1/potcost/lesson1/p1");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p1.jpeg"))) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File ogg = new File(dir, "p1.ogg");
        // An empty file is enough, because the test only compares the player's target Uri and
        // never plays it.
        ogg.createNewFile();

        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // "p2" has no files on disk, which gives the empty row to contrast with row 0.
        list.setAdapter(new PatternAdapter(activity, List.of("p1", "p2")));

        // The list's first child holds the row views, one per pattern name, so two are expected.
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        assertEquals(2, rows.getChildCount());
        ImageView picture = rows.getChildAt(0).findViewById(R.id.list_image);
        // A width of 30 ties the shown drawable to the bitmap written above rather than to any
        // other image.
        assertEquals(30, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        AudioSenseiPlayerView player = rows.getChildAt(0).findViewById(R.id.audio_player);
        assertEquals(Uri.fromFile(ogg), ((com.rygelouv.audiosensei.player.MediaPlayerHolder) player.mPlayerAdapter).mTarget);
        // The second row has nothing to load, so both its picture and its player adapter must stay
        // null.
        assertNull(((ImageView) rows.getChildAt(1).findViewById(R.id.list_image)).getDrawable());
        assertNull(((AudioSenseiPlayerView) rows.getChildAt(1).findViewById(R.id.audio_player)).mPlayerAdapter);
    }
}
