package com.pp.bhagwatgeeta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuActivityTest {

    private final HomeMenuActivity menu = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
    /** The page entries, in the order of their Constants.SELECTED_MENU_OPTION. */
    private final int[] pageButtons = {R.id.btn_menu_about_bg, R.id.btn_menu_bg_with_picture, R.id.btn_menu_comments_bg,
            R.id.btn_menu_bg_summary};

    private Intent click(int buttonId) {
        menu.findViewById(buttonId).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsEntry() {
        for (int i = 0; i < pageButtons.length; i++) {
            assertEquals(IntrodutionToBGActivity.class.getName(), click(pageButtons[i]).getComponent().getClassName());
            assertEquals(i, Constants.SELECTED_MENU_OPTION);
        }
        assertEquals(HomeActivity.class.getName(), click(R.id.btn_menu_bg_with_audio).getComponent().getClassName());
        assertEquals(VideoMenuActivity.class.getName(), click(R.id.btn_menu_bg_with_video).getComponent().getClassName());
        Intent rate = click(R.id.btn_menu_rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.pp.bagwatgeeta", rate.getDataString());
    }

    @Test
    public void rateUsWithNoAppStoreToOpenKeepsTheMenu() {
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.btn_menu_rate_us).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void eachPageEntryShowsItsPageFromTheAssets() throws Exception {
        String[] pages = {"intro_to_bhagwat.html", "bg_in_picture.html", "comments.html", "summary_of_bg.html"};
        for (int i = 0; i < pageButtons.length; i++) {
            IntrodutionToBGActivity page = Robolectric.buildActivity(IntrodutionToBGActivity.class, click(pageButtons[i]))
                    .setup().get();
            WebView webView = page.findViewById(R.id.layout_webview_itemwebview);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(webView).getLastLoadedUrl());
            page.getAssets().open(pages[i]).close();
        }
    }
}
