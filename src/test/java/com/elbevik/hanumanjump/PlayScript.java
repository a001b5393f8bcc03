package com.elbevik.hanumanjump;

import java.nio.file.Files;
import java.nio.file.Paths;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the game under Robolectric and plays the script named by -Dscript, one
 * action a line: frames N, tap X Y, swipe X1 Y1 X2 Y2 (screen pixels), back.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScript {
	@Test
	public void play() throws Exception {
		Host h = new Host();
		System.out.println("screen " + (int) M.ScreenWidth + " x " + (int) M.ScreenHeight + " px");
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("frames")) {
				h.frames(Integer.parseInt(w[1]));
			} else if (w[0].equals("tap")) {
				h.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			} else if (w[0].equals("swipe")) {
				h.swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			} else if (w[0].equals("back")) {
				h.back();
			} else {
				continue;
			}
			Group g = h.start.mGR.root;
			Intent started = shadowOf(h.start).getNextStartedActivity();
			System.out.println(String.format("%-22s screen %d  meter %d  coins %d  score %d  music %s  banner %s  started %s  interstitials %d  quads %d",
					line.trim(), M.GameScreen, g.meter, g.Cointcount, g.Cointcount * 10, h.musicPlays() ? "on" : "off",
					h.start.adView.getVisibility() == android.view.View.VISIBLE ? "shown" : "hidden",
					started == null ? "-" : started.getDataString(), h.start.mInterstitial.shown, h.rec.count("glDrawArrays")));
		}
	}
}
