/*
 * Shows one bundled HTML page in a JavaScript-enabled WebView, with a footer ad below it. The page
 * is picked by the menu code that HomeMenuActivity stored in Constants.SELECTED_MENU_OPTION before
 * starting this screen.
 */
package com.pp.bhagwatgeeta.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.utils.Constants;

public class IntrodutionToBGActivity extends Activity
{
	WebView layout_webview_itemwebview = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		init();

		AdView mAdView = (AdView) findViewById(R.id.footer_adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	private void init()
	{
		layout_webview_itemwebview = (WebView) findViewById(R.id.layout_webview_itemwebview);
		layout_webview_itemwebview.getSettings().setJavaScriptEnabled(true);
		String url = "";

		// The code is read once, in onCreate; any value outside the four cases leaves url empty,
		// so only the asset prefix is loaded.
		switch (Constants.SELECTED_MENU_OPTION)
		{
			case Constants.MENU_OPTION_ABOUT:
				url = "intro_to_bhagwat.html";
				break;
			case Constants.MENU_OPTION_PICTURE:
				url = "bg_in_picture.html";
				break;
			case Constants.MENU_OPTION_COMMENTS:
				url = "comments.html";
				break;
			case Constants.MENU_OPTION_SUMMARY:
				url = "summary_of_bg.html";
				break;
		}
		layout_webview_itemwebview.loadUrl("file:///android_asset/" + url);
	}

}
