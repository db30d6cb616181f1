/*
 * Static helpers that build folder paths in the app's private storage, format download progress in
 * megabytes and load a font from the assets.
 */
package common.util;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.Locale;

/**
 * The app's storage folders, the download progress text and the bundled font.
 */
public class Utils {

    /**
     * Folder that downloads are saved in, with a trailing separator: "<data dir>/app_EssentialWords/".
     */
    public static String getDownloadDirPath(Context context) {
        return context.getDir("EssentialWords", Context.MODE_PRIVATE).getAbsolutePath() + File.separator;
    }

    /**
     * Folder that lesson zips are unzipped into: "<data dir>/app_UnzipWords/unzip".
     */
    public static String getUnzipDirPath(Context context) {
        // getDir creates the app_UnzipWords folder if it is missing, but the unzip subfolder is
        // only named here. The path has no trailing separator, so callers add one.
        return context.getDir("UnzipWords", Context.MODE_PRIVATE).getAbsolutePath() + File.separator + "unzip";
    }

    /**
     * Downloaded and total size in megabytes, e.g. "1.25 MB / 4.00 MB".
     */
    public static String getProgressText(long downloaded, long total) {
        // Locale.US keeps the decimal separator a period whatever the device locale. For example,
        // 1310720 bytes / 1048576.0 gives 1.25.
        return String.format(Locale.US, "%.2f MB / %.2f MB", downloaded / 1048576.0, total / 1048576.0);
    }

    public static Typeface getFont(Context context) {
        // A new Typeface is created from the asset on every call, with no caching here.
        return Typeface.createFromAsset(context.getAssets(), "iranian_sans.ttf");
    }
}
