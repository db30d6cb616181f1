// Stand-in for the downloader's progress listener.
package e.e;

public interface e_2 {
    void a(g_2 progress);
}
