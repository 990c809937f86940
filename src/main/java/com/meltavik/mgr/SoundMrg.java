/*
 * Loads the game's audio once and plays it by the integer ids below, gated by an on/off flag.
 * initSound must run before getInstance, which otherwise returns null. The flag starts from the
 * value stored in SharePreferencer. Background and swap audio are looping Music; the rest are
 * one-shot Sounds. enableSound stores the flag and stops everything when sound is turned off.
 * distroy frees all handles, so the instance must not be used afterwards.
 */
package com.meltavik.mgr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class SoundMrg {
	public static final int SOUND_BG = 1;
	public static final int SOUND_CLICK = 2;
	public static final int SOUND_OPEN = 3;
	public static final int SOUND_FAI = 4;
	public static final int SOUND_CORRECT = 5;
	public static final int SOUND_SWAP = 6;

	private static SoundMrg instance;

	private Music musicbg;
	private Music musicSwap;
	private Sound soundclick;
	private Sound soundopen;
	private Sound soundfailure;
	private Sound soundcorrect;
	private boolean isSoundon;

	public static void initSound() {
		instance = new SoundMrg();
		instance.isSoundon = SharePreferencer.isCheckSound();
	}

	private SoundMrg() {
		FileHandle filesound = Gdx.files.internal("sounds/bg.mp3");
		musicbg = Gdx.audio.newMusic(filesound);
		musicSwap = Gdx.audio.newMusic(Gdx.files.internal("sounds/slide.mp3"));
		soundclick = Gdx.audio.newSound(Gdx.files.internal("sounds/click.mp3"));
		soundcorrect = Gdx.audio.newSound(Gdx.files
				.internal("sounds/correct.mp3"));
		soundopen = Gdx.audio.newSound(Gdx.files.internal("sounds/opening.mp3"));
		soundfailure = Gdx.audio.newSound(Gdx.files
				.internal("sounds/game_over.mp3"));
	}

	public static SoundMrg getInstance() {
		return instance;
	}

	/**
	 * Ids outside 1..6 and any call while sound is off play nothing.
	 */
	public void play(int sound) {
		if (isSoundon) {
			switch (sound) {
			case SOUND_BG:
				playBG();
				break;
			case SOUND_CORRECT:
				soundcorrect.play();
				break;
			case SOUND_CLICK:
				soundclick.play();
				break;
			case SOUND_FAI:
				soundfailure.play();
				break;
			case SOUND_OPEN:
				soundopen.play();
				break;
			case SOUND_SWAP:
				playSWAP();
				break;
			default:
				break;
			}
		}
	}

	public boolean isCheckSound() {
		return isSoundon;
	}

	/**
	 * Turning sound back on does not restart anything; the background resumes only on the next
	 * play(SOUND_BG).
	 */
	public void enableSound(boolean isSound) {
		this.isSoundon = isSound;
		SharePreferencer.saveSound(isSound);
		if (!isSound) {
			stop();
		}
	}

	public void stop() {
		musicbg.stop();
		musicSwap.stop();
		soundclick.stop();
		soundcorrect.stop();
		soundfailure.stop();
		soundopen.stop();
	}

	private void playBG() {
		// Music that is already playing is not started again from the beginning on repeated calls.
		if (!musicbg.isPlaying()) {
			musicbg.setLooping(true);
			musicbg.play();
		}
	}

	private void playSWAP() {
		if (!musicSwap.isPlaying()) {
			musicSwap.setLooping(true);
			musicSwap.play();
		}
	}

	public void distroy() {
		musicbg.dispose();
		musicSwap.dispose();
		soundclick.dispose();
		soundcorrect.dispose();
		soundfailure.dispose();
		soundopen.dispose();

	}
}
