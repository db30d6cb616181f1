// Stand-in for the downloader's progress: o bytes done of p bytes in all.
package e.e;

public class g_2 {
    public final long o;
    public final long p;

    public g_2(long o, long p) {
        this.o = o;
        this.p = p;
    }
}
