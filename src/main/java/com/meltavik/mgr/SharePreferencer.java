/*
 * Keeps the sound on/off flag in the "cup" preferences. Sound counts as on until a value is saved,
 * and saveSound flushes so the value is written at once.
 */
package com.meltavik.mgr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SharePreferencer {
	private static String PRE_NANME = "cup";
	private static String PER_SOUND = "sound";

	public static boolean isCheckSound() {
		Preferences share = Gdx.app.getPreferences(PRE_NANME);
		return share.getBoolean(PER_SOUND, true);
	}

	public static void saveSound(boolean isSound) {
		Preferences share = Gdx.app.getPreferences(PRE_NANME);
		share.putBoolean(PER_SOUND, isSound);
		share.flush();
	}
}
