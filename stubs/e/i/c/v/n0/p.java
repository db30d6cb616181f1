// Stand-in for Firestore's executors: b runs a listener directly (the store already delivers on the main thread).
package e.i.c.v.n0;

import java.util.concurrent.Executor;

public final class p {
    public static final Executor b = Runnable::run;
}
