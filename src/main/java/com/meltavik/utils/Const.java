/*
 * Central store of shared constants and mutable static game state: IDs, feedback recipients and
 * mail text read by FeedBackMail and ShareMailApp, action codes, the four difficulty levels, and
 * the current level, score and difficulty.
 */
package com.meltavik.utils;

import com.meltavik.obj.obResume;

public class Const {
	public static final int ID_MARKERT 	= 1;
	public static final int ID_GAME 	= 25;
	
	public static obResume resume;
	
		
	/**
	 * The feedback addresses, one entry each; FeedBackMail passes this array as the recipient list.
	 */
	public static  final String[]  GOAL_MAIL_FEEDBACK = {
		"feedback@meltavik.example","support@meltavik.example"	
	};
		
	public static final String CONTENT_IN_SHAREMAIL	= "To download the game Find Ball: ";
	public static final String CONTENT_FEEDBACK		= "Please keep your responses: ";
	
	/**
	 * Mutable statics shared by the whole process with no locking; they keep their values until
	 * something reassigns them.
	 */
	public static int LevelGame = 1;
	public static int ScoreGame = 0;
	
	public static final int FEEDBACK	= 555;
	public static final int SHARE		= 556;
	public static final int FACEBOOK	= 557;
	public static final int TWITTER		= 558;
	
	public static final int EASY		= 1;
	public static final int NORMAL		= 2;
	public static final int EXPERT		= 3;
	public static final int ADDVANCE	= 4;
	
	public static int levelExpert = EASY;
}
