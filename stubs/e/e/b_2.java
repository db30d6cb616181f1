// Stand-in for the downloader's cancel listener.
package e.e;

public interface b_2 {
    void a();
}
