/*
 * Once an ad is dismissed, asks the player activity held by the page-selection listener to set up
 * its player listeners again.
 */
package app.lorbero.listeners;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;

public class AdShownListener implements GoogleWithUnity.AdDismissListener {
    private final PageSelectedListener owner;

    public AdShownListener(PageSelectedListener owner) {

        this.owner = owner;
    }

    @Override
    public void onAdDismissed() {
        owner.player.initPlayerListeners();
    }
}
