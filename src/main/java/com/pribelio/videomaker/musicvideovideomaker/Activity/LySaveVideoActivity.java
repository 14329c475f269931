/*
 * Shows a finished video in a looping VideoView and offers share and navigation actions. The video
 * path comes from the "videourl" extra. onCreate loads a banner, wires the back and home buttons,
 * starts playback and binds touches to a pause/resume toggle with a status overlay. The home
 * button waits for an interstitial to be dismissed before opening LyricalMainActivity. Each share
 * button turns the same file path into a FileProvider content URI under the authority
 * "<package>.provider" and sends it with ACTION_SEND; three buttons target fixed app packages and
 * the last opens a general chooser. onPause and onResume pause and restart playback, so videoView
 * must be set in onCreate first.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.ui.handlers.BaseActivity;

import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.R;

import java.io.File;

public class LySaveVideoActivity extends BaseActivity {


    /**
     * Share and navigation buttons; each is looked up in onCreate right before its click listener
     * is attached.
     */
    public ImageView backButton, whatsappButton, facebookButton, instagramButton, moreButton;

    /**
     * playPauseButton's icon and the playingStatusLayout overlay show the touch-toggled state; the
     * overlay is hidden while the video plays.
     */
    public ImageView playPauseButton;
    public RelativeLayout playingStatusLayout;
    public VideoView videoView;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(128);
        setContentView(R.layout.share_activity);
        getWindow().addFlags(128);
        // The banner goes into the layout's banner container, so this call has to follow
        // setContentView.
        GoogleWithUnity.getInstance().loadBanner(this, (LinearLayout) findViewById(R.id.banner));
        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ((CardView) findViewById(R.id.home)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Navigation runs inside the dismiss callback, so the main activity opens only
                // once the ad manager reports the interstitial closed.
                GoogleWithUnity.getInstance().showInterstitial(LySaveVideoActivity.this, new GoogleWithUnity.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(LySaveVideoActivity.this,
                                LyricalMainActivity.class);
                        intent.addFlags(67108864);
                        intent.addFlags(268435456);
                        startActivity(intent);
                    }
                });

            }
        });
        videoView = (VideoView) findViewById(R.id.vv);
        playPauseButton = (ImageView) findViewById(R.id.play_pause);
        playingStatusLayout = (RelativeLayout) findViewById(R.id.playing_status);

        // Playback starts only when the extra is present; without it the view has no source, but
        // the listeners below are still attached.
        if (getIntent() != null && getIntent().hasExtra("videourl")) {
            try {


                // Any exception while setting the source or starting playback is printed and the
                // screen stays open with an empty player.
                videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
                playingStatusLayout.setVisibility(View.GONE);
                videoView.requestFocus();
                videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Loop playback
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Restarting on every completion makes the video loop without end.
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoView.start();
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch toggles state: if playing, pause, show the overlay and the play icon;
                // otherwise show the pause icon, resume, and hide the overlay after 2000 ms.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playingStatusLayout.setVisibility(View.VISIBLE);
                    playPauseButton.setImageResource(R.drawable.ic_play_new);
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_pause_new);
                    videoView.start();

                    // The delay keeps the pause icon visible for two seconds after resuming. The
                    // Handler is created on the thread running onTouch, the UI thread, so the hide
                    // also runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playingStatusLayout.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
                // Returning false leaves the event unconsumed, so the VideoView's own touch
                // handling still runs after the toggle.
                return false;
            }
        });


        whatsappButton = (ImageView) findViewById(R.id.whatsapp);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without the video extra there is nothing to share.
                if (!getIntent().hasExtra("videourl")) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // getUriForFile maps the stored file path to a content URI from the provider named
                // "<package>.provider". The file must sit in a directory the provider exposes, or
                // the call throws IllegalArgumentException.
                Uri fromFile = FileProvider.getUriForFile(LySaveVideoActivity.this, LySaveVideoActivity.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", fromFile);
                // This button puts the promotional text in EXTRA_TEXT; the next two buttons put
                // the same text in EXTRA_TITLE.
                intent.putExtra("android.intent.extra.TEXT", "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + LySaveVideoActivity.this.getPackageName());
                // Setting a package limits the chooser to that one app. If starting throws
                // ActivityNotFoundException, the catch shows a toast asking for the app to be
                // installed.
                intent.setPackage("com.whatsapp");
                try {
                    LySaveVideoActivity.this.startActivity(Intent.createChooser(intent, "Share Video..."));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(LySaveVideoActivity.this, "Please Install WhatsApp", 1).show();
                }
            }
        });
        facebookButton = (ImageView) findViewById(R.id.facebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without the video extra there is nothing to share.
                if (!getIntent().hasExtra("videourl")) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // Same URI construction as the previous button; it needs the same provider and
                // directory setup.
                Uri fromFile = FileProvider.getUriForFile(LySaveVideoActivity.this, LySaveVideoActivity.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", fromFile);
                intent.putExtra("android.intent.extra.TITLE", "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + LySaveVideoActivity.this.getPackageName());
                intent.setPackage("com.facebook.katana");
                try {
                    LySaveVideoActivity.this.startActivity(Intent.createChooser(intent, "Share Video..."));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(LySaveVideoActivity.this, "Please Install Facebook", 1).show();
                }
            }
        });
        instagramButton = (ImageView) findViewById(R.id.insta);
        instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without the video extra there is nothing to share.
                if (!getIntent().hasExtra("videourl")) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // Same URI construction as the other share buttons, for another fixed package
                // below.
                Uri fromFile = FileProvider.getUriForFile(LySaveVideoActivity.this, LySaveVideoActivity.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", fromFile);
                intent.putExtra("android.intent.extra.TITLE", "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + LySaveVideoActivity.this.getPackageName());
                intent.setPackage("com.instagram.android");
                try {
                    LySaveVideoActivity.this.startActivity(Intent.createChooser(intent, "Share Video..."));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(LySaveVideoActivity.this, "Please Install Instagram", 1).show();
                }
            }
        });
        moreButton = (ImageView) findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike the other share buttons, there is no check for the extra here. If it is
                // missing, new File(null) throws NullPointerException; that, or a provider
                // failure, is printed and nothing opens.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    Uri fromFile = FileProvider.getUriForFile(LySaveVideoActivity.this, LySaveVideoActivity.this.getApplicationContext().getPackageName() + ".provider", new File(getIntent().getStringExtra("videourl")));
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.STREAM", fromFile);
                    intent.putExtra("android.intent.extra.TEXT", "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + LySaveVideoActivity.this.getPackageName());
                    LySaveVideoActivity.this.startActivity(Intent.createChooser(intent, "Share Your Video!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback while the activity is not in the foreground.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first display, so start is then called a
        // second time on the already started video.
        playingStatusLayout.setVisibility(View.GONE);
        videoView.start();
    }
}
