// Stand-in for Glide's RequestBuilder: loads a File or Bitmap into an ImageView and tells the listener.
package e.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class h_2 {
    public final Context context;
    public Object model;
    public boolean centerCrop;
    public boolean skipMemoryCache;
    public e.c.a.q.f_2 options;
    public e.c.a.q.e_2 listener;

    public h_2(Context context) {
        this.context = context;
    }

    /** load */
    public h_2 z(Object model) {
        this.model = model;
        return this;
    }

    public h_2 load(File file) {
        return z(file);
    }

    /** centerCrop */
    public h_2 b() {
        centerCrop = true;
        return this;
    }

    /** apply(options) */
    public h_2 a(e.c.a.q.f_2 options) {
        this.options = options;
        return this;
    }

    /** listener */
    public h_2 s(e.c.a.q.e_2 listener) {
        this.listener = listener;
        return this;
    }

    /** skipMemoryCache (no memory cache is kept here, so every load decodes afresh) */
    public h_2 r(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public void into(ImageView view) {
        y(view);
    }

    /** into: decodes the model, sets it on the view and tells the listener. */
    public void y(ImageView view) {
        e.c.a.q.j.h_2 target = new e.c.a.q.j.h_2(view);
        Bitmap bitmap = model instanceof Bitmap ? (Bitmap) model
                : model instanceof File && ((File) model).isFile() ? BitmapFactory.decodeFile(((File) model).getPath())
                : null;
        if (bitmap == null) {
            e.c.a.m.s.r error = new e.c.a.m.s.r("Failed to load resource: " + model);
            if (listener == null || !listener.b(error, model, target, true)) {
                view.setImageDrawable(null);
            }
            return;
        }
        if (listener == null || !listener.a(bitmap, model, target, e.c.a.m.a.LOCAL, true)) {
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageBitmap(bitmap);
        }
    }
}
