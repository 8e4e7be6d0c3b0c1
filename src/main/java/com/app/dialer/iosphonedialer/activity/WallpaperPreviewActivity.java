/*
 * Previews the wallpaper file named by the "wallPath" intent extra inside a full-screen
 * call-screen layout. onCreate inflates the layout, checks each required view through requireView
 * and bundles the views into the binding. Then, if the file exists, a path ending in ".mp4" plays
 * as a muted, looping video in the PlayerView. Any other path is loaded as an image into
 * binding.avatarImage with Glide. A switch replaces that image with a RenderScript-blurred copy or
 * reloads the original file, and the video player is kept in a static field shared across
 * instances.
 */
package com.app.dialer.iosphonedialer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;
import com.ncorti.slidetoact.SlideToActView;

import app.databinding.CallControlViews;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.io.File;

import app.dialer.listeners.AdActionHandler;
import app.dialer.listeners.IntroClickListener;
import app.dialer.listeners.MainClickListener;
import app.dialer.listeners.MultiActionClickListener2;
import app.dialer.listeners.WallpaperPreviewNoOpTouchListener;
import app.dialer.listeners.WallpaperPreviewRunnable;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.util.Util;

import views.ViewFinder;

public class WallpaperPreviewActivity extends BaseActivity {
    public MediaSource mediaSource;
    public CallControlViews binding;
    /**
     * Mirrors the blur switch; the switch listener overwrites it on every change.
     */
    public boolean applyBlur = false;
    public String wallPath;
    public String wallExtension;
    public File wallFile;
    public File cacheFile;
    /**
     * Holds the latest blurred copy of the wallpaper, or null when the file could not be decoded
     * as a bitmap.
     */
    public Bitmap blurredBitmap;
    /**
     * Static, so the player created by the latest video preview stays reachable from outside this
     * activity instance.
     */
    public static SimpleExoPlayer sharedPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.activity_wallpaper_preview, null, false);
        // Each lookup goes through requireView, so a layout missing any of these ids throws before
        // setContentView runs.
        RelativeLayout backLayout = (RelativeLayout) requireView(view, R.id.back_layout);
        AppCompatImageView imageBack = (AppCompatImageView) requireView(view, R.id.image_back);
        ImageView wallpaperImage = (ImageView) requireView(view, R.id.iv_wallpaper);
        LinearLayout hangUpLayout = (LinearLayout) requireView(view, R.id.layHangUp1);
        RelativeLayout callButtonLayout = (RelativeLayout) requireView(view, R.id.ll_main_call_btn_theme);
        LinearLayout messageLayout = (LinearLayout) requireView(view, R.id.loutMessage);
        LinearLayout remindMeLayout = (LinearLayout) requireView(view, R.id.loutRemindMe);
        ImageView flashlightImage = (ImageView) requireView(view, R.id.onOffFlashlight);
        PlayerView playerView = (PlayerView) requireView(view, R.id.playerView);
        RelativeLayout blurLayout = (RelativeLayout) requireView(view, R.id.rl_blur);
        SlideToActView slider = (SlideToActView) requireView(view, R.id.slider);
        Switch blurSwitch = (Switch) requireView(view, R.id.switch_apply_blur);
        RelativeLayout topLayout = (RelativeLayout) requireView(view, R.id.top_ll);
        TextView contactNameText = (TextView) requireView(view, R.id.tv_contactName);
        TextView contactNumberText = (TextView) requireView(view, R.id.tv_contactNumber);
        MaterialTextView doneText = (MaterialTextView) requireView(view, R.id.tv_done);
        MaterialTextView titleView = (MaterialTextView) requireView(view, R.id.tv_title);
        CircleImageView userImage = (CircleImageView) requireView(view, R.id.user_img);
        RelativeLayout root = (RelativeLayout) view;
        binding = new CallControlViews(root, backLayout, imageBack, wallpaperImage, hangUpLayout, callButtonLayout,
                messageLayout, remindMeLayout, flashlightImage, playerView, blurLayout, slider, blurSwitch,
                topLayout, contactNameText, contactNumberText, doneText, titleView, userImage);
        setContentView(root);

        // The extra must be present: a null path would throw on length().
        wallPath = getIntent().getStringExtra("wallPath");
        if (wallPath.length() != 0) {
            // The extension is taken as the last four characters, so "/sdcard/wall.mp4" gives
            // ".mp4".
            wallExtension = wallPath.substring(wallPath.length() - 4);
        }

        wallFile = new File(wallPath);
        // When the file does not exist, neither the video nor the image branch runs, but the
        // listeners below are still attached.
        if (wallFile.exists()) {
            // Only an exact, case-sensitive ".mp4" ending takes the video path; every other
            // extension is treated as an image.
            if (wallExtension.equals(".mp4")) {
                binding.playerView.setVisibility(View.VISIBLE);
                binding.controlsLayout.setVisibility(View.GONE);
                sharedPlayer = ExoPlayerFactory.newSimpleInstance(this);
                String userAgent = Util.getUserAgent(this, "mediaPlayerSample");
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(WallpaperPreviewActivity.this, userAgent);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                // The media source reads the local file path and checks whether to keep loading
                // every 1048576 bytes (1 MiB).
                mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(Uri.parse(wallFile.getPath()));
                // Wrapping the source in a LoopingMediaSource makes the video restart endlessly as
                // a live wallpaper.
                LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
                // prepare is called with both resetPosition and resetState set to false.
                sharedPlayer.prepare(loopingSource, false, false);
                // A volume of zero mutes the preview's audio.
                sharedPlayer.setVolume(0.0f);

                // The Handler is created on the main thread during onCreate, so the runnable runs
                // there 100 ms later, after setContentView.
                new Handler().postDelayed(new WallpaperPreviewRunnable(this), 100);

                binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
                binding.playerView.setPlayer(sharedPlayer);
                binding.playerView.hideController();
                // Disabling the controller keeps the playback controls from appearing over the
                // preview.
                binding.playerView.setUseController(false);
                binding.playerView.setOnTouchListener(new WallpaperPreviewNoOpTouchListener(this));
            } else {
                binding.playerView.setVisibility(View.GONE);
                binding.controlsLayout.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);

                // The image load is also deferred by 100 ms; the wp_0 drawable shows until Glide
                // finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(WallpaperPreviewActivity.this).asDrawable().load(wallFile).placeholder(R.drawable.wp_0).into(binding.avatarImage);
                    }
                }, 100);
            }
        }

        binding.titleText.setOnClickListener(new IntroClickListener(this, 2));
        binding.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyBlur = isChecked;

                // Blurring decodes the full file again on every switch-on; nothing is cached
                // between toggles.
                if (applyBlur) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeFile returns null for content it cannot decode, such as a video file,
                    // which leads to the null branch below and leaves the image unchanged.
                    Bitmap bitmap = BitmapFactory.decodeFile(wallFile.getPath(), options);
                    // 25 is the largest radius ScriptIntrinsicBlur accepts; its valid range is
                    // above 0 up to 25.
                    float blurRadius = 25f;
                    if (bitmap != null) {
                        // The output bitmap is a mutable ARGB_8888 copy of the input, so it has
                        // the same size and pixel layout the U8_4 blur element expects.
                        blurredBitmap = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                        RenderScript rs = RenderScript.create(WallpaperPreviewActivity.this);
                        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                        Allocation inputAllocation = Allocation.createFromBitmap(rs, bitmap);
                        Allocation outputAllocation = Allocation.createFromBitmap(rs, blurredBitmap);
                        blurScript.setRadius(blurRadius);
                        blurScript.setInput(inputAllocation);
                        // forEach blurs the input allocation into the output allocation; copyTo
                        // then writes those pixels back into blurredBitmap.
                        blurScript.forEach(outputAllocation);
                        outputAllocation.copyTo(blurredBitmap);
                        // Allocations, the script and the context are destroyed on every toggle to
                        // release their native resources.
                        inputAllocation.destroy();
                        outputAllocation.destroy();
                        blurScript.destroy();
                        rs.destroy();
                    } else {
                        blurredBitmap = null;
                    }
                    if (blurredBitmap != null) {
                        binding.avatarImage.setImageBitmap(blurredBitmap);
                    }
                } else {
                    // Turning the switch off reloads the original file through Glide, with the
                    // same placeholder as the first load.
                    Glide.with(WallpaperPreviewActivity.this).asDrawable().load(wallFile).placeholder(R.drawable.wp_0).into(binding.avatarImage);
                }
            }
        });
        binding.subtitleText.setOnClickListener(new MainClickListener(WallpaperPreviewActivity.this, 1));
        binding.avatarImage.setOnClickListener(new MultiActionClickListener2(WallpaperPreviewActivity.this, 2));
    }

    // Finds a child view of the inflated layout, failing when the layout lacks it.
    private static View requireView(View root, int id) {
        // Looks the id up within the inflated root.
        View child = ViewFinder.find(root, id);
        if (child == null) {
            // The message includes the resource name of the missing id, which shows which view the
            // layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public void onBackPressed() {
        // Back presses are routed through AdsManager.showBackInterstitial with an AdActionHandler
        // for this activity, not straight to the default back behaviour.
        AdsManager.showBackInterstitial(this, new AdActionHandler(this, 1));
    }
}
