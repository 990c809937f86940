/*
 * Nine shared key strings; each value is its constant's name in lowercase, so the field name shows
 * the exact key.
 */
package com.meltavik.https;

public class KeyName {
	public static final String IDGAME ="idgame";
	public static final String IDMARKET ="idmarket";
	public static final String NAMEGAME ="namegame";
	public static final String USERNAME ="username";
	public static final String SCORE ="score";
	public static final String LEVEL ="level";
	public static final String RESULT ="result";
	public static final String FROM ="from";
	public static final String TO ="to";
}
