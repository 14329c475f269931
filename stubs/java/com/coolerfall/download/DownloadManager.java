/*
 * Stand-in for the download manager's DownloadManager (the library is not served): downloads each
 * added request to its file with OkHttp on a thread pool (highest priority first), retries failed
 * attempts, reports start, progress, retry, success and failure on the main thread, and cancels by id
 * (a canceled download stops, removes its partial file and reports nothing more).
 */
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private final Handler main;
    private final OkHttpDownloader downloader;
    private final ThreadPoolExecutor executor;
    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    DownloadManager(Builder builder) {
        main = new Handler(builder.context.getMainLooper());
        downloader = builder.downloader;
        executor = new ThreadPoolExecutor(builder.threadPoolSize, builder.threadPoolSize, 0L,
                TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
    }

    /**
     * Each call here gets a new id and a new task, even when the same URL is already downloading;
     * the library's add returns -1 for a request that is already in progress.
     */
    public int add(DownloadRequest request) {
        request.id = ids.incrementAndGet();
        requests.put(request.id, request);
        executor.execute(new Task(request));
        return request.id;
    }

    public boolean cancel(int downloadId) {
        DownloadRequest request = requests.remove(downloadId);
        if (request != null) {
            request.canceled = true;
        }
        return request != null;
    }

    public void release() {
        for (DownloadRequest request : requests.values()) {
            request.canceled = true;
        }
        requests.clear();
        executor.shutdownNow();
    }

    private class Task implements Runnable, Comparable<Task> {
        final DownloadRequest r;

        Task(DownloadRequest r) {
            this.r = r;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.r.priority.compareTo(r.priority);
            return byPriority != 0 ? byPriority : r.id - other.r.id;
        }

        @Override
        public void run() {
            for (int attempt = 0; !r.canceled; attempt++) {
                int code = 0;
                String message;
                try (Response response = downloader.get(r.uri.toString())) {
                    if (response.isSuccessful()) {
                        save(response.body());
                        break;
                    }
                    code = response.code();
                    message = response.message();
                } catch (IOException e) {
                    message = e.toString();
                }
                if (r.canceled) {
                    break;
                }
                if (code != 0 || attempt >= r.retryTime) {
                    final int status = code;
                    final String error = message;
                    finish(new Runnable() {
                        public void run() {
                            r.callback.onFailure(r.id, status, error);
                        }
                    });
                    break;
                }
                post(new Runnable() {
                    public void run() {
                        r.callback.onRetry(r.id);
                    }
                });
                try {
                    Thread.sleep(r.retryInterval);
                } catch (InterruptedException e) {
                    r.canceled = true;
                }
            }
            if (r.canceled) {
                new File(r.destinationFilePath).delete();
            }
        }

        private void save(ResponseBody body) throws IOException {
            final long total = body.contentLength();
            post(new Runnable() {
                public void run() {
                    r.callback.onStart(r.id, total);
                }
            });
            long written = 0, last = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(r.destinationFilePath)) {
                byte[] buffer = new byte[8192];
                for (int n; !r.canceled && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    long now = System.nanoTime() / 1000000L;
                    if (now - last >= r.progressInterval) {
                        last = now;
                        progress(written, total);
                    }
                }
            }
            if (!r.canceled) {
                progress(written, total);
                finish(new Runnable() {
                    public void run() {
                        r.callback.onSuccess(r.id, r.destinationFilePath);
                    }
                });
            }
        }

        /**
         * The last report: the request leaves the list as it is delivered, so a cancel until then
         * stops it and a later cancel or release spares it.
         */
        private void finish(final Runnable callback) {
            post(new Runnable() {
                public void run() {
                    if (requests.remove(r.id) != null) {
                        callback.run();
                    }
                }
            });
        }

        private void progress(final long written, final long total) {
            post(new Runnable() {
                public void run() {
                    r.callback.onProgress(r.id, written, total);
                }
            });
        }

        private void post(final Runnable callback) {
            main.post(new Runnable() {
                public void run() {
                    if (!r.canceled) {
                        callback.run();
                    }
                }
            });
        }
    }

    public static class Builder {
        private Context context;
        private OkHttpDownloader downloader;
        private int threadPoolSize = 3;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder downloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
