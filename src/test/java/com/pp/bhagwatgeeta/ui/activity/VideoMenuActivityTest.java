package com.pp.bhagwatgeeta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pp.bagwatgeeta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoMenuActivityTest {

    @Test
    public void eachPartLoadsItsVideo() {
        HomeMenuActivity menu = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
        menu.findViewById(R.id.btn_menu_bg_with_video).performClick();
        VideoMenuActivity videoMenu = Robolectric.buildActivity(VideoMenuActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        int[] parts = {R.id.btn_video_menu_part1, R.id.btn_video_menu_part2, R.id.btn_video_menu_part3,
                R.id.btn_video_menu_part4};
        String[] ids = {"50UvBKzWpD4", "h1oXR-QpIr0", "6o8hjb__srY", "iVUXvM9s7VM"};
        for (int i = 0; i < parts.length; i++) {
            videoMenu.findViewById(parts[i]).performClick();
            Intent started = shadowOf(videoMenu).getNextStartedActivity();
            assertEquals(YouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
            YouTubePlayerActivity player = Robolectric.buildActivity(YouTubePlayerActivity.class, started).setup().get();
            WebView webView = player.findViewById(R.id.layout_webview_itemwebview);
            assertEquals("https://www.youtube.com/embed/" + ids[i], shadowOf(webView).getLastLoadedUrl());
        }
    }
}
