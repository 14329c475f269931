/*
 * Robolectric tests of the status-saver screen. The "type" extra chooses a folder under external
 * storage, and the screen lists its files in a picture tab and a video tab split by extension. The
 * tests also open a picture or video viewer from a list item, save a picture copy into a folder
 * named after the app, and reload both lists when the screen comes back to the front. Test files
 * hold their own name as bytes, so a saved copy can be checked byte for byte against the original
 * name.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.StatusSaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import app.status.gallery.PictureGalleryFragment;
import app.status.gallery.VideoGalleryFragment;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoDownloaderWATest {
    /**
     * Status folder for type "wa", which most tests fill or create.
     */
    private File wa;

    @Before
    public void setUp() {
        GoogleWithUnity.mInstance = null;
        wa = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /**
     * Creates missing parent folders first; the file's content is its name, which lets later
     * asserts compare copies without keeping extra data.
     */
    private static File put(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    private static ActivityController<ActivityVideoDownloaderWA> open(String type) {
        ActivityController<ActivityVideoDownloaderWA> c = Robolectric.buildActivity(ActivityVideoDownloaderWA.class,
                new Intent().putExtra("type", type)).setup();
        // Idles the main looper so list loading that the activity posts during setup finishes
        // before any assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Searches the attached fragments for the first one of the given class; if none is found it
     * throws an AssertionError naming that class, so a missing page fails the test directly.
     */
    private static <T extends Fragment> T page(ActivityVideoDownloaderWA a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void tabsPageToTheirLists() {
        ActivityVideoDownloaderWA a = open("wa").get();
        assertEquals(2, a.tabLayout.getTabCount());
        // Both tab labels end with a trailing space, and the asserts expect it exactly.
        assertEquals("Image ", a.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Video ", a.tabLayout.getTabAt(1).getText().toString());
        // Checks both directions: selecting a tab moves the pager, and moving the pager selects
        // the matching tab.
        a.tabLayout.getTabAt(1).select();
        assertEquals(1, a.viewPager.getCurrentItem());
        a.viewPager.setCurrentItem(0);
        assertEquals(0, a.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void typePicksFolderAndTabsSplitByExtension() throws Exception {
        // Each pair is a type extra and the folder it should read; the unknown type "other" falls
        // back to the same WhatsApp folder as "wa".
        String[][] cases = {{"wa", "WhatsApp"}, {"GB", "GWAActivity"}, {"bu", "WhatsApp Business"},
                {"pa", "parallel_intl/0/WhatsApp"}, {"other", "WhatsApp"}};
        for (String[] c : cases) {
            File dir = new File(Environment.getExternalStorageDirectory(), c[1] + "/Media/.Statuses");
            File jpg = put(dir, "a.jpg"), png = put(dir, "b.png"), mp4 = put(dir, "c.mp4");
            // The .txt file must appear in neither list, so only the image and video extensions
            // are picked up.
            put(dir, "d.txt");
            ActivityVideoDownloaderWA a = open(c[0]).get();
            // Picture order is not fixed by the test, so both sides are compared as sets; the
            // video list has a single entry and is compared as a list.
            assertEquals(c[0], new HashSet<>(Arrays.asList(jpg.getAbsolutePath(), png.getAbsolutePath())),
                    new HashSet<>(page(a, PictureGalleryFragment.class).mediaPaths));
            assertEquals(c[0], Arrays.asList(mp4.getAbsolutePath()), page(a, VideoGalleryFragment.class).mediaPaths);
            assertEquals(View.GONE, page(a, VideoGalleryFragment.class).emptyLayout.getVisibility());
            // Empties the folder after each case, because "wa" and "other" share one folder and
            // leftovers would add files to the later case.
            for (File f : dir.listFiles()) f.delete();
        }
    }

    @Test
    public void emptyOrMissingFolderShowsNoStatus() {
        // The first pass runs with the folder missing; mkdirs then creates it, so the second pass
        // runs with it present but empty, and both must show the empty state.
        for (int i = 0; i < 2; i++) {
            ActivityVideoDownloaderWA a = open("wa").get();
            assertEquals(View.VISIBLE, page(a, PictureGalleryFragment.class).emptyLayout.getVisibility());
            assertEquals(View.GONE, page(a, PictureGalleryFragment.class).recyclerView.getVisibility());
            assertEquals(View.VISIBLE, page(a, VideoGalleryFragment.class).statusText.getVisibility());
            assertEquals(0, page(a, VideoGalleryFragment.class).adapter.getItemCount());
            wa.mkdirs();
        }
    }

    @Test
    public void pictureOpensViewerAtItAndSaves() throws Exception {
        // A video sits in the same folder, and indexOf finds the picture's position, so the test
        // does not depend on how the list is sorted.
        put(wa, "0.mp4");
        put(wa, "a.jpg");
        File b = put(wa, "b.png");
        ActivityVideoDownloaderWA a = open("wa").get();
        PictureGalleryFragment pictures = page(a, PictureGalleryFragment.class);
        int at = pictures.mediaPaths.indexOf(b.getAbsolutePath());
        View item = pictures.recyclerView.findViewHolderForAdapterPosition(at).itemView;
        item.findViewById(R.id.imageView).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Robolectric only records the started intent, so the viewer is built here from that
        // intent to check where it opens.
        ActivityVideoDownloaderWAImage viewer = Robolectric.buildActivity(ActivityVideoDownloaderWAImage.class, next).setup().get();
        assertEquals(at, viewer.viewPager.getCurrentItem());
        assertEquals(b, viewer.pictures.get(at));

        // Clicking the save button copies the file into a folder under external storage named by
        // the app_name string, and a toast names the full path of the copy.
        item.findViewById(R.id.imgBdon).performClick();
        File copy = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/b.png");
        assertArrayEquals("b.png".getBytes(), Files.readAllBytes(copy.toPath()));
        assertEquals("Saved to " + copy.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveOfVanishedPictureSaysSoAndLeavesNoCopy() throws Exception {
        File a = put(wa, "a.jpg");
        ActivityVideoDownloaderWA screen = open("wa").get();
        // The file is removed after the list has loaded, so the list still holds a path that no
        // longer exists when save is pressed.
        a.delete();
        page(screen, PictureGalleryFragment.class).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgBdon).performClick();
        assertEquals("Could not save the picture.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), screen.getString(R.string.app_name) + "/a.jpg").exists());
    }

    @Test
    public void videoOpensPlayingViewer() throws Exception {
        File mp4 = put(wa, "c.mp4");
        ActivityVideoDownloaderWA a = open("wa").get();
        a.tabLayout.getTabAt(1).select();
        // Idling after the tab switch lets the video page lay out its items before the holder at
        // position 0 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        page(a, VideoGalleryFragment.class).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoThumb).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        ActivityVideoDownloaderWAVideo viewer = Robolectric.buildActivity(ActivityVideoDownloaderWAVideo.class, next).setup().get();
        ShadowVideoView video = shadowOf(viewer.videoView);
        assertEquals(mp4.getAbsolutePath(), video.getVideoURIString());
        // START shows the viewer both set the file's path as the video and began playback during
        // setup.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void returningReloadsLists() throws Exception {
        // The folder exists but is empty when the screen opens; files are added only afterwards,
        // so the counts of one can come only from a reload.
        wa.mkdirs();
        ActivityController<ActivityVideoDownloaderWA> c = open("wa");
        put(wa, "a.jpg");
        put(wa, "c.mp4");
        // The pass through restart and resume is what brings the screen back to the front, and the
        // reload has to happen during it.
        c.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(c.get(), PictureGalleryFragment.class).adapter.getItemCount());
        assertEquals(1, page(c.get(), VideoGalleryFragment.class).adapter.getItemCount());
        assertEquals(View.VISIBLE, page(c.get(), PictureGalleryFragment.class).recyclerView.getVisibility());
    }
}
