package com.pp.bhagwatgeeta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.TextView;

import com.pp.bagwatgeeta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

    private static final String VERSES = "http://www.bhagavad-gita.org/AudioArchive/Gita/Hindi/verses/";
    private MediaPlayer player;

    @Before
    public void registerMedia() {
        // The host's part: every address is a verse of five seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    /** Opens the player as the app does: the home menu's audio entry, then a chapter of the list. */
    private MediaPlayerActivity openChapter(int position) {
        HomeMenuActivity menu = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
        menu.findViewById(R.id.btn_menu_bg_with_audio).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
        ListView chapters = home.findViewById(R.id.activity_home_listview);
        assertEquals(18, chapters.getAdapter().getCount());
        chapters.performItemClick(null, position, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MediaPlayerActivity.class, started).setup().get();
    }

    private static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        list.performItemClick(null, position, 0);
    }

    private static void pickLast() {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        pick(list.getCount() - 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertPlaying(String mp3) {
        assertEquals(mp3, DataSource.toDataSource(VERSES + mp3), shadowOf(player).getDataSource());
    }

    @Test
    public void tappedChapterOpensThePlayerOnItsFirstVerse() {
        MediaPlayerActivity activity = openChapter(1);
        assertEquals("Sankhya Yoga", text(activity, R.id.activity_mediaplayer_chapter_header));
        assertEquals("Chapter \n2", text(activity, R.id.activity_mediaplayer_btn_chaptercount));
        assertEquals("Verses \n1", text(activity, R.id.activity_mediaplayer_btn_versescount));
        assertPlaying("02-01.mp3");
    }

    @Test
    public void playButtonTogglesPlayAndPause() {
        MediaPlayerActivity activity = openChapter(0);
        assertTrue(player.isPlaying());
        activity.findViewById(R.id.media_play).performClick();
        assertFalse(player.isPlaying());
        activity.findViewById(R.id.media_play).performClick();
        assertTrue(player.isPlaying());
    }

    @Test
    public void pickedChapterAndVerseSetLabelsAndAddressByVerseNumber() {
        MediaPlayerActivity activity = openChapter(1);
        activity.findViewById(R.id.activity_mediaplayer_btn_chaptercount).performClick();
        pick(0);
        // chapter 1 lists no verses 17 and 18: its row 16 is verse 19
        pick(16);
        assertEquals("Visada Yoga", text(activity, R.id.activity_mediaplayer_chapter_header));
        assertEquals("Chapter \n 1", text(activity, R.id.activity_mediaplayer_btn_chaptercount));
        assertEquals("Verses \n 19", text(activity, R.id.activity_mediaplayer_btn_versescount));
        assertPlaying("01-19.mp3");

        // the last verse picked is played, not the next chapter
        activity.findViewById(R.id.activity_mediaplayer_btn_versescount).performClick();
        pickLast();
        assertEquals("Chapter \n 1", text(activity, R.id.activity_mediaplayer_btn_chaptercount));
        assertPlaying("01-46.mp3");
    }

    @Test
    public void finishedVerseMovesOnToTheNextListedVerse() {
        MediaPlayerActivity activity = openChapter(0);
        activity.findViewById(R.id.activity_mediaplayer_btn_versescount).performClick();
        pick(15);
        assertPlaying("01-16.mp3");

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("Verses \n 19", text(activity, R.id.activity_mediaplayer_btn_versescount));
        assertPlaying("01-19.mp3");
    }

    @Test
    public void finishedLastVerseMovesOnToTheNextChapter() {
        MediaPlayerActivity activity = openChapter(0);
        activity.findViewById(R.id.activity_mediaplayer_btn_versescount).performClick();
        pickLast();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("Sankhya Yoga", text(activity, R.id.activity_mediaplayer_chapter_header));
        assertEquals("Chapter \n 2", text(activity, R.id.activity_mediaplayer_btn_chaptercount));
        assertPlaying("02-01.mp3");
        // sixteen verses on it follows chapter 2's own list, which holds verse 17
        ShadowLooper.idleMainLooper(80, TimeUnit.SECONDS);
        assertPlaying("02-17.mp3");
    }

    @Test
    public void finishedLastVerseOfTheBookDoesNotAskForAChapterPastIt() {
        MediaPlayerActivity activity = openChapter(17);
        activity.findViewById(R.id.activity_mediaplayer_btn_versescount).performClick();
        pickLast();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("Chapter \n 18", text(activity, R.id.activity_mediaplayer_btn_chaptercount));
        assertPlaying("18-78.mp3");
    }
}
