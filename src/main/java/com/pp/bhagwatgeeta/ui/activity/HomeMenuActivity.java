/*
 * Shows the home menu and turns each button tap into a screen change. Four buttons write a code
 * into the static Constants.SELECTED_MENU_OPTION and then open IntrodutionToBGActivity, which
 * reads that code when it starts to choose which bundled page to show. The audio and video buttons
 * open their own screens without touching the code. The rate button hands a store link to whatever
 * app handles it, and a footer ad is requested once the layout is built.
 */
package com.pp.bhagwatgeeta.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.utils.Constants;

public class HomeMenuActivity extends Activity implements View.OnClickListener
{

	Button btn_menu_about_bg, btn_menu_bg_with_picture, btn_menu_bg_with_audio, btn_menu_comments_bg, btn_menu_rate_us,
			btn_menu_bg_with_video, btn_menu_bg_summary;
	ListView listview = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set first, since init looks up every button in it.
		setContentView(R.layout.activity_home_menu);
		init();

		AdView mAdView = (AdView) findViewById(R.id.footer_adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	private void init()
	{
		btn_menu_about_bg = (Button) findViewById(R.id.btn_menu_about_bg);
		btn_menu_bg_with_picture = (Button) findViewById(R.id.btn_menu_bg_with_picture);
		btn_menu_bg_with_audio = (Button) findViewById(R.id.btn_menu_bg_with_audio);
		btn_menu_bg_with_video = (Button) findViewById(R.id.btn_menu_bg_with_video);
		btn_menu_comments_bg = (Button) findViewById(R.id.btn_menu_comments_bg);
		btn_menu_rate_us = (Button) findViewById(R.id.btn_menu_rate_us);
		btn_menu_bg_summary = (Button) findViewById(R.id.btn_menu_bg_summary);

		btn_menu_about_bg.setOnClickListener(this);
		btn_menu_bg_with_picture.setOnClickListener(this);
		btn_menu_bg_with_audio.setOnClickListener(this);
		btn_menu_bg_with_video.setOnClickListener(this);
		btn_menu_comments_bg.setOnClickListener(this);
		btn_menu_rate_us.setOnClickListener(this);
		btn_menu_bg_summary.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Buttons are matched by reference against the fields init stored, so a view that init did
		// not wire falls through with no action.
		if (v == btn_menu_about_bg)
		{
			// Written before startActivity because the new screen reads this value in its own
			// onCreate; the last value written wins.
			Constants.SELECTED_MENU_OPTION = Constants.MENU_OPTION_ABOUT;
			Intent myIntent = new Intent(getBaseContext(), IntrodutionToBGActivity.class);
			startActivity(myIntent);
		}
		else if (v == btn_menu_bg_with_picture)
		{
			Constants.SELECTED_MENU_OPTION = Constants.MENU_OPTION_PICTURE;
			Intent myIntent = new Intent(getBaseContext(), IntrodutionToBGActivity.class);
			startActivity(myIntent);
		}
		else if (v == btn_menu_bg_with_audio)
		{
			// No menu option is set here; the audio and video screens are opened directly.
			Intent myIntent = new Intent(getBaseContext(), HomeActivity.class);
			startActivity(myIntent);
		}
		else if (v == btn_menu_bg_with_video)
		{
			Intent myIntent = new Intent(getBaseContext(), VideoMenuActivity.class);
			startActivity(myIntent);
		}
		else if (v == btn_menu_bg_summary)
		{
			Constants.SELECTED_MENU_OPTION = Constants.MENU_OPTION_SUMMARY;
			Intent myIntent = new Intent(getBaseContext(), IntrodutionToBGActivity.class);
			startActivity(myIntent);
		}
		else if (v == btn_menu_comments_bg)
		{
			Constants.SELECTED_MENU_OPTION = Constants.MENU_OPTION_COMMENTS;
			Intent myIntent = new Intent(getBaseContext(), IntrodutionToBGActivity.class);
			startActivity(myIntent);
		}
		else if (v == btn_menu_rate_us)
		{
			try
			{
				// The market scheme is resolved by an installed store app, if there is one.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pp.bagwatgeeta")));
			}
			catch (ActivityNotFoundException e)
			{
				// no app store on this device to rate in
			}
		}
	}
}
