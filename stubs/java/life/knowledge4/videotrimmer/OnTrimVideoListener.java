// Stand-in for K4LVideoTrimmer's result listener (not served): getResult receives the trimmed file.
package life.knowledge4.videotrimmer;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(Uri uri);
}
