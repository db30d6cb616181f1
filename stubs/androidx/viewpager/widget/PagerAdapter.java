// Stand-in for androidx PagerAdapter: the long names, mapped onto the short-named c.z.a.a.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter extends c.z.a.a {
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    @Override
    public final int b() {
        return getCount();
    }

    @Override
    public final Object d(ViewGroup container, int position) {
        return instantiateItem(container, position);
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        destroyItem(container, position, object);
    }

    @Override
    public final boolean e(View view, Object object) {
        return isViewFromObject(view, object);
    }
}
