/*
 * The program's start under the device stand-in: MainActivity as the launcher starts it, played
 * until the splash has given way to the home screen; then what shows is printed.
 */
package com.meltavik.device;

import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.audio.Music;
import com.meltavik.main.FindBallMain;
import com.meltavik.mgr.SoundMrg;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Device device = Device.start();
		device.seconds(2.5f);
		Object screen = FindBallMain.instance.getScreen();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		Stage stage = Device.get(screen, "stage");
		for (Actor actor : stage.getActors()) {
			String name = actor.getClass().getSimpleName();
			for (Field f : screen.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				if (f.get(screen) == actor) name = f.getName();
			}
			System.out.println("  " + name + (actor.isVisible() ? " at " + (int) actor.getX() + "," + (int) actor.getY()
					+ " " + (int) actor.getWidth() + "x" + (int) actor.getHeight() : " (closed)"));
		}
		View ad = Device.get(device.activity, "adView");
		System.out.println("Ad banner: " + (ad.getVisibility() == View.VISIBLE ? "visible" : "hidden") + ", "
				+ ad.getWidth() + "x" + ad.getHeight() + " at the bottom");
		Music music = Device.get(SoundMrg.getInstance(), "musicbg");
		System.out.println("Music: " + (music.isPlaying() ? "playing" : "off"));
	}
}
