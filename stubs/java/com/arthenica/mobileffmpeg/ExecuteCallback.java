// Stand-in for mobile-ffmpeg's ExecuteCallback (not served): told the execution id and ffmpeg's
// return code when an executeAsync run ends.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
