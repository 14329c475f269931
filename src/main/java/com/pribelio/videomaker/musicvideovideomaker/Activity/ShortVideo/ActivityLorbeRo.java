/*
 * Plays a vertical, page-by-page feed of the videos in Constant.videos, and downloads the current
 * video to external storage so it can be saved or shared. onCreate builds the RecyclerView with
 * ViewPagerLayoutManager and VideoPagerAdapter, jumps to the "position" extra, and hands page
 * changes to PageSelectedListener. initPlayerListeners wires the player and the share buttons on
 * the first attached page. downloadVideo opens a progress dialog held in Constant.
 * DownloadAndShareTask then fills videoFile in the background and updates that dialog. When it
 * finishes, it closes the dialog, starts a media scan, and either reports the path or shares the
 * file.
 */
package com.pribelio.videomaker.musicvideovideomaker.Activity.ShortVideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.Model.videoinfo;
import com.pribelio.videomaker.musicvideovideomaker.ProCustomView.viewpager.ViewPagerLayoutManager;
import com.pribelio.videomaker.musicvideovideomaker.R;
import com.pribelio.videomaker.musicvideovideomaker.download.Constant;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.lorbero.listeners.PageSelectedListener;
import app.lorbero.listeners.VideoPreparedListener;
import app.lorbero.listeners.VideoInfoListener;
import app.lorbero.listeners.PlayPauseListener;
import app.lorbero.listeners.ShareDefaultListener;
import app.lorbero.listeners.ShareChooserListener;
import app.lorbero.listeners.ShareWhatsappListener;
import app.lorbero.listeners.ShareFacebookListener;
import app.lorbero.listeners.ShareInstagramClickListener;
import app.lorbero.listeners.LoadCompleteListener;
import app.lorbero.listeners.MediaScanListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ActivityLorbeRo extends AppCompatActivity {
    public Activity activity;
    /**
     * After onCreate this is the same list object as Constant.videos, not a copy, so the adapter's
     * page count follows whatever that shared list holds.
     */
    public ArrayList<videoinfo> videoList = new ArrayList<>();
    public VideoPagerAdapter adapter;
    public VideoView videoView;
    public RecyclerView recyclerView;
    public ViewPagerLayoutManager layoutManager;
	public RelativeLayout progressLayout;
	public ImageView shareButton,downloadButton,whatsappButton,facebookButton,instagramButton;
    /**
     * Written by DownloadAndShareTask and read by shareToApp; it is null before any download and
     * after a failed one.
     */
    public File videoFile;
	/**
	 * Starts at the "position" extra, or 0 when that extra is absent.
	 */
	public int selectedPosition = 0;
	
    public static final int DEFAULT_POSITION = 0;
	public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        activity=this;

        GoogleWithUnity.getInstance().loadBanner(this, (LinearLayout) findViewById(R.id.banner));
        intent=getIntent();


        videoList=Constant.videos;

        Constant.requestPermissions(activity);

        recyclerView = findViewById(R.id.recycler);
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        adapter=new VideoPagerAdapter();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
		
		
		progressLayout=findViewById(R.id.progress);
		  shareButton=findViewById(R.id.img_Share);
		   downloadButton=findViewById(R.id.img_Download);
		   whatsappButton=findViewById(R.id.img_Whatsapp);
		   facebookButton=findViewById(R.id.img_Facebook);
		   instagramButton=findViewById(R.id.img_Instagram);
		
		// Page changes are reported to PageSelectedListener, which receives this activity and so
		// can reach its public fields such as recyclerView and selectedPosition.
		layoutManager.pageListener = new PageSelectedListener(this);
        try{
            // Both lines read the same extra, so the page shown and selectedPosition start equal;
            // without the extra both are 0.
            recyclerView.scrollToPosition(getIntent().getIntExtra("position", DEFAULT_POSITION));
            selectedPosition = getIntent().getIntExtra("position", DEFAULT_POSITION);

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Creates one full-screen page per entry of videoList. Binding position i loads that entry's
     * thumbnail and sets its video URI, which by itself does not start playback.
     */
    public class VideoPagerAdapter extends RecyclerView.Adapter<VideoPagerAdapter.VideoPageHolder> {
        @Override
        public VideoPagerAdapter.VideoPageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_pager, viewGroup, false);
            return new VideoPageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(VideoPagerAdapter.VideoPageHolder videoPageHolder, int i) {

            Glide.with(activity).load(videoList.get(i).thumbnail_original).into(videoPageHolder.thumbView);

            ((VideoView) videoPageHolder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videoList.get(i).videourl));

            try{
                if(!intent.hasExtra("islikevideo")){  // no paging when opened with the "islikevideo" extra
                    // Binding the last index triggers the next load. For example, with 10 videos,
                    // binding index 9 calls Constant.loadVideos with a LoadCompleteListener for
                    // this activity.
                    if(i==getItemCount()-1)
                        Constant.loadVideos(new LoadCompleteListener(ActivityLorbeRo.this), ActivityLorbeRo.this);// last item reached: load more videos
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        public class VideoPageHolder extends RecyclerView.ViewHolder {

            public ImageView thumbView;

            public VideoPageHolder(View itemView) {
                super(itemView);
                thumbView = itemView.findViewById(R.id.img_thumb);
                // Overwrites the activity-wide videoView each time a page holder is created, so it
                // refers to the most recently created page, and onPause and onResume act on that
                // view.
                videoView = itemView.findViewById(R.id.video_view);
				ImageView play=itemView.findViewById(R.id.img_play);
				RelativeLayout rootView=itemView.findViewById(R.id.root_view);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


	@Override
	public void onPause() {
		super.onPause();
		// The try covers a videoView that is still null because no page holder has been created
		// yet.
		try {
			videoView.pause();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try{
			// Each resume shows the progress overlay before restarting playback; errors such as a
			// null view are only logged.
			progressLayout.setVisibility(View.VISIBLE);
			videoView.start();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	 /**
	  * Blocks the screen with a dialog that neither back nor an outside touch can close; only
	  * DownloadAndShareTask.onPostExecute dismisses it.
	  */
	 public void downloadVideo(String url,int permission,String type,String appName){
		// progress dialog kept in Constant so the download task can update and close it
		Constant constant = Constant.getInstance();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progressdialog, null);
		constant.textView = (TextView) dialogView.findViewById(R.id.download);
		builder.setView(dialogView);
		constant.dialog = builder.create();
		constant.dialog.setCanceledOnTouchOutside(false);
		constant.dialog.setCancelable(false);
		// A transparent window background leaves only the inflated progress layout visible.
		constant.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		constant.dialog.show();
		// The arguments become f_url in the task in this order: url, permission as shareType, type
		// as packageName, then appName. For example, permission 1 with type "" opens the general
		// share chooser after the download.
		new DownloadAndShareTask().execute(url,String.valueOf(permission),type,appName);
	}  
	
	
	   /**
	    * Must run only after the RecyclerView has laid out a page: getChildAt(0) is the first
	    * attached child, and its player, play button and thumbnail receive the listeners.
	    */
	   public final void initPlayerListeners() {

        final View childView = recyclerView.getChildAt(0);
        final VideoView playerView = childView.findViewById(R.id.video_view);
        final ImageView playIndicator = childView.findViewById(R.id.img_play);
        final ImageView thumbView = childView.findViewById(R.id.img_thumb);

        // A one-element holder shared with VideoInfoListener; its slot starts null.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];

		playerView.start();
        playerView.setOnPreparedListener(new VideoPreparedListener(ActivityLorbeRo.this));

        playerView.setOnInfoListener(new VideoInfoListener(ActivityLorbeRo.this,mediaPlayer,thumbView));

        playIndicator.setOnClickListener(new PlayPauseListener(ActivityLorbeRo.this,playerView, playIndicator));

	    // The five button fields are activity-wide, so each call replaces their listeners with new
	    // ones bound to this activity.
	    downloadButton.setOnClickListener(new ShareDefaultListener(ActivityLorbeRo.this));

	    shareButton.setOnClickListener(new ShareChooserListener(ActivityLorbeRo.this));

	    whatsappButton.setOnClickListener(new ShareWhatsappListener(ActivityLorbeRo.this));

	    facebookButton.setOnClickListener(new ShareFacebookListener(ActivityLorbeRo.this));

	    instagramButton.setOnClickListener(new ShareInstagramClickListener(ActivityLorbeRo.this));


    }

	/**
	 * type is a package name. The share is limited to that app when it is installed; otherwise
	 * only a toast naming appName is shown. This requires videoFile to be non-null, as it is after
	 * a successful download.
	 */
	public void shareToApp(String type,String appName){
		
			boolean installed;
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		// The authority is this package name plus ".provider"; FileProvider.getUriForFile throws
		// if no provider with that authority covers the file's path.
		Uri screenshotUri = FileProvider.getUriForFile(activity,getPackageName() + ".provider", new File(videoFile.getAbsolutePath()));



			// The store link goes in EXTRA_TEXT alongside the video stream.
			String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName();
			sharingIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
			sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			sharingIntent.setType("video/mp4");
		try {
			// getPackageInfo throws NameNotFoundException for an app that is not installed, which
			// is how installed becomes false.
			activity.getPackageManager().getPackageInfo(type, PackageManager.GET_ACTIVITIES);
			installed= true ;
		} catch (PackageManager.NameNotFoundException e) {
			installed= false;
		}

			if (installed){
				// With setPackage set, the chooser lists only that app's share targets.
				sharingIntent.setPackage(type);
				startActivity(Intent.createChooser(sharingIntent,"Share Video"));
			}
			else
				Toast.makeText(getApplicationContext(),"Please Install "+appName,Toast.LENGTH_SHORT).show();

			
	}
	

	 /**
	  * The parameters are the four strings from downloadVideo, and progress values are percent
	  * strings. The result is always null, so success is shown only by videoFile being non-null.
	  */
	 public class DownloadAndShareTask extends AsyncTask<String, String, Object> {
		 public String shareType,packageName;
		 public String appName;
 
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        public Object doInBackground(String... f_url) {
            int count;
            // No earlier download's file stands for this one.
            videoFile = null;
            try {
                URL url = new URL(f_url[0]);
                shareType = f_url[1];
                packageName = f_url[2];
				appName = f_url[3];
                // This connection is opened only to read the content length; the bytes come from a
                // second stream opened by url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                // Timestamp names have one-second resolution, so a second download finishing in
                // the same second gets the same name, and FileOutputStream replaces the earlier
                // file.
                String fname = new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(new java.util.Date());
                InputStream input = new BufferedInputStream(url.openStream());
                // Saves under a "Funny video" folder at the external storage root; mkdirs returns
                // false when the folder already exists, and that result is ignored.
                File filepath = new File(Environment.getExternalStorageDirectory()  + File.separator  + "Funny" + " video" + File.separator );
                filepath.mkdirs();
                videoFile = new File(filepath, fname + ".mp4");
                FileOutputStream output = new FileOutputStream(videoFile);
                // Copies in 1024-byte chunks and writes only count bytes of each, since the last
                // read may fill the buffer only partly.
                byte[] data = new byte[1024];
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent of bytes read so far: 512000 of 1024000 bytes gives 50. total is a
                    // long, so total * 100 does not overflow for large files.
                    // An unknown length (-1 or 0) shows no percent.
                    if (lenghtOfFile > 0)
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // A failed download leaves no file to scan, report or share.
                if (videoFile != null) {
                    videoFile.delete();
                    videoFile = null;
                }
            }

			return null;
            
        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Shows the percent as, for example, "50 %"; this runs on the main thread, so it may
            // touch the dialog's TextView.
            Constant.getInstance().textView.setText(String.valueOf(Integer.parseInt(progress[0])) + " %");
        }

        @Override
        public void onPostExecute(Object type) {
            super.onPostExecute((String) type);
            Constant constant = Constant.getInstance();
            try {
                Dialog dialog = constant.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed download has no file: the dialog closes and nothing is reported.
            if (videoFile == null) {
                return;
            }
		 try{
			 // Scanning adds the new file to the media store; MediaScanListener receives this task
			 // for the scan's completion.
			 MediaScannerConnection.scanFile (activity,
				 new String[] {videoFile.getAbsolutePath()},
				 null,
				 new MediaScanListener(this));


			 // videoFile is set only after the parameters are read, so shareType is set here; any
			 // other exception is caught and logged below.
			 if (shareType.equals("0")) {
					 // Share type "0" only saves the file and reports its path.
					 Toast.makeText(activity, "Image save at:" + videoFile.getAbsolutePath(),
						 Toast.LENGTH_SHORT).show();

			 }
			 else if (shareType.equals("1")) {

					 // An empty package name shares through the system chooser with every app that
					 // accepts video/mp4; otherwise shareToApp targets that package.
					 if(packageName.equals("")){
						 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
						 sharingIntent.setType("video/mp4");

						 sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,getPackageName() + ".provider", new File(videoFile.getAbsolutePath())));
						 String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName();
						 sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
						 startActivity(Intent.createChooser(sharingIntent,"Share Video"));
					 }else{
						   shareToApp(packageName, appName);
					 }


			 }
		 } catch (Exception e){
			 e.printStackTrace();
		 }
		 
		
        }
    }
	

}
