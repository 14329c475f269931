// Stand-in for mobile-ffmpeg's FFmpeg (not served): executeAsync runs Debian's /usr/bin/ffmpeg with
// the given arguments on a background thread, hands its output lines to Config's callbacks and
// reports ffmpeg's return code to the ExecuteCallback on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong nextId = new AtomicLong(3000);

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long id = nextId.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int returnCode;
            try {
                List<String> command = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-nostdin"));
                command.addAll(Arrays.asList(arguments));
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    LogCallback log = Config.logCallback;
                    StatisticsCallback statistics = Config.statisticsCallback;
                    if (log != null) log.apply(new LogMessage(line));
                    // In this stub the Statistics passed on is always empty, and only output lines
                    // that start with frame= produce one; mobile-ffmpeg's Statistics carries
                    // values such as frame number, time, size, bitrate and speed.
                    if (statistics != null && line.startsWith("frame=")) statistics.apply(new Statistics());
                }
                returnCode = process.waitFor();
            } catch (Exception e) {
                e.printStackTrace();
                returnCode = 1;
            }
            final int code = returnCode;
            main.post(() -> callback.apply(id, code));
        }).start();
        return id;
    }
}
