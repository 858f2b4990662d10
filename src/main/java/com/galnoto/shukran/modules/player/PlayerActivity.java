/*
 * Plays the video given as the intent's data Uri in a VideoView with standard media controls. The
 * playback position is taken in onPause, saved into the instance state, and restored in onCreate.
 * The prepared listener then seeks to that position before starting, so playback resumes where it
 * stopped after a rotation.
 */
package com.galnoto.shukran.modules.player;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.shukran.R;

/**
 * Plays the video whose Uri is the intent data (header video of the detail screens)
 */
public class PlayerActivity extends AppCompatActivity {

    private VideoView videoView;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Without a Uri there is nothing to play, so the activity closes at once and skips the
        // player setup.
        Uri videoUri = getIntent().getData();
        if (videoUri == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState. On a fresh start the
            // position stays 0, so playback begins at the start.
            position = savedInstanceState.getInt("position");
        }
        videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Seeking is done only once the media is prepared. Before that, seekTo on a VideoView has
        // no loaded media to act on.
        videoView.setOnPreparedListener(mediaPlayer -> {
            videoView.seekTo(position);
            videoView.start();
        });
        videoView.setVideoURI(videoUri);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing, so the value saved next in onSaveInstanceState
            // is the current one.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }
}
