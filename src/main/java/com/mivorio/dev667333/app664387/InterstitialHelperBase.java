/*
 * Abstract base for interstitial ad helpers that decides when the caller's follow-up action runs
 * around showing an ad. show stores the action, and the subclass's getMode chooses whether it runs
 * before the attempt, after the attempt, on dismissal or on backgrounding. Static helpers pick and
 * persist a random event count and keep a paused audio item reported by broadcasts.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialHelperBase {
	static boolean audioPaused;
	static AudioItem pendingAudioItem;

	/**
	 * Picks a count from 2 to 4, because nextInt(3) yields 0, 1 or 2, and saves it before
	 * returning.
	 */
	static int generateEventCount(Context context) {
		Random random = new Random();
		int result = 2 + random.nextInt(3);

		saveEventCount(context, result);

		return result;
	}

	/**
	 * Stored under interstitialAdEventCount in a private preferences file named after the package
	 * with .interstitial appended.
	 */
	static void saveEventCount(Context context, int eventCount) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.mivorio.dev667333.app664387" + ".interstitial", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("interstitialAdEventCount", eventCount);
		editor.apply();
	}

	static Context appContext;

	boolean enabled = true;

	private Runnable pendingAction;

	/**
	 * Clearing the action after it runs means later mode callbacks for the same show do nothing.
	 */
	private void runPending() {
		if (pendingAction != null) {
			pendingAction.run();
			pendingAction = null;
		}
	}

	public static class AudioServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && "".equals(intent.getAction())) {
				String payloadType = intent.getStringExtra("");

				// valueOf throws if the payload type is null or not the name of a PlayerEvent.
				switch (AudioPlayer.PlayerEvent.valueOf(payloadType)) {
				case Paused:
					// Takes the item only while audioPaused is set, then clears the flag so later
					// Paused events are ignored.
					if (audioPaused) {
						pendingAudioItem = intent.getParcelableExtra("");
						audioPaused = false;
					}
					break;

				default:
					break;
				}
			}
		}
	}

	protected abstract int getMode();
	protected abstract boolean canShow(Activity activity);
	protected void onActivity(Activity activity) {}
	protected abstract boolean isLoaded();
	protected abstract boolean tryShow();

	public final boolean show(Runnable afterDismissed) {
		pendingAction = afterDismissed;

		// In IMMEDIATE mode the action runs before the ad is attempted.
		if (getMode() == InterstitialMode.IMMEDIATE) {
			runPending();
			AdHelper.onInterstitialDone();
		}

		boolean result = tryShow();

		// A failed attempt runs any action still pending in every mode, and AFTER_SHOW runs it
		// once the attempt returns.
		if (!result || getMode() == InterstitialMode.AFTER_SHOW) {
			runPending();
			AdHelper.onInterstitialDone();
		}

		return result;
	}

	protected final void onDismissed() {
		if (getMode() == InterstitialMode.ON_DISMISS) {
			runPending();
		}
		AdHelper.onInterstitialDone();
	}

	protected final void onBackgrounded() {
		// ON_DISMISS also runs the action on backgrounding, so leaving the app while the ad is
		// showing still triggers it.
		if (getMode() == InterstitialMode.ON_BACKGROUND || getMode() == InterstitialMode.ON_DISMISS) {
			runPending();
		}
		AdHelper.onInterstitialDone();
	}

	static AudioServiceReceiver audioReceiver;
}
