package com.pp.bhagwatgeeta.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.controller.Controller;
import com.pp.bhagwatgeeta.ui.adapter.CustomListAdapter;
import com.pp.bhagwatgeeta.utils.Constants;

public class HomeActivity extends Activity implements AdapterView.OnItemClickListener
{
	ListView activity_home_listview = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		CustomListAdapter adapter = new CustomListAdapter(this, Controller.getInstance().chapterBeans);
		adapter.setSelectionType(0);
		activity_home_listview = (ListView) findViewById(R.id.activity_home_listview);
		activity_home_listview.setAdapter(adapter);
		activity_home_listview.setOnItemClickListener(this);
		// measured once the list is laid out, so that its rows wrap at its width
		activity_home_listview.post(new Runnable()
		{
			@Override
			public void run()
			{
				Constants.setDynamicHeight(activity_home_listview);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Constants.SELECTED_CHAPTER = position + 1;
		Constants.SELECTED_VERSES = 1;
		Controller.getInstance().selectedChapterBean = Controller.getInstance().chapterBeans.get(position);
		Intent myIntent = new Intent(getBaseContext(), MediaPlayerActivity.class);
		startActivity(myIntent);
	}
}
