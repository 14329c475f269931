/*
 * Stand-in for the download manager's DownloadRequest (the library is not served): one URL to
 * save to a file, with its retries, progress interval, priority and callback.
 */
package com.coolerfall.download;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DownloadRequest {
    final Uri uri;
    final int retryTime;
    final long retryInterval, progressInterval;
    final Priority priority;
    final String destinationFilePath;
    final DownloadCallback callback;
    int id;
    volatile boolean canceled;

    DownloadRequest(Builder builder) {
        uri = builder.uri;
        retryTime = builder.retryTime;
        retryInterval = builder.retryInterval;
        progressInterval = builder.progressInterval;
        priority = builder.priority;
        destinationFilePath = builder.destinationFilePath;
        callback = builder.callback;
    }

    public static class Builder {
        private Uri uri;
        private int retryTime;
        private long retryInterval, progressInterval = 100;
        private Priority priority = Priority.NORMAL;
        private String destinationFilePath;
        private DownloadCallback callback;

        public Builder url(Uri uri) {
            String scheme = uri.getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                throw new IllegalArgumentException("url should start with http or https");
            }
            this.uri = uri;
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            retryInterval = millis(interval, unit);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            progressInterval = millis(interval, unit);
            return this;
        }

        private static long millis(long interval, TimeUnit unit) {
            long millis = unit.toMillis(interval);
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("interval too large");
            }
            return millis;
        }

        public Builder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /** Network types are left to the system: the download runs on whatever network is up. */
        public Builder allowedNetworkTypes(int types) {
            return this;
        }

        public Builder destinationFilePath(String path) {
            if (new File(path).isDirectory()) {
                throw new IllegalArgumentException("destinationFilePath cannot be a directory");
            }
            destinationFilePath = path;
            return this;
        }

        public Builder downloadCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
