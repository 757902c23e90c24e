/*
 * Plays one verse's audio stream at a time, with its picture, a seek bar and elapsed and total
 * time labels. The current chapter and verse live in the static Constants.SELECTED_CHAPTER and
 * SELECTED_VERSES, both one-based, and in Controller's selectedChapterBean. Picking a chapter in a
 * dialog chains into a verse dialog, and the verse pick reloads the player through
 * prepareMediaPlayer. On completion, prepareMediaPlayer also steps to the next verse or chapter. A
 * Handler runnable polls the player every 100 ms to move the seek bar.
 */
package com.pp.bhagwatgeeta.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.controller.Controller;
import com.pp.bhagwatgeeta.ui.adapter.CustomListAdapter;
import com.pp.bhagwatgeeta.utils.AppRater;
import com.pp.bhagwatgeeta.utils.Constants;
import com.pp.bhagwatgeeta.utils.URLBuilder;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MediaPlayerActivity extends Activity implements View.OnClickListener
{
	Button activity_mediaplayer_btn_versescount, activity_mediaplayer_btn_chaptercount;
	public TextView activity_mediaplayer_chapter_header;
	private MediaPlayer mediaPlayer;
	private SeekBar seekbar;
	public TextView duration, endduration;
	ImageView imageview_network;

	ImageButton media_play;
	/**
	 * Milliseconds moved by rewind and by forward.
	 */
	private int backwardTime = 2000;
	private Handler durationHandler = new Handler();

	/**
	 * Track length in ms from getDuration; it caps forward and sets the seek bar maximum.
	 */
	private double finalTime = 0;
	private int forwardTime = 2000;
	/**
	 * Last known position in ms, shared by the polling runnable, the seek bar listener, play,
	 * forward and rewind.
	 */
	private double timeElapsed = 0;
	MediaPlayerListener listener;

	private boolean isPaused = false;

	private CustomListAdapter adapterSelectedVerses = null;
	/**
	 * Zero-based position of the current verse in adapterSelectedVerses; auto-advance compares it
	 * with the adapter's count.
	 */
	private int versesincremental = 0;
	String TAG = Class.class.getName();

	/**
	 * Order matters: the player is prepared before setValue reads its position and duration, and
	 * setValue looks up the seek bar that addListener then wires. If setDataSource or prepare
	 * throws, the adapter line is skipped and adapterSelectedVerses stays null until a verse
	 * dialog assigns it.
	 */
	public void initializeViews()
	{
		activity_mediaplayer_btn_versescount = (Button) findViewById(R.id.activity_mediaplayer_btn_versescount);
		activity_mediaplayer_btn_chaptercount = (Button) findViewById(R.id.activity_mediaplayer_btn_chaptercount);
		activity_mediaplayer_chapter_header = (TextView) findViewById(R.id.activity_mediaplayer_chapter_header);
		listener = new MediaPlayerListener();
		imageview_network = (ImageView) findViewById(R.id.imageview_network);

		media_play = (ImageButton) findViewById(R.id.media_play);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		endduration = (TextView) findViewById(R.id.txt_end_duration);
		AppRater.app_launched(this);

		try
		{
			versesincremental = 0;
			// Verses are one-based but URLBuilder takes an index, so verse 5 asks for index 4.
			mediaPlayer.setDataSource(URLBuilder.getVideoURL(Constants.SELECTED_VERSES - 1));
			mediaPlayer.prepare();
			// Chapter numbers are one-based against Controller's list, so chapter 2 reads index 1.
			adapterSelectedVerses = new CustomListAdapter(this, Controller.getInstance().chapterBeans
					.get(Constants.SELECTED_CHAPTER - 1));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		Picasso.with(this).load(URLBuilder.getImageURL(Constants.SELECTED_VERSES - 1)).into(imageview_network);

		setValue();
		addListener();
	}

	private void addListener()
	{
		media_play.setOnClickListener(this);
		activity_mediaplayer_btn_versescount.setOnClickListener(this);
		activity_mediaplayer_btn_chaptercount.setOnClickListener(this);
		mediaPlayer.setOnCompletionListener(listener);
		mediaPlayer.setOnErrorListener(listener);
		mediaPlayer.setOnBufferingUpdateListener(listener);
		mediaPlayer.setOnPreparedListener(listener);
		setSeekBarListener();
	}

	/**
	 * A single post starts the polling loop, since the runnable reposts itself.
	 */
	private void setValue()
	{
		timeElapsed = mediaPlayer.getCurrentPosition();
		durationHandler.postDelayed(updateSeekBarTime, 100);
		media_play.setImageResource(android.R.drawable.ic_media_pause);
		activity_mediaplayer_btn_versescount.setText("Verses \n" + Constants.SELECTED_VERSES);
		activity_mediaplayer_btn_chaptercount.setText("Chapter \n" + Constants.SELECTED_CHAPTER);
		activity_mediaplayer_chapter_header
				.setText(Controller.getInstance().selectedChapterBean.getChapterName());
		finalTime = mediaPlayer.getDuration();
		duration = (TextView) findViewById(R.id.txt_start_duration);
		seekbar = (SeekBar) findViewById(R.id.seekBar);
		seekbar.setMax((int) finalTime);
		seekbar.setClickable(false);
		seekbar.setProgress((int) timeElapsed);
	}

	/**
	 * Must run after setValue, which assigns seekbar.
	 */
	private void setSeekBarListener()
	{
		// Seekbar onchange events
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// Progress is in ms because the maximum is the track length, so it goes straight
				// to seekTo; seek failures are ignored.
				timeElapsed = seekBar.getProgress();
				if (mediaPlayer != null)
				{
					try
					{
						mediaPlayer.seekTo((int) timeElapsed);
					}
					catch (Exception e)
					{
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mediaplayer);
		initializeViews();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		updateSeekBarTime = null;
		mediaPlayer.release();
		// A pending updateSeekBarTime run now sees null and does not repost, which ends the 100 ms
		// loop.
		mediaPlayer = null;
	}

	// handler to change seekBarTime
	private Runnable updateSeekBarTime = new Runnable()
	{
		// Reposts itself every 100 ms while mediaPlayer is non-null; an exception skips the repost
		// and stops the loop. Labels change only when the position has moved.
		public void run()
		{
			if (mediaPlayer != null)
			{
				try
				{
					// get current position
					if (timeElapsed != mediaPlayer.getCurrentPosition())
					{
						// The label shows minutes, a dot, then the leftover seconds without
						// padding: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as
						// 2.5.
						timeElapsed = mediaPlayer.getCurrentPosition();
						// set seekbar progress
						seekbar.setProgress((int) timeElapsed);
						// set elapsed time
						duration.setText(String.format(
								"%d.%d",
								TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed),
								TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed)
										- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
												.toMinutes((long) timeElapsed))));
					}
					// repeat again in 100 milliseconds
					durationHandler.postDelayed(this, 100);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Toggles playback and swaps the button icon; starting also posts a polling run.
	 */
	public void play(View view)
	{

		if (mediaPlayer == null)
		{
			mediaPlayer = new MediaPlayer();
		}
		/** Starting or pausing Media Player Here */
		if (!mediaPlayer.isPlaying())
		{
			media_play.setImageResource(android.R.drawable.ic_media_pause);
			mediaPlayer.start();
			timeElapsed = mediaPlayer.getCurrentPosition();
			seekbar.setProgress((int) timeElapsed);

			durationHandler.postDelayed(updateSeekBarTime, 100);
		}
		else
		{
			media_play.setImageResource(android.R.drawable.ic_media_play);
			mediaPlayer.pause();
		}

	}

	/**
	 * Skips only if the result stays within the track: at 59000 of 60000 ms, 61000 exceeds
	 * finalTime and nothing happens.
	 */
	public void forward(View view)
	{
		// check if we can go forward by forwardTime milliseconds before the track ends
		if ((timeElapsed + forwardTime) <= finalTime)
		{
			timeElapsed = timeElapsed + forwardTime;

			// seek to the exact position of the track
			mediaPlayer.seekTo((int) timeElapsed);
		}
	}

	/**
	 * Needs a strictly positive result, so at 2000 ms the jump to 0 is refused.
	 */
	public void rewind(View view)
	{
		// check if we can go back by backwardTime milliseconds after the track starts
		if ((timeElapsed - backwardTime) > 0)
		{
			timeElapsed = timeElapsed - backwardTime;

			// seek to the exact position of the track
			mediaPlayer.seekTo((int) timeElapsed);
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == media_play)
		{
			play(v);
		}
		else if (v == activity_mediaplayer_btn_chaptercount)
		{
			showDialog("Select Chapter", 0);
		}
		else if (v == activity_mediaplayer_btn_versescount)
		{
			showDialog("Select Verses", 1);
		}
	}

	/**
	 * A selection of 0 lists the chapters and 1 lists the verses of the current chapter.
	 */
	private void showDialog(String title, final int selection)
	{
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.layout_dialog_item_listview);
		ListView lv = (ListView) dialog.findViewById(R.id.dialog_listview);

		if (selection == 0)
		{
			CustomListAdapter adapter = new CustomListAdapter(this, Controller.getInstance().chapterBeans);
			adapter.setSelectionType(selection);
			lv.setAdapter(adapter);

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// List positions are zero-based, so the third row sets chapter 3 and selects
					// the bean at index 2. Choosing a chapter does not reload audio; that waits
					// for the verse dialog opened next.
					Constants.SELECTED_CHAPTER = position + 1;
					if (Constants.SELECTED_CHAPTER > Controller.getInstance().chapterBeans.size())
					{
						Constants.SELECTED_CHAPTER = Controller.getInstance().chapterBeans.size() - 1;
					}
					Controller.getInstance().selectedChapterBean = Controller.getInstance().chapterBeans
							.get(position);
					activity_mediaplayer_chapter_header.setText(Controller.getInstance().selectedChapterBean
							.getChapterName());
					activity_mediaplayer_btn_chaptercount.setText("Chapter \n " + Constants.SELECTED_CHAPTER);
					showDialog("Select Verses", 1);
					dialog.dismiss();
				}
			});
		}
		else if (selection == 1)
		{
			if (Constants.SELECTED_CHAPTER > Controller.getInstance().chapterBeans.size())
			{
				Constants.SELECTED_CHAPTER = Controller.getInstance().chapterBeans.size() - 1;
			}

			CustomListAdapter adapter = new CustomListAdapter(this, Controller.getInstance().chapterBeans
					.get(Constants.SELECTED_CHAPTER - 1));
			/** Selected Verses adapter */
			adapterSelectedVerses = adapter;
			adapter.setSelectionType(selection);
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					dialog.dismiss();
					CustomListAdapter adapter = (CustomListAdapter) parent.getAdapter();
					// The adapter item is the verse number itself, and versesincremental is synced
					// to the row so the next auto-advance starts from it.
					Constants.SELECTED_VERSES = (Integer) adapter.getItem(position);
					versesincremental = position;
					Picasso.with(MediaPlayerActivity.this).load(URLBuilder.getImageURL(Constants.SELECTED_VERSES - 1))
							.into(imageview_network);
					// false reloads the chosen verse without advancing.
					prepareMediaPlayer(mediaPlayer, false);
				}
			});
		}
		dialog.setCancelable(true);
		dialog.setTitle(title);
		dialog.show();
	}

	/**
	 * Posts to the UI thread so that player callbacks can call it; finish closes the screen after
	 * every message.
	 */
	private void showToast(final String string)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(MediaPlayerActivity.this, string, Toast.LENGTH_LONG).show();
				finish();
			}
		});

	}

	/**
	 * reset returns the player to its idle state so a new data source can be set. With
	 * isAutoIncrement true it advances: past the adapter's last row it moves to the next chapter
	 * if one exists, and otherwise to the next row's verse.
	 */
	private void prepareMediaPlayer(MediaPlayer mp, boolean isAutoIncrement)
	{
		try
		{
			mp.reset();
		}
		catch (Exception e1)
		{
		}
		try
		{
			// Loading the video to be played
			if (isAutoIncrement && versesincremental >= adapterSelectedVerses.getCount() - 1)
			{
				// SELECTED_CHAPTER is one-based, so get(SELECTED_CHAPTER) is the next chapter:
				// after chapter 3, index 3 holds chapter 4, and the counter becomes 4 with verse
				// 1. After chapter 18 the size, 18, is not greater, so the same verse loads again.
				if (Controller.getInstance().chapterBeans.size() > Constants.SELECTED_CHAPTER)
				{
					Controller.getInstance().selectedChapterBean = Controller.getInstance().chapterBeans
							.get(Constants.SELECTED_CHAPTER);
					Constants.SELECTED_CHAPTER++;
					Constants.SELECTED_VERSES = 1;
					versesincremental = 0;
					adapterSelectedVerses = new CustomListAdapter(this, Controller.getInstance().selectedChapterBean);
					activity_mediaplayer_chapter_header.setText(Controller.getInstance().selectedChapterBean
							.getChapterName());
				}

			}
			else
			{
				if (isAutoIncrement)
				{
					versesincremental++;
					// The else branch is also reached with isAutoIncrement false, and then the
					// verse is left as it is.
					Constants.SELECTED_VERSES = (Integer) adapterSelectedVerses.getItem(versesincremental);
				}
			}

			activity_mediaplayer_btn_versescount.setText("Verses \n " + Constants.SELECTED_VERSES);
			activity_mediaplayer_btn_chaptercount.setText("Chapter \n " + Constants.SELECTED_CHAPTER);
			try
			{
				// The first three catches show a toast that also closes the screen; any other
				// exception is only logged.
				mp.setDataSource(URLBuilder.getVideoURL(Constants.SELECTED_VERSES - 1));
				mp.prepare();
			}
			catch (IllegalArgumentException e)
			{
				showToast("Error while playing video");
				Log.i(TAG, "========== IllegalArgumentException ===========");
				e.printStackTrace();
			}
			catch (IllegalStateException e)
			{
				showToast("Error while playing video");
				Log.i(TAG, "========== IllegalStateException ===========");
				e.printStackTrace();
			}
			catch (IOException e)
			{
				showToast("Error while playing video. Please, check your network connection.");
				Log.i(TAG, "========== IOException ===========");
				e.printStackTrace();
			}
			catch (Exception e)
			{
				Log.i(TAG, "========== eeeeeeee ===========");
				e.printStackTrace();
			}

			Picasso.with(this).load(URLBuilder.getImageURL(Constants.SELECTED_VERSES - 1)).into(imageview_network);
			duration.setText("0.00");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			mp.release();
		}
	}

	class MediaPlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
			MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
	{

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra)
		{
			showToast("Error while playing bhagwat geeta.. Please try again..");
			// Returning false makes MediaPlayer go on to call onCompletion, so prepareMediaPlayer
			// also runs while the toast closes the screen.
			return false;
		}

		@Override
		public void onCompletion(MediaPlayer mp)
		{
			prepareMediaPlayer(mediaPlayer, true);
		}

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent)
		{
			// percent runs from 0 to 100 of the duration: 25 percent of a 60000 ms track marks
			// 15000 as secondary progress.
			double ratio = percent / 100.0;
			int bufferingLevel = (int) (mp.getDuration() * ratio);
			seekbar.setSecondaryProgress(bufferingLevel);
		}

		@Override
		public void onPrepared(MediaPlayer mp)
		{
			// Starts playback once preparation is reported, then resets the seek bar maximum and
			// the end label for the new track in the same m.s format.
			mp.start();
			// Set seekbar max limit
			finalTime = mp.getDuration();
			seekbar.setMax((int) finalTime);
			endduration.setText(String.format("%d.%d", TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
					TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
							- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
		}
	}
}
