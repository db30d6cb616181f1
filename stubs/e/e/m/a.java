// Stand-in for a downloader request: copies the address into dir/fileName on a background thread and tells
// its listeners on the main thread (n start/resume, o pause, p cancel, l progress, the d() listener result).
package e.e.m;

import android.os.Handler;
import android.os.Looper;

import d.a.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class a implements Runnable {
    public e.e.f_2 n;
    public e.e.d_2 o;
    public e.e.b_2 p;
    public e.e.e_2 l;
    private final e_2 request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private e.e.c_2 listener;
    private volatile int status = x.UNKNOWN;

    public a(e_2 request) {
        this.request = request;
    }

    /** Queues the transfer; returns its id. */
    public int d(e.e.c_2 listener) {
        this.listener = listener;
        status = x.QUEUED;
        int id = x.add(this);
        x.EXECUTOR.execute(this);
        return id;
    }

    public int status() {
        return status;
    }

    public synchronized void pause() {
        if (status != x.RUNNING) return;
        status = x.PAUSED;
        post(() -> { if (o != null) o.a(); });
    }

    public synchronized void resume() {
        if (status != x.PAUSED) return;
        status = x.RUNNING;
        notifyAll();
        post(() -> { if (n != null) n.a(); });
    }

    public synchronized void cancel() {
        if (status != x.QUEUED && status != x.RUNNING && status != x.PAUSED) return;
        status = x.CANCELLED;
        notifyAll();
        post(() -> { if (p != null) p.a(); });
    }

    /** Blocks while paused; false once cancelled. */
    private synchronized boolean proceed() throws InterruptedException {
        while (status == x.PAUSED) wait();
        return status != x.CANCELLED;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (status != x.QUEUED) return;
            status = x.RUNNING;
        }
        post(() -> { if (n != null) n.a(); });
        File file = new File(request.dir, request.fileName);
        try {
            file.getParentFile().mkdirs();
            URLConnection connection = new URL(request.url).openConnection();
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastReport = 0;
                int count;
                while (proceed() && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || done == total) {
                        lastReport = now;
                        report(done, total);
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            synchronized (this) {
                if (status == x.CANCELLED) return;
                status = x.FAILED;
            }
            file.delete();
            post(() -> listener.a(new e.e.a(e)));
            return;
        }
        synchronized (this) {
            if (status == x.CANCELLED) {
                file.delete();
                return;
            }
            status = x.COMPLETED;
        }
        post(listener::b);
    }

    private void report(long done, long total) {
        e.e.g_2 progress = new e.e.g_2(done, total > 0 ? total : Math.max(done, 1));
        post(() -> { if (l != null) l.a(progress); });
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
