// Stand-in for Firebase Storage's background executor.
package e.i.c.b0;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class g_2 {
    public static final Executor c = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "storage");
        thread.setDaemon(true);
        return thread;
    });
}
