package com.pp.bhagwatgeeta.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.controller.Controller;

public class YouTubePlayerActivity extends Activity
{
	WebView layout_webview_itemwebview = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);

		layout_webview_itemwebview = (WebView) findViewById(R.id.layout_webview_itemwebview);
		layout_webview_itemwebview.getSettings().setJavaScriptEnabled(true);
		layout_webview_itemwebview.loadUrl("https://www.youtube.com/embed/" + Controller.getInstance().SELECTED_VIDEO_FOR_YOUTUBE);
	}
}
