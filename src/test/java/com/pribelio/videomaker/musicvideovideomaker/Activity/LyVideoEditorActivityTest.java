/*
 * Robolectric tests that drive the lyrical video editor end to end, with ffmpeg and ffprobe run on
 * the host from /usr/bin. setUp logs in against the server started by ServerStandIn and stores the
 * token. open() then writes the template video into the temp folder, taps create on the preview
 * screen and builds the editor from the intent that screen starts. Tests answer the editor's
 * picker requests through pick() and poll with waitFor() while encoding runs. probe() checks the
 * finished file. Utils.lyricalVideoModel and LyVideoEditorActivity.trimmedVideoPath are static, so
 * state passes between activities through them rather than through the tests.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.APIClientLyrical;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LoginModel;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LyricalVideoModel;
import com.pribelio.videomaker.musicvideovideomaker.ServerStandIn;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.prefs.core.util.AuthUtils;

@RunWith(RobolectricTestRunner.class)
public class LyVideoEditorActivityTest {
    /**
     * Relative path, resolved against the test's working directory; it holds the template clips
     * that open() copies and the images that pick() hands back.
     */
    static final File MEDIA = new File("stubs/server/data/media");

    @Before
    public void setUp() throws Exception {
        // The server must be running before login_api below, because execute() sends that request
        // synchronously.
        ServerStandIn.start();
        // Clears the static ad-manager instance so state from an earlier test does not carry over.
        GoogleWithUnity.mInstance = null;
        // Without a mounted state the app's writes under getExternalStorageDirectory() would not
        // be expected to work.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginModel login = APIClientLyrical.getInterface().login_api(Collections.emptyMap(), Utils.secretKey).execute().body();
        // The token is stored as the type and the value joined by one space, for example "Bearer
        // xyz", under Utils.accessTokenKey, where the app's requests pick it up.
        AuthUtils.putString(Utils.accessTokenKey, login.getTokenType() + " " + login.getAccessToken());
    }

    /** Opens template id from the preview screen, its video already downloaded (or empty). */
    static ActivityController<LyVideoEditorActivity> open(String id, boolean downloaded) throws Exception {
        // Only the id and the video URL are set; the model goes into the static
        // Utils.lyricalVideoModel before the preview screen is built.
        LyricalVideoModel model = new LyricalVideoModel();
        model.setId(id);
        model.setVurl(ServerStandIn.ADDRESS + "media/template_" + id + ".mp4");
        Utils.lyricalVideoModel = model;
        // For id "2" this is "Lyrical Video Maker/.Temp_Video/template_2.mp4" under external
        // storage; mkdirs creates the folders on the first run.
        File video = new File(Environment.getExternalStorageDirectory(), "Lyrical Video Maker/.Temp_Video/template_" + id + ".mp4");
        video.getParentFile().mkdirs();
        // When downloaded is true the matching template bytes are copied from MEDIA; otherwise a
        // zero-byte file is written, which the failure test relies on.
        Files.write(video.toPath(), downloaded ? Files.readAllBytes(new File(MEDIA, video.getName()).toPath()) : new byte[0]);
        LyPreviewVideoActivity preview = Robolectric.buildActivity(LyPreviewVideoActivity.class).setup().get();
        preview.findViewById(R.id.create_video).performClick();
        // The click's work finishes asynchronously, so this polls up to 10 s until the preview has
        // started an activity for result.
        assertTrue(waitFor(10, () -> shadowOf(preview).peekNextStartedActivityForResult() != null));
        // The editor is built from the exact intent the preview sent, and the controller is
        // returned so a caller can pause and resume it.
        return Robolectric.buildActivity(LyVideoEditorActivity.class, shadowOf(preview).getNextStartedActivityForResult().intent).setup();
    }

    /** Runs the main looper, its clock too, until the condition holds. */
    static boolean waitFor(int seconds, BooleanSupplier condition) throws Exception {
        // Runs up to seconds × 10 rounds, for example 100 rounds for 10 s. Each round advances the
        // main looper clock by 100 ms and sleeps 100 ms of real time so that background threads
        // such as ffmpeg make progress. The loop stops as soon as the condition holds.
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Returns the last check instead of throwing, so callers decide whether a timeout fails
        // the test.
        return condition.getAsBoolean();
    }

    /** The screen the activity opens next, once ffmpeg is done. */
    static Intent opened(Activity activity) throws Exception {
        // Allows 30 s rather than 10 because encoding runs before the next screen is started.
        assertTrue(waitFor(30, () -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    static void pick(Activity activity, int requestCode, File file) {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Stream types and sizes, then the length in seconds. */
    static String probe(String path) throws Exception {
        // With csv=p=0 ffprobe prints one line per stream, then the duration, for example
        // "video,64,64\naudio\n3.000000".
        Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration", "-of", "csv=p=0", path).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        // The output is read before waitFor, so the process cannot block on a full pipe.
        assertEquals(0, p.waitFor());
        return out;
    }

    /** A 4 s 160x120 clip with sound, as a phone records it. */
    static File userVideo(Context context) throws Exception {
        File user = new File(context.getCacheDir(), "user.mp4");
        // Generates a 160x120 test pattern at 10 fps with a sine tone, cut to 4 s, in yuv420p and
        // without B-frames. inheritIO lets ffmpeg's errors appear in the test log.
        assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=160x120:r=10", "-f", "lavfi",
                "-i", "sine", "-t", "4", "-pix_fmt", "yuv420p", "-bf", "0", user.getPath()).inheritIO().start().waitFor());
        return user;
    }

    /**
     * findViewHolderForAdapterPosition returns a holder only for rows that are laid out, so only
     * visible positions can be used.
     */
    static ImageView slot(LyVideoEditorActivity editor, int position) {
        RecyclerView list = editor.findViewById(R.id.image_list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gallery);
    }

    @Test
    public void slotsTakePickedImagesAndCreateOpensShareScreen() throws Exception {
        // Template "2" has three image slots and no video-pick button.
        LyVideoEditorActivity editor = open("2", true).get();
        assertEquals(3, ((RecyclerView) editor.findViewById(R.id.image_list)).getChildCount());
        assertEquals(View.GONE, editor.findViewById(R.id.pick_video).getVisibility());
        // The template's own picture loads asynchronously; it is kept so that its replacement can
        // be detected.
        assertTrue(waitFor(10, () -> slot(editor, 2).getDrawable() != null));
        Object template = slot(editor, 2).getDrawable();
        for (int i = 0; i < 3; i++) {
            slot(editor, i).performClick();
            // 9162 is the request code the editor uses for image picks; the files image_2_1.png to
            // image_2_3.png fill slots 0 to 2.
            pick(editor, 9162, new File(MEDIA, "image_2_" + (i + 1) + ".png"));
            // After a pick, images[i] holds the path of a file that exists.
            assertTrue(new File(editor.images[i]).exists());
        }
        assertTrue(waitFor(10, () -> slot(editor, 2).getDrawable() != null && slot(editor, 2).getDrawable() != template));

        editor.findViewById(R.id.create).performClick();
        // While the video is being created, a slot tap only shows the wait toast and starts no
        // picker.
        slot(editor, 0).performClick();
        assertEquals("Please Wait while Creating Video.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        Intent share = opened(editor);
        assertEquals(LySaveVideoActivity.class.getName(), share.getComponent().getClassName());
        File output = new File(share.getStringExtra("videourl"));
        // The finished video is written straight into "Lyrical Video Maker", not into the temp
        // folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Lyrical Video Maker"), output.getParentFile());
        // Whatever the size of the picked images, the result is 64x64 with an audio stream and
        // lasts 3.0 s.
        assertTrue(probe(output.getPath()).matches("video,64,64\naudio\n3\\.0\\d*"));
        assertFalse(editor.progressDialog.isShowing());
    }

    @Test
    public void missingImagesOrFailingCommandOpenNothing() throws Exception {
        // Template "4" is opened with a zero-byte video.
        LyVideoEditorActivity editor = open("4", false).get();
        editor.findViewById(R.id.create).performClick();
        assertEquals("Please Select All Images.", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.progressDialog.isShowing());

        slot(editor, 0).performClick();
        // A cancelled pick with no data leaves the slot's path null.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(editor.images[0]);
        // Fills slots 0 and 1 with image_4_1.png and image_4_2.png.
        for (int i = 0; i < 2; i++) {
            slot(editor, i).performClick();
            pick(editor, 9162, new File(MEDIA, "image_4_" + (i + 1) + ".png"));
        }
        // The downloaded template video is empty, so ffmpeg fails.
        editor.findViewById(R.id.create).performClick();
        // Once every slot is filled the dialog shows, even though the command will fail.
        assertTrue(editor.progressDialog.isShowing());
        // The condition is never true, so this simply runs the looper for the full 5 s.
        waitFor(5, () -> false);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void userVideoGoesThroughTrimmerAndIsUsed() throws Exception {
        // Template "6" needs a clip from the user in addition to images.
        ActivityController<LyVideoEditorActivity> controller = open("6", true);
        LyVideoEditorActivity editor = controller.get();
        Button pickVideo = editor.findViewById(R.id.pick_video);
        assertEquals(View.VISIBLE, pickVideo.getVisibility());
        editor.findViewById(R.id.create).performClick();
        assertEquals("Please Select Video.", ShadowToast.getTextOfLatestToast());

        pickVideo.performClick();
        // 9163 is the request code for the video pick; the answer is the generated 4 s clip.
        pick(editor, 9163, userVideo(editor));
        // The picked clip is not used directly; the editor forwards it to the trimmer screen.
        Intent trim = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(LyTrimVideoActivity.class.getName(), trim.getComponent().getClassName());
        LyTrimVideoActivity trimmer = Robolectric.buildActivity(LyTrimVideoActivity.class, trim).setup().get();
        ((ViewGroup) trimmer.trimmer).getChildAt(1).performClick();
        // The trimmer finishes itself when its ffmpeg run ends.
        assertTrue(waitFor(30, trimmer::isFinishing));
        // The trimmed clip, stored at the static path, lasts 2.0 s at 64x64 with audio.
        assertTrue(probe(LyVideoEditorActivity.trimmedVideoPath).matches("video,64,64\naudio\n2\\.0\\d*"));
        // The button text is checked only after a pause and resume of the editor.
        controller.pause().resume();
        assertEquals("Video Selected", pickVideo.getText());

        editor.findViewById(R.id.create).performClick();
        // The final video keeps the trimmed clip's 2.0 s length.
        assertTrue(probe(opened(editor).getStringExtra("videourl")).matches("video,64,64\naudio\n2\\.0\\d*"));
    }
}
