package com.pp.bhagwatgeeta.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/*
 * Counts the launches of the player and, once enough launches and days
 * have passed, asks the user to rate the app
 */
public class AppRater {
	private static final String PREFS_NAME = "apprater";
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		long now = System.currentTimeMillis();
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (firstLaunch == 0) {
			firstLaunch = now;
		}
		prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).apply();

		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& now >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_NEUTRAL) {
					// Later: ask again after more launches
					prefs.edit().putLong("launch_count", 0).apply();
					return;
				}
				prefs.edit().putBoolean("dontshowagain", true).apply();
				if (which == DialogInterface.BUTTON_POSITIVE) {
					try {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pp.bagwatgeeta")));
					} catch (ActivityNotFoundException e) {
						// no app store on this device to rate in
					}
				}
			}
		};
		new AlertDialog.Builder(context)
				.setTitle("Rate Bhagavad Gita")
				.setMessage("If you enjoy Bhagavad Gita, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", listener)
				.setNeutralButton("Later", listener)
				.setNegativeButton("No thanks", listener)
				.show();
	}
}
