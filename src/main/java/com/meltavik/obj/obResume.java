/*
 * Records which screen to resume, starting at the flash screen value 0.
 */
package com.meltavik.obj;

public class obResume {
	public static final int SCREEN_FLASH 	= 0;
	public static final int SCREEN_HOME		= 1;
	public static final int SCREEN_GAME		= 2;
	
	public int idScreen = SCREEN_FLASH;
}
