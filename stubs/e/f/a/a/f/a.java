// Stand-in for JcPlayer's JcAudio (short name): one playlist item.
package e.f.a.a.f;

import e.f.a.a.e.b_2;

public class a {
    public final String title;
    public final int position;
    public final String path;
    public final b_2 origin;

    public a(String title, int position, String path, b_2 origin) {
        this.title = title;
        this.position = position;
        this.path = path;
        this.origin = origin;
    }
}
