/*
 * Reads both paths from the intent. initView then shows the cover, gives the video URI to a
 * VideoView with standard playback controls, and hides the cover once the player reports it is
 * prepared.
 */
package com.mp.subeiwoker.ui.activitys;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;

/**
 * Plays the video of the "video_path" extra; the "cover_path" image, when given, shows until the
 * video is ready.
 */
public class VideoPreViewActivity extends BaseActivity {

    private String mVideoPath;
    private String mCoverPath;

    @Override
    protected int getLayout() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void getIntentData() {
        mVideoPath = getIntent().getStringExtra("video_path");
        mCoverPath = getIntent().getStringExtra("cover_path");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("视频预览");
        ImageView ivCover = findViewById(R.id.iv_cover);
        if (!TextUtils.isEmpty(mCoverPath)) {
            // Without a cover path, the image view keeps whatever the layout gives it until it is
            // hidden on prepare.
            ImageLoader.with(mContext).load(mCoverPath).into(ivCover);
        }
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // The cover is hidden only on prepare, so it stays in place if the video never prepares.
        videoView.setOnPreparedListener(mp -> ivCover.setVisibility(View.GONE));
        videoView.setVideoURI(Uri.parse(mVideoPath));
        // VideoView accepts start before preparation: it records the request and begins playing
        // once the video is prepared.
        videoView.start();
    }

    @Override
    public void onClick(View v) {

    }
}
