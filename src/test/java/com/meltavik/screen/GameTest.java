/*
 * Plays the game through Playing's helpers, reading and setting private fields by reflection to
 * see what the screens hold. It covers right and wrong picks, each difficulty's swap speed, pause,
 * the sound toggles and whether the setting survives a restart, the quit, exit, failure and
 * information dialogs, and that a press fires only on the actor where it began. Const's static
 * fields carry the difficulty, level and score between screens, so the tests read and set them
 * directly.
 */
package com.meltavik.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.actor.CupActor;
import com.meltavik.device.Device;
import com.meltavik.actor.ButtonToggle;
import com.meltavik.mgr.SoundMrg;
import com.meltavik.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends Playing {
	@Test
	public void aRightPickRaisesLevelAndScoreAndAWrongOneShowsTheFailureDialog() throws Exception {
		tap(screen(), "btn_esay");
		playToPick();
		// Level 1 plays 5 swaps before the pick.
		assertEquals(5, (int) (Integer) Device.get(game(), "countSwap"));
		pick(true);
		assertEquals("Level:2", label(game(), "Lab_Level"));
		int score = Const.ScoreGame;
		// A right pick's score is not fixed; the test only requires it to fall between 10 and 30.
		assertTrue(score >= 10 && score <= 30);
		assertEquals("Score: " + score, label(game(), "Lab_Score"));

		playToPick();
		// Level 2 plays 8 swaps.
		assertEquals(8, (int) (Integer) Device.get(game(), "countSwap"));
		pick(false);
		// The dialog is checked after 85 frames, once the cups have finished after the wrong pick.
		device.frames(85);
		assertTrue(DialogFailure.instance.isShowing());
		// The dialog's level text has a space after the colon, which the in-game label does not.
		assertEquals("Level: 2", label(DialogFailure.instance, "lab_level"));
		assertEquals("Score: " + score, label(DialogFailure.instance, "lab_socre"));
	}

	@Test
	public void eachDifficultyOpensAGameThatSwapsAtItsSpeed() throws Exception {
		String[] buttons = {"btn_esay", "btn_normal", "btn_expert", "btn_addvance"};
		// These are the expected velocityX of a swapping cup for the four buttons in order; button
		// i also sets Const.levelExpert to i + 1.
		float[] speeds = {2.8f, 4, 5, 7};
		for (int i = 0; i < buttons.length; i++) {
			tap(screen(), buttons[i]);
			assertTrue(screen() instanceof GameMain);
			assertEquals(i + 1, Const.levelExpert);
			// Waits out the lift, taps at (480, 500), and steps one frame past STARTING, so the
			// first swap is under way when the cups are inspected.
			device.frames(80);
			device.tap(480, 500);
			playUntil("STARTING");
			device.frames(1);
			int swapping = 0;
			for (CupActor cup : (CupActor[]) Device.get(game(), "Cup")) {
				if (cup.getState() == CupActor.CSTATE.SWAPPING) {
					assertEquals(speeds[i], (Float) Device.get(cup, "velocityX"), 0.001f);
					swapping++;
				}
			}
			// Exactly two cups move in a swap; the others stay out of SWAPPING.
			assertEquals(2, swapping);
			tap(screen(), "btn_home");
			assertTrue(screen() instanceof HomeScreen);
		}
	}

	@Test
	public void playPauseStopsAndResumesTheCupsAndShowsThePausePicture() throws Exception {
		tap(screen(), "btn_esay");
		CupActor cup = ((CupActor[]) Device.get(game(), "Cup"))[0];
		device.frames(10);
		tap(screen(), "btn_play");
		float y = cup.getPostion().y;
		device.frames(10);
		// The cups keep their y while paused, and indexPause reads -1 while paused and 0 after
		// resuming.
		assertEquals(y, cup.getPostion().y, 0);
		assertTrue((Boolean) Device.get(screen(), "isPause"));
		assertEquals(-1, (int) (Integer) Device.get(screen(), "indexPause"));
		tap(screen(), "btn_play");
		device.frames(10);
		// The cups were still lifting, so y grows again once play resumes.
		assertTrue(cup.getPostion().y > y);
		assertEquals(0, (int) (Integer) Device.get(screen(), "indexPause"));
	}

	@Test
	public void theSoundToggleInGameTurnsSoundOffAndOn() throws Exception {
		tap(screen(), "btn_esay");
		tap(screen(), "btn_sound");
		assertFalse(SoundMrg.getInstance().isCheckSound());
		tap(screen(), "btn_sound");
		assertTrue(SoundMrg.getInstance().isCheckSound());
	}

	@Test
	public void backOpensTheQuitDialogWhoseNoPlaysOnAndYesGoesHome() throws Exception {
		tap(screen(), "btn_esay");
		// On the game screen, back opens the quit dialog and pauses the game; No closes the dialog
		// and unpauses.
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(DialogExit.instance.isShowing());
		assertTrue((Boolean) Device.get(screen(), "isPause"));
		tap(DialogExit.instance, "btn_No");
		assertFalse(DialogExit.instance.isShowing());
		assertFalse((Boolean) Device.get(screen(), "isPause"));
		device.key(KeyEvent.KEYCODE_BACK);
		tap(DialogExit.instance, "btn_Yes");
		assertTrue(screen() instanceof HomeScreen);
	}

	@Test
	public void theFailureDialogGoesHomeOnBackAndMainMenuAndTryAgainStartsANewRound() throws Exception {
		lose();
		tap(DialogFailure.instance, "btn_playagain");
		assertFalse(DialogFailure.instance.isShowing());
		assertEquals("Level:1", label(game(), "Lab_Level"));
		assertEquals("Score: 0", label(game(), "Lab_Score"));
		assertEquals("WAIT_START", state());

		playToPick();
		pick(false);
		device.frames(85);
		tap(DialogFailure.instance, "btn_mainMenu");
		assertTrue(screen() instanceof HomeScreen);

		lose();
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(screen() instanceof HomeScreen);
	}

	@Test
	public void theHomeSoundToggleStopsAndRestartsTheMusicAndHoldsAtTheNextStart() throws Exception {
		Music music = Device.get(SoundMrg.getInstance(), "musicbg");
		tap(screen(), "btn_sound");
		// finish and destroy end the app; the fresh start must still find the sound off, the music
		// silent and the home toggle checked.
		assertFalse(music.isPlaying());
		device.activity.finish();
		device.destroy();

		device = Device.start();
		device.seconds(2.5f);
		music = Device.get(SoundMrg.getInstance(), "musicbg");
		assertFalse(SoundMrg.getInstance().isCheckSound());
		assertFalse(music.isPlaying());
		assertTrue(((ButtonToggle) Device.get(screen(), "btn_sound")).isChecked());
		tap(screen(), "btn_sound");
		assertTrue(music.isPlaying());
	}

	@Test
	public void exitAndBackOpenTheExitDialogWhoseNoClosesItAndYesEndsTheApp() throws Exception {
		tap(screen(), "btn_exit");
		assertTrue(DialogExit.instance.isShowing());
		tap(DialogExit.instance, "btn_No");
		assertFalse(DialogExit.instance.isShowing());
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(DialogExit.instance.isShowing());
		// A second back closes the exit dialog, just as No does.
		device.key(KeyEvent.KEYCODE_BACK);
		assertFalse(DialogExit.instance.isShowing());
		device.key(KeyEvent.KEYCODE_BACK);
		tap(DialogExit.instance, "btn_Yes");
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void informationOpensAndItsHomeButtonClosesIt() throws Exception {
		tap(screen(), "btn_infor");
		assertTrue(Information.instance.isShowing());
		// Back closes the information dialog first; only once it is closed does back open the exit
		// dialog.
		device.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Information.instance.isShowing());
		tap(screen(), "btn_infor");
		tap(Information.instance, "btn_home");
		assertFalse(Information.instance.isShowing());
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(DialogExit.instance.isShowing());
	}

	@Test
	public void aButtonFiresOnlyWhenReleasedOnTheActorThatGotThePress() throws Exception {
		Actor easy = Device.get(screen(), "btn_esay");
		Actor normal = Device.get(screen(), "btn_normal");
		// The press lands 10 units inside Easy's lower-left corner and the release inside
		// Normal's, so neither button fires and the home screen stays.
		device.touch(MotionEvent.ACTION_DOWN, easy.getX() + 10, easy.getY() + 10);
		device.touch(MotionEvent.ACTION_UP, normal.getX() + 10, normal.getY() + 10);
		assertTrue(screen() instanceof HomeScreen);
	}

	@Test
	public void swapCountGrowsWithTheLevel() throws Exception {
		tap(screen(), "btn_esay");
		int[] swaps = {5, 8, 10, 13};
		for (int level = 1; level <= swaps.length; level++) {
			// isEndSwap is false one below the level's swap count and true at exactly that count:
			// 5, 8, 10 and 13 for levels 1 to 4. For example, level 3 ends at 10, not at 9.
			Const.LevelGame = level;
			Device.set(game(), "countSwap", swaps[level - 1] - 1);
			assertFalse(game().isEndSwap());
			Device.set(game(), "countSwap", swaps[level - 1]);
			assertTrue(game().isEndSwap());
		}
	}

	@Test
	public void soundPlaysAreIgnoredWhileSoundIsOff() throws Exception {
		SoundMrg sound = SoundMrg.getInstance();
		Music music = Device.get(sound, "musicbg");
		// A play while sound is off is dropped, and turning sound back on does not start it; only
		// a new play does.
		sound.enableSound(false);
		sound.play(SoundMrg.SOUND_BG);
		assertFalse(music.isPlaying());
		sound.enableSound(true);
		assertFalse(music.isPlaying());
		sound.play(SoundMrg.SOUND_BG);
		assertTrue(music.isPlaying());
	}
}
