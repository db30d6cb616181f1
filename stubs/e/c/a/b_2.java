// Stand-in for Glide (short name): d(context) is with(context).
package e.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class b_2 extends Glide {
    public static RequestManager d(Context context) {
        return with(context);
    }
}
