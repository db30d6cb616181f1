// Stand-in for the downloader's start-or-resume listener.
package e.e;

public interface f_2 {
    void a();
}
