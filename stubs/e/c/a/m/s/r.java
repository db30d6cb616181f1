// Stand-in for Glide's GlideException: why a load failed.
package e.c.a.m.s;

public class r extends Exception {
    public r(String message) {
        super(message);
    }
}
