// Stand-in for JiaoZiVideoPlayer's JZDataSource (short name): the video's address and title.
package d.a;

public class s {
    public final String url;
    public final String title;

    public s(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
