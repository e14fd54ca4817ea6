/*
 * Checks when InterstitialHelperBase runs its follow-up action under each mode, the range and
 * storage of the event count, and how the audio receiver treats the pending item. A subclass fixes
 * canShow and isLoaded to true, so only the mode and tryShow's answer vary. The audio test sets
 * the helper's static fields directly and reads them after each broadcast.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperBaseTest {

	/** An interstitial whose network answers tryShow with the given result. */
	static class Interstitial extends InterstitialHelperBase {
		final int mode;
		final boolean shows;

		Interstitial(int mode, boolean shows) {
			this.mode = mode;
			this.shows = shows;
		}

		@Override
		protected int getMode() {
			return mode;
		}

		@Override
		protected boolean canShow(Activity activity) {
			return true;
		}

		@Override
		protected boolean isLoaded() {
			return true;
		}

		/**
		 * show returns this value, as runs asserts.
		 */
		@Override
		protected boolean tryShow() {
			return shows;
		}
	}

	/** Runs counts after show, onDismissed and onBackgrounded. */
	private static String runs(int mode, boolean shows, boolean dismiss) {
		// Each digit is the run count at one point: after show, after onDismissed when dismiss is
		// set, and after onBackgrounded. For example, "011" means nothing ran at show, one run at
		// dismissal, and none more on backgrounding.
		Interstitial ad = new Interstitial(mode, shows);
		int[] runs = new int[1];
		assertEquals(shows, ad.show(() -> runs[0]++));
		StringBuilder counts = new StringBuilder().append(runs[0]);
		if (dismiss) {
			ad.onDismissed();
			counts.append(runs[0]);
		}
		ad.onBackgrounded();
		return counts.append(runs[0]).toString();
	}

	@Test
	public void theActionRunsOnceAtThePointTheModePicks() {
		assertEquals("111", runs(InterstitialMode.IMMEDIATE, true, true));
		assertEquals("111", runs(InterstitialMode.AFTER_SHOW, true, true));
		// ON_DISMISS waits for dismissal, and ON_BACKGROUND waits for backgrounding even after a
		// dismissal.
		assertEquals("011", runs(InterstitialMode.ON_DISMISS, true, true));
		assertEquals("001", runs(InterstitialMode.ON_BACKGROUND, true, true));
		assertEquals("01", runs(InterstitialMode.ON_DISMISS, true, false));
		for (int mode : new int[]{InterstitialMode.IMMEDIATE, InterstitialMode.AFTER_SHOW, InterstitialMode.ON_DISMISS, InterstitialMode.ON_BACKGROUND}) {
			// When tryShow fails, the action runs at once in every mode and later events add no
			// second run.
			assertEquals("111", runs(mode, false, true));
		}
	}

	@Test
	public void theEventCountIsTwoToFourAndSaved() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("com.mivorio.dev667333.app664387.interstitial", Context.MODE_PRIVATE);
		Set<Integer> seen = new TreeSet<>();
		// Each draw is saved under interstitialAdEventCount before it is returned, and 60 draws
		// make it likely that all of 2, 3 and 4 turn up.
		for (int i = 0; i < 60; i++) {
			int count = InterstitialHelperBase.generateEventCount(app);
			assertEquals(count, prefs.getInt("interstitialAdEventCount", 0));
			seen.add(count);
		}
		assertEquals("[2, 3, 4]", seen.toString());
	}

	@Test
	public void theAudioReceiverTakesThePausedItemOnlyWhilePaused() {
		Application app = RuntimeEnvironment.getApplication();
		AudioItem item = AudioItem.CREATOR.createFromParcel(Parcel.obtain());
		Intent paused = new Intent("").putExtra("", AudioPlayer.PlayerEvent.Paused.name());
		InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();

		InterstitialHelperBase.pendingAudioItem = item;
		InterstitialHelperBase.audioPaused = false;
		// While not paused, a paused event leaves the item alone.
		receiver.onReceive(app, paused);
		assertSame(item, InterstitialHelperBase.pendingAudioItem);

		InterstitialHelperBase.audioPaused = true;
		// Another action is ignored even while paused.
		receiver.onReceive(app, new Intent("other"));
		assertSame(item, InterstitialHelperBase.pendingAudioItem);
		receiver.onReceive(app, paused);
		// The hidden extra names are one key, which holds the event here, so the item read is null.
		assertFalse(InterstitialHelperBase.audioPaused);
		assertEquals(null, InterstitialHelperBase.pendingAudioItem);
	}
}
