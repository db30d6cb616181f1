// Stand-in for the downloader: the requests by id, their status, pause, resume and cancel.
package d.a;

import e.e.m.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class x {
    public static final int UNKNOWN = 0, QUEUED = 1, RUNNING = 2, PAUSED = 3, COMPLETED = 4, CANCELLED = 5, FAILED = 6;
    public static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Integer, a> REQUESTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public static int add(a request) {
        int id = NEXT_ID.getAndIncrement();
        REQUESTS.put(id, request);
        return id;
    }

    /** Status of a request; UNKNOWN for an id never given. */
    public static int g(int id) {
        a request = REQUESTS.get(id);
        return request == null ? UNKNOWN : request.status();
    }

    /** Pause. */
    public static void p(int id) {
        a request = REQUESTS.get(id);
        if (request != null) request.pause();
    }

    /** Resume. */
    public static void r(int id) {
        a request = REQUESTS.get(id);
        if (request != null) request.resume();
    }

    /** Cancel. */
    public static void a(int id) {
        a request = REQUESTS.get(id);
        if (request != null) request.cancel();
    }
}
