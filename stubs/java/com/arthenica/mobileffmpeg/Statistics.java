// Stand-in for mobile-ffmpeg's Statistics (not served): marks one ffmpeg progress line
// ("frame=..."); the app's callbacks read nothing from it.
package com.arthenica.mobileffmpeg;

public class Statistics {
}
