/*
 * Robolectric tests of the short-video list screen, run against the local server process that
 * ServerStandIn starts. Each test first resets the static state that outlives a test in the same
 * JVM: the ad singleton, the shared video list and the paging flags. Each test then opens the
 * screen with open(), waits for the first rows, and checks one of three things: the layout of ad
 * slots and feed items, appending the next batch when the last item binds, or a tap opening the
 * player.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.ServerStandIn;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lyrical.adapter.VideoListAdapter.VideoViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ActivityShortVideoListTest {

    /**
     * The Constant fields and GoogleWithUnity.mInstance are static, so without this reset one
     * test's loaded videos, load count or ad state would carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        GoogleWithUnity.mInstance = null;
        Constant.videos = new ArrayList<>();
        Constant.canLoad = true;
        Constant.loadCount = 0;
        Constant.fetchEnabled = true;
    }

    /** Opens the list as a new feed user and waits for the first batch to show. */
    static ActivityShortVideoList open() throws Exception {
        // System.nanoTime makes each stored id differ, so every call registers as a separate user
        // rather than reusing an earlier test's feed.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserId", 0).edit()
                .putString("mxuserid", "short-" + System.nanoTime()).commit();
        ActivityShortVideoList list = Robolectric.buildActivity(ActivityShortVideoList.class).setup().get();
        // idleUntil gives up after thirty seconds and returns false, so the assertTrue fails the
        // test if more than four rows never appear.
        assertTrue(ServerStandIn.idleUntil(() -> list.RvVideoList.getChildCount() > 4));
        return list;
    }

    static VideoViewHolder holder(ActivityShortVideoList list, int position) {
        return (VideoViewHolder) list.RvVideoList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsFeedItemsWithNamesThumbnailsAndAdSlots() throws Exception {
        ActivityShortVideoList list = open();
        VideoViewHolder ad = holder(list, 0), item = holder(list, 2);

        // Position 0 is an ad slot: its card is hidden and the slot spans the full RecyclerView
        // width, while a feed item such as position 2 takes half the width.
        assertEquals(View.GONE, ad.cardView.getVisibility());
        assertEquals(list.RvVideoList.getWidth(), ad.itemView.getWidth());
        // A span size of 2 at position 15 means that slot fills a whole row of the two-column
        // grid, as an ad slot does.
        assertEquals(2, list.gridLayoutManager.getSpanSizeLookup().getSpanSize(15));
        assertEquals("Chen", item.usernameText.getText().toString());
        assertEquals(list.RvVideoList.getWidth() / 2, item.itemView.getWidth());
        assertTrue(ServerStandIn.idleUntil(() -> item.thumbnailImage.getDrawable() != null));
    }

    @Test
    public void bindingLastItemAppendsNextBatch() throws Exception {
        ActivityShortVideoList list = open();

        // Position 7 is the last item of the first batch, so binding it triggers the next load;
        // the count of 16 and the name at index 8 show a second batch was appended after the first
        // eight.
        list.RvVideoList.scrollToPosition(7);
        assertTrue(ServerStandIn.idleUntil(() -> list.adapter.getItemCount() == 16));
        assertEquals("Ivo", Constant.videos.get(8).user);
    }

    @Test
    public void tapOpensPlayerAtPositionAfterInterstitial() throws Exception {
        ActivityShortVideoList list = open();

        // mInstance was reset in setUp, so ads are off and the interstitial step releases its
        // listener at once; the started activity and the null dismissListener show the click went
        // through that step before opening the player at index 3.
        holder(list, 3).cardView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityLorbeRo.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("position", -1));
        assertNull(GoogleWithUnity.getInstance().dismissListener);
    }
}
