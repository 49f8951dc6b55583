/*
 * Plays a video whose address arrives as the launching intent's "Category" string extra, in a
 * VideoView with standard media controls; the toolbar's back arrow closes the screen, and playback
 * is stopped when the activity is destroyed.
 */
package com.torleza.picsoleggy.View.ui.Profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torleza.picsoleggy.R;

public class VideoPlayActivity extends AppCompatActivity {
    public    Toolbar mToolbar;
    public  VideoView videoView;
    private int counter = 0;
    private String URL;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.videoView);
        // Runs after setContentView because it looks up the toolbar inside that layout.
        Navigation();
        Intent i=getIntent();
        URL=i.getStringExtra("Category");
        // Uri.parse throws on a null string, so the activity needs the "Category" extra to be
        // present.
        Uri videoUrl = Uri.parse(URL);
        playVideo(videoUrl);
    }
    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);

        mToolbar.setTitle("Video");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }
    private void backPressed() {
        finish();
    }

    private void onNavigationClicked(View view) {
        backPressed();
    }
    private void playVideo(Uri videoUrl) {
        MediaController mediaController = new MediaController(this);
        // Anchoring places the control bar over the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(videoUrl);
        videoView.requestFocus();
        videoView.start();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stopPlayback stops and releases the underlying media player, so it runs only while a
        // video is still playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }
}
