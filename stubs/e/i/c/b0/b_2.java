// Stand-in for Firebase Storage: objects live under the address given by the system property storage.base.url.
package e.i.c.b0;

public class b_2 {
    public static final String BASE_URL_PROPERTY = "storage.base.url";
    private static final b_2 INSTANCE = new b_2();

    /** The default storage. */
    public static b_2 a() {
        return INSTANCE;
    }

    /** The root reference. */
    public f_2 c() {
        return new f_2("");
    }
}
