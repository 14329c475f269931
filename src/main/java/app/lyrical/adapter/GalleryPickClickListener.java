/*
 * Responds to a tap on a gallery cell. If the editor's progress dialog exists and is not showing,
 * it clears the activity's picking flag, records the tapped position and opens the system image
 * picker for a result. Otherwise it replays the activity's animation on its creating view and asks
 * the user to wait.
 */
package app.lyrical.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.pribelio.videomaker.musicvideovideomaker.Activity.LyVideoEditorActivity;
import com.pribelio.videomaker.musicvideovideomaker.R;

public class GalleryPickClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public GalleryPickClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // A null progress dialog also falls into the wait branch, the same as a dialog that is
        // showing.
        if (adapter.pickListener.activity.progressDialog != null && !adapter.pickListener.activity.progressDialog.isShowing()) {
            LyVideoEditorActivity.isPickingImage = false;
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            int pos = position;
            try {
                // Stored before the picker starts, so the value is already set when the result
                // comes back to the activity.
                adapter.pickListener.activity.pickPosition = pos;
                adapter.pickListener.activity.startActivityForResult(pickIntent, 9162);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(adapter.pickListener.activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            try{
                if(adapter.pickListener.activity.animation !=null)
                    adapter.pickListener.activity.creatingView.startAnimation(adapter.pickListener.activity.animation);
            }catch (Exception e){
                // An exception from the animation step is printed, and the wait toast below still
                // shows.
                e.printStackTrace();
            }

            Toast.makeText( adapter.pickListener.activity, "Please Wait while Creating Video.", Toast.LENGTH_SHORT).show();
        }
    }
}
