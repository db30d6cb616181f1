// Stand-in for JiaoZiVideoPlayer's JzvdStd: the standard player view (all work in Jzvd).
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds none of the library's extra controls.
 */
public class JzvdStd extends Jzvd {
    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
