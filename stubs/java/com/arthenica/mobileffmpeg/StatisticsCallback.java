// Stand-in for mobile-ffmpeg's StatisticsCallback (not served): told of each progress line.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
