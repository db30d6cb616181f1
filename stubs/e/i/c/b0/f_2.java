// Stand-in for a Firebase Storage reference: a path inside the storage.
package e.i.c.b0;

public class f_2 {
    public final String path;

    public f_2(String path) {
        this.path = path;
    }

    /** The child reference at a relative path. */
    public f_2 f(String child) {
        String tail = child.replaceAll("^/+|/+$", "");
        return new f_2(path.isEmpty() ? tail : path + "/" + tail);
    }
}
