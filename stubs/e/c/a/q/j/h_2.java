// Stand-in for Glide's Target: the ImageView a request loads into.
package e.c.a.q.j;

import android.widget.ImageView;

public class h_2 {
    public final ImageView view;

    public h_2(ImageView view) {
        this.view = view;
    }
}
