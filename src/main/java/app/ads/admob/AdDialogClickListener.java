/*
 * Dialog button listener built from an ad manager; onClick receives the dialog and the pressed
 * button's index.
 */
package app.ads.admob;

import android.content.DialogInterface;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

public class AdDialogClickListener implements DialogInterface.OnClickListener {

    public AdDialogClickListener(GoogleWithUnity adManager) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
