/*
 * Tests LyPreviewVideoActivity against ServerStandIn. The preview plays the template's preview
 * URL. Create and download first fetch the template video into the hidden temp folder, then call
 * for the template options, then open LyVideoEditorActivity. Errors, low space, no network and
 * back each stop that path. setUp logs in and stores the token, then sets Utils.lyricalVideoModel,
 * the static template the activity is built from, so tests change the template or cache a file
 * before open().
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.ServerStandIn;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LoginModel;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyricalVideoModel;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import app.prefs.core.util.AuthUtils;
import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class LyPreviewVideoActivityTest {
    /**
     * dir is the temp folder the video is downloaded into, and file is where template_1.mp4 lands
     * in it.
     */
    private File dir, file;

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        GoogleWithUnity.mInstance = null;
        // Logs in synchronously with execute(), so the access token is stored as "<type> <token>"
        // before any activity starts.
        LoginModel login = APIClientLyrical.getInterface().login_api(new HashMap<>(), Utils.secretKey).execute().body();
        AuthUtils.putString(Utils.accessTokenKey, login.getTokenType() + " " + login.getAccessToken());
        template("1");
        // The external storage state is set to mounted so that the paths built below can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = new File(Environment.getExternalStorageDirectory(), "Lyrical Video Maker/.Temp_Video");
        file = new File(dir, "template_1.mp4");
    }

    /**
     * Only the id varies between tests; vurl also names the downloaded file, as none.mp4 and
     * template_1.mp4 show.
     */
    private static void template(String id) {
        Utils.lyricalVideoModel = new LyricalVideoModel();
        Utils.lyricalVideoModel.setId(id);
        Utils.lyricalVideoModel.setPurl("preview_1.mp4");
        Utils.lyricalVideoModel.setVthumb("thumb_red.png");
        Utils.lyricalVideoModel.setVurl("template_1.mp4");
    }

    private static LyPreviewVideoActivity open() {
        return Robolectric.buildActivity(LyPreviewVideoActivity.class).setup().get();
    }

    private void assertDownloaded() throws Exception {
        // The downloaded bytes must equal the server's own copy of the template video.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/media/template_1.mp4")), Files.readAllBytes(file.toPath()));
    }

    private void cached() throws Exception {
        // Puts a one-byte file where the download would land. mkdirs must create the folder, so
        // this runs before anything else makes it. The byte 7 shows later whether the file was
        // overwritten.
        assertTrue(dir.mkdirs());
        Files.write(file.toPath(), new byte[] {7});
    }

    private static void space(int mb) {
        // Robolectric's ShadowStatFs uses 4096-byte blocks, so 256 available blocks make 1 MB and
        // space(101) reports 101 MB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, mb * 256);
    }

    private static String toast() throws Exception {
        // Waits for any toast at all, because failures are reported only after the network call
        // returns.
        assertTrue(ServerStandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The editor gets every option of the template as the server serves it. */
    private void assertEditor(LyPreviewVideoActivity activity, String id) throws Exception {
        // The editor starts only after the options call answers, so the test waits for it.
        assertTrue(ServerStandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(LyVideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        // Expected values come from the server's JSON for this id, with its {server} placeholder
        // filled with ServerStandIn.ADDRESS and the first entry of data taken.
        JsonObject options = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/video/" + id + ".json")))
                .replace("{server}", ServerStandIn.ADDRESS.toString())).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        // Pairs of a JSON field and an extra name: even indexes are the option fields and odd ones
        // the extras they must arrive under, so imglist maps to image_list and colorkeyrand to
        // colorkey_rand.
        String[] keys = ("total_image total_image imglist image_list imgratio image_ratio video_resolution video_resolution ff_cmd ff_cmd"
                + " ff_cmd_video ff_cmd_video ff_cmd_user ff_cmd_user duration duration colorkeyrand colorkey_rand").split(" ");
        for (int i = 0; i < keys.length; i += 2) {
            assertEquals(keys[i], options.get(keys[i]).getAsString(), editor.getStringExtra(keys[i + 1]));
        }
        // Besides the options, the editor receives the preview URL, the downloaded file's path and
        // the template file name.
        assertEquals(Utils.lyricalVideoModel.getPurl(), editor.getStringExtra("opt_video"));
        assertEquals(file.getPath(), editor.getStringExtra("picturePath"));
        assertEquals("template_1.mp4", editor.getStringExtra("video_title"));
    }

    @Test
    public void previewPlaysModelPreviewUrl() {
        LyPreviewVideoActivity activity = open();
        assertEquals(Utils.lyricalVideoModel.getPurl(), activity.videoView.jzDataSource.getCurrentUrl().toString());
        // The player prepares the preview URL, not the template video that is downloaded later.
        assertEquals(Jzvd.STATE_PREPARING, activity.videoView.state);
    }

    @Test
    public void createDownloadsTemplateThenOpensEditor() throws Exception {
        LyPreviewVideoActivity activity = open();
        activity.createButton.performClick();
        // The dialog shows "0 %" before any bytes arrive; the download and the options call then
        // both finish before the editor opens.
        assertTrue(activity.progressDialog.isShowing());
        assertEquals("0 %", activity.percentText.getText().toString());
        assertEditor(activity, "1");
        assertDownloaded();
        // A .nomedia file is written into the temp folder along with the video, and the dialog is
        // closed afterwards.
        assertTrue(new File(dir, ".nomedia").exists());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void createWithFileThereSkipsDownload() throws Exception {
        template("6");
        cached();
        LyPreviewVideoActivity activity = open();
        activity.createButton.performClick();
        // The cached file makes create skip the dialog and the download, and its single byte
        // survives.
        assertFalse(activity.progressDialog.isShowing());
        assertEditor(activity, "6");
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedDownloadLeavesNoFileAndUnblocksCreate() throws Exception {
        // none.mp4 is missing on the server, so the download fails after the dialog appears; no
        // partial file is left, and create can be clicked again.
        Utils.lyricalVideoModel.setVurl("none.mp4");
        LyPreviewVideoActivity activity = open();
        activity.createButton.performClick();
        assertTrue(activity.progressDialog.isShowing());
        assertEquals("Something Went Wrong", toast());
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(new File(dir, "none.mp4").exists());
        assertTrue(activity.createButton.isClickable());
    }

    @Test
    public void progressShowsPercentBelowHundred() {
        LyPreviewVideoActivity activity = open();
        // The listener is an inner class bound to this activity, so its updates go to this
        // activity's percentText.
        LyPreviewVideoActivity.DownloadProgressListener listener = activity.new DownloadProgressListener();
        // 512 of 2048 bytes shows 25%, and the later call at 2048 of 2048 leaves the text at 25%.
        listener.onProgress(1, 512, 2048);
        listener.onProgress(1, 2048, 2048);
        assertEquals("25%", activity.percentText.getText().toString());
    }

    @Test
    public void failedOptionsCallClosesDialogAndToasts() throws Exception {
        template("../moreapps"); // a body whose data is no list: the options call fails to parse it
        LyPreviewVideoActivity activity = open();
        activity.createButton.performClick();
        // The toast carries the parse error in its string form, class name first.
        assertTrue(toast().startsWith("java.lang.IllegalStateException: Expected BEGIN_ARRAY"));
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedOptionsCallToastsAndOpensNothing() throws Exception {
        template("0"); // a template without options: the server answers 404
        // The cached file skips the download, so the refusal comes from the options call alone.
        cached();
        LyPreviewVideoActivity activity = open();
        activity.createButton.performClick();
        assertEquals("Something Went Wrong", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadButtonDownloadsWithEnoughSpace() throws Exception {
        // 101 MB is the smallest whole amount that passes the space check; 100 MB fails it, as the
        // next test shows.
        space(101);
        LyPreviewVideoActivity activity = open();
        // The download button follows the same path as create: dialog, then download, then editor.
        activity.downloadButton.performClick();
        assertTrue(activity.progressDialog.isShowing());
        assertEditor(activity, "1");
        assertDownloaded();
    }

    @Test
    public void downloadButtonChecksFileThenSpace() throws Exception {
        space(101);
        cached();
        LyPreviewVideoActivity activity = open();
        activity.downloadButton.performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        // The cached file is still present on this second click, yet the toast reports low memory,
        // so space is checked before the file: 100 MB counts as low and 101 MB passes.
        space(100);
        activity.downloadButton.performClick();
        assertEquals("Memory Low", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void shareOpensChooserWithVideoUrl() {
        LyPreviewVideoActivity activity = open();
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse(Utils.lyricalVideoModel.getVurl()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backDuringDownloadCancelsAndLeaves() throws Exception {
        LyPreviewVideoActivity activity = open();
        activity.createButton.performClick();
        // Back during the download finishes the activity and must also stop the download; the loop
        // below checks that no editor is started.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        for (int i = 0; i < 50; i++) { // a download left running opens the editor well within a second
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineCreateToastsAndStaysEnabled() {
        LyPreviewVideoActivity activity = open();
        // A null active network counts as offline, so create toasts, stays clickable and never
        // creates the temp folder.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.createButton.performClick();
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.createButton.isClickable());
        assertFalse(dir.exists());
    }
}
