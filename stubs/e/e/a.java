// Stand-in for the downloader's error: what made the transfer fail.
package e.e;

public class a {
    public final Exception cause;

    public a(Exception cause) {
        this.cause = cause;
    }
}
