/*
 * Starts MainActivity through Device and checks that 2.5 s of frames take the splash over to the
 * home screen, that the ad banner is laid out visible with a height, and that the background music
 * plays. It then checks that the music survives a pause and resume, and that hiding the ads makes
 * the banner GONE.
 */
package com.meltavik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.audio.Music;
import com.meltavik.device.Device;
import com.meltavik.mgr.SoundMrg;
import com.meltavik.screen.HomeScreen;
import com.meltavik.screen.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void theSplashGivesWayToTheHomeScreenWithTheAdBannerAndMusic() throws Exception {
		Device device = Device.start();
		assertTrue(FindBallMain.instance.getScreen() instanceof SplashScreen);
		device.seconds(2.5f);
		assertTrue(FindBallMain.instance.getScreen() instanceof HomeScreen);
		assertEquals(View.VISIBLE, device.activity.adView.getVisibility());
		assertTrue(device.activity.adView.getHeight() > 0);
		Music music = Device.get(SoundMrg.getInstance(), "musicbg");
		assertTrue(music.isPlaying());

		device.pauseAndResume();
		assertTrue(music.isPlaying());

		device.activity.showAds(false);
		// The visibility is checked only after the main looper's queue has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, device.activity.adView.getVisibility());
	}
}
