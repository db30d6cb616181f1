// Stand-in for the downloader's request builder: fetch url into dir/fileName.
package e.e.m;

public class e_2 {
    public final String url;
    public final String dir;
    public final String fileName;

    public e_2(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
