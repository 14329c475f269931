/*
 * Asks for confirmation before deleting a saved video shown by an ImageAdapter row. On confirm it
 * deletes the file whose path is img_thumbnails at this position, removes that entry and refreshes
 * the adapter; cancel only closes the dialog. The list changes only if the file delete succeeds.
 */
package app.lyrical.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;
import java.io.PrintStream;

public class DeleteVideoClickListener implements View.OnClickListener {
    private final ImageAdapter owner;
    private final int position;

    public DeleteVideoClickListener(ImageAdapter imageAdapter, int position) {

        this.owner = imageAdapter;
        this.position = position;
    }

    /**
     * Positive-button handler; as an inner class it reads owner and position from the enclosing
     * listener.
     */
    private class ConfirmDeleteListener implements DialogInterface.OnClickListener {
        private ConfirmDeleteListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                // The path must be non-null, non-blank and name an existing file; otherwise
                // nothing is deleted and the dialog just closes.
                if (owner.img_thumbnails.get(position) != null) {
                    if (!owner.img_thumbnails.get(position).trim().isEmpty()) {
                        if (new File(owner.img_thumbnails.get(position)).exists()) {
                            File file = new File(owner.img_thumbnails.get(position));
                            if (file.exists()) {
                                if (file.delete()) {
                                    try {
                                        // position was captured when the row was bound, so it must
                                        // still refer to the same entry when the user confirms.
                                        if (owner.img_thumbnails.size() > position) {
                                            owner.img_thumbnails.remove(position);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    owner.notifyDataSetChanged();
                                } else {
                                    // A failed delete only logs the path; the list and adapter
                                    // stay as they were.
                                    PrintStream printStream = System.out;
                                    printStream.println("file not Deleted :" + owner.img_thumbnails.get(position));
                                }
                            }
                        }
                    }
                }
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class CancelDeleteListener implements DialogInterface.OnClickListener {
        private CancelDeleteListener() {

        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle("Are you sure want to delete this video?");
        // Cancelable lets the back button close the dialog without deleting.
        builder.setCancelable(true);
        builder.setPositiveButton(owner.activity.getString(R.string.positive), new ConfirmDeleteListener());
        builder.setNegativeButton(owner.activity.getString(R.string.negative), new CancelDeleteListener());
        builder.create();
        builder.show();
    }
}
