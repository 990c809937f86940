/*
 * Base for the game tests: before each test, Device starts the app and plays 2.5 s of frames so
 * the home screen is showing. The helpers reach screens and game objects by field name and turn
 * taps into touches at an actor's centre or a cup's position.
 */
package com.meltavik.screen;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.meltavik.actor.CupActor;
import com.meltavik.actor.GameState;
import com.meltavik.device.Device;
import com.meltavik.main.FindBallMain;

import org.junit.Before;

/** Starts the game at its home screen and plays it as a player does. */
public abstract class Playing {
	Device device;

	@Before
	public void startAtHome() throws Exception {
		device = Device.start();
		device.seconds(2.5f);
	}

	Object screen() {
		return FindBallMain.instance.getScreen();
	}

	void tap(Object owner, String name) throws Exception {
		device.tap((Actor) Device.get(owner, name));
	}

	GameState game() throws Exception {
		return Device.get(GameMain.getInstance(), "game");
	}

	String state() throws Exception {
		return Device.get(game(), "istate").toString();
	}

	String label(Object owner, String name) throws Exception {
		return ((Label) Device.get(owner, name)).getText().toString();
	}

	void playUntil(String state) throws Exception {
		// Steps one frame at a time until the game's state name matches, up to 5000 frames (about
		// 83 s of game time), then asserts, so a stuck game fails.
		for (int i = 0; i < 5000 && !state().equals(state); i++) device.frames(1);
		assertEquals(state, state());
	}

	/** Waits for the cups to lift, taps to lower them and plays the swaps up to the pick. */
	void playToPick() throws Exception {
		// 80 frames outlast the 76-frame lift that CupActorTest measures.
		device.frames(80);
		device.tap(480, 500);
		playUntil("CLOSE");
	}

	void pick(boolean ball) throws Exception {
		for (CupActor cup : (CupActor[]) Device.get(game(), "Cup")) {
			// Taps the first cup whose ball flag matches, at its position; if no cup matches,
			// nothing is tapped.
			if (cup.getIsCheckBall() == ball) {
				device.tap(cup.getPostion().x, cup.getPostion().y);
				return;
			}
		}
	}

	/** Plays a round on Easy and picks a wrong cup, until the failure dialog shows. */
	void lose() throws Exception {
		tap(screen(), "btn_esay");
		playToPick();
		pick(false);
		device.frames(85);
	}
}
