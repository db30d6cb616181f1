// Stand-in for the downloader's pause listener.
package e.e;

public interface d_2 {
    void a();
}
