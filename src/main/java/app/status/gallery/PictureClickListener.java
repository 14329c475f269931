/*
 * Copies a status picture, given as a file Uri, into a folder named after the app on external
 * storage when its button is tapped, and reports the saved path or the failure in a toast. The
 * copy runs on the calling thread in a single pass.
 */
package app.status.gallery;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The action button of one status picture: copies the picture into the app's own folder.
 */
public class PictureClickListener implements View.OnClickListener {

    public final PictureGalleryFragment.PictureAdapter adapter;
    public final Uri uri;

    public PictureClickListener(PictureGalleryFragment.PictureAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        File source = new File(uri.getPath());
        // The folder is <external storage>/<app name>; mkdirs does nothing when it already exists,
        // and if it cannot be created the failure shows up when the output stream opens.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + view.getContext().getString(R.string.app_name));
        dir.mkdirs();
        // The copy keeps the source's file name, so saving a picture with the same name again
        // overwrites the earlier copy.
        File target = new File(dir, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            Toast.makeText(view.getContext(), "Saved to " + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception from opening, reading or writing ends here, after try-with-resources
            // has closed whichever streams were opened.
            Toast.makeText(view.getContext(), "Could not save the picture.", Toast.LENGTH_SHORT).show();
        }
    }
}
