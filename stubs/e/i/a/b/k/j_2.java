// Stand-in for the Play services TaskExecutors: the main-thread executor.
package e.i.a.b.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);

    private j_2() {
    }
}
