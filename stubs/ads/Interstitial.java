package ads;

import android.util.Log;

/**
 * Stand-in for an ad service's interstitial: no ad is fetched or shown; each show is counted and
 * logged.
 */
public class Interstitial {
	public int shown = 0;

	public void show() {
		shown++;
		Log.i("Interstitial", "interstitial shown (" + shown + ")");
	}
}
