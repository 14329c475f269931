// Stand-in for mobile-ffmpeg's Config (not served): holds the global log and statistics callbacks
// that FFmpeg.executeAsync feeds.
package com.arthenica.mobileffmpeg;

public class Config {
    static LogCallback logCallback;
    static StatisticsCallback statisticsCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
