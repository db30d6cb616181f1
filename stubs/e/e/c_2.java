// Stand-in for the downloader's result listener: a(error) on failure, b() on completion.
package e.e;

public interface c_2 {
    void a(e.e.a error);

    void b();
}
