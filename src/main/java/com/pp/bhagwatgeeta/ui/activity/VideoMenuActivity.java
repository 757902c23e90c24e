/*
 * Shows a menu of four buttons, each opening one part of a video in the YouTube player screen,
 * with a banner ad in the footer. A click maps to a part number, which picks one fixed video id
 * string. That id is stored in the shared Controller singleton's SELECTED_VIDEO_FOR_YOUTUBE field
 * before YouTubePlayerActivity starts, so the field is always set ahead of the launch.
 */
package com.pp.bhagwatgeeta.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.controller.Controller;

@SuppressWarnings("ALL")
public class VideoMenuActivity extends Activity implements View.OnClickListener {
    ListView listview = null;
    Button btn_video_menu_part1, btn_video_menu_part2, btn_video_menu_part3, btn_video_menu_part4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_menu);
        // init must run after setContentView, because it looks the buttons up in the inflated
        // layout.
        init();
        AdView mAdView = (AdView) findViewById(R.id.footer_adview);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private void init() {
        btn_video_menu_part1 = (Button) findViewById(R.id.btn_video_menu_part1);
        btn_video_menu_part2 = (Button) findViewById(R.id.btn_video_menu_part2);
        btn_video_menu_part3 = (Button) findViewById(R.id.btn_video_menu_part3);
        btn_video_menu_part4 = (Button) findViewById(R.id.btn_video_menu_part4);

        btn_video_menu_part1.setOnClickListener(this);
        btn_video_menu_part2.setOnClickListener(this);
        btn_video_menu_part3.setOnClickListener(this);
        btn_video_menu_part4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the four buttons; a click from any other
        // view does nothing.
        if (v == btn_video_menu_part1) {
            startVideo(1);
        } else if (v == btn_video_menu_part2) {
            startVideo(2);
        } else if (v == btn_video_menu_part3) {
            startVideo(3);
        } else if (v == btn_video_menu_part4) {
            startVideo(4);
        }
    }

    private void startVideo(int partNo) {
        // A part number outside 1 to 4 leaves the previously stored id unchanged, and the player
        // is still started with it.
        switch (partNo) {
            case 1:
                Controller.getInstance().SELECTED_VIDEO_FOR_YOUTUBE = "50UvBKzWpD4";
                break;
            case 2:
                Controller.getInstance().SELECTED_VIDEO_FOR_YOUTUBE = "h1oXR-QpIr0";
                break;
            case 3:
                Controller.getInstance().SELECTED_VIDEO_FOR_YOUTUBE = "6o8hjb__srY";
                break;
            case 4:
                Controller.getInstance().SELECTED_VIDEO_FOR_YOUTUBE = "iVUXvM9s7VM";
                break;

        }

        // The intent carries no extras; the chosen video reaches the player only through the
        // Controller field set above.
        Intent myIntent = new Intent(getBaseContext(), YouTubePlayerActivity.class);
        startActivity(myIntent);
    }

}
