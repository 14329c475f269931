package com.pribelio.videomaker.musicvideovideomaker.Activity;

import cn.jzvd.Jzvd;

/**
 * The screens' first step on back: a Jzvd player in full screen or in a small window goes back to
 * its place; otherwise nothing happens.
 */
public class BackPressHandler {
    public static void handleBackPress() {
        Jzvd.backPress();
    }
}
