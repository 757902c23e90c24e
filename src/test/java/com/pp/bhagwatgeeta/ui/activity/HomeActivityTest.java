package com.pp.bhagwatgeeta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pp.bagwatgeeta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void chaptersPanelExpandsToTheWholeListAndCollapses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TextView handle = home.findViewById(R.id.activity_home_handle);
        View content = home.findViewById(R.id.activity_home_content);
        ListView chapters = home.findViewById(R.id.activity_home_listview);
        assertEquals(0, content.getLayoutParams().height);

        handle.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(content.getLayoutParams().height > 0);
        assertEquals(chapters.getLayoutParams().height, content.getLayoutParams().height);
        assertEquals(18, chapters.getChildCount());
        assertEquals(R.drawable.selector_panel_dropdown_contract,
                shadowOf(handle.getCompoundDrawables()[0]).getCreatedFromResId());

        handle.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, content.getLayoutParams().height);
        assertEquals(R.drawable.selector_panel_dropdown_expand,
                shadowOf(handle.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chapterNamesThatWrapInLargeTextStillShowEveryChapter() {
        RuntimeEnvironment.setFontScale(2.0f);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.activity_home_handle).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ListView chapters = home.findViewById(R.id.activity_home_listview);
        assertEquals(18, chapters.getChildCount());
        assertFalse(chapters.canScrollVertically(1));
    }
}
