/*
 * Game entry object that starts on a splash screen and relays menu actions out to platform
 * callbacks handed in at construction. The constructor stores the callbacks and asks for ads at
 * once. Each onClick method forwards one call to its callback. setValue must run before
 * onClickSubmit, because the submit handler sends the values that setValue stored.
 */
package com.meltavik.main;

import com.badlogic.gdx.Game;
import com.meltavik.inf.ActionHelp;
import com.meltavik.inf.ActionHisghScore;
import com.meltavik.inf.ActionMoreGame;
import com.meltavik.inf.ActionShare;
import com.meltavik.inf.ActionSubmitScore;
import com.meltavik.inf.IActivityRequestHandler;
import com.meltavik.screen.SplashScreen;

public class FindBallMain extends Game {
	public static FindBallMain instance=null;
	private ActionShare actionShare;
	private ActionHisghScore actionhighscore;
	private ActionSubmitScore actionsumit;
	private ActionMoreGame actionmore;
	public ActionHelp actionhelp;
	public IActivityRequestHandler iActivityRequest;
	@Override
	public void create() {
		setScreen(new SplashScreen());
		instance=this;
	}
	public FindBallMain(ActionHisghScore action, ActionSubmitScore submit,
			ActionMoreGame more,ActionShare share,ActionHelp help,IActivityRequestHandler iActvity) {
		// Set here as well as in create, so the static instance exists as soon as the object is
		// built, before the framework calls create.
		instance=this;
		this.actionShare=share;
		this.actionhighscore = action;
		this.actionsumit = submit;
		actionmore=more;
		actionhelp=help;
		this.iActivityRequest = iActvity;
		iActivityRequest.showAds(true);
	}
	public void onClickHisghScore() {
		this.actionhighscore.onHisghScore();
	}
	public void setValue(int idError, String name, int level, int score) {
		this.actionsumit.value(idError, name, level, score);
	}
	public void onClickSubmit() {
		this.actionsumit.onSummitScore();
	}
	public void onClickMoreGame() {
		actionmore.onMoregame();
	}
	public void onClickShare(int idShare) {
		actionShare.submitShare(idShare);
		}
	public void onClickHelp(){
		actionhelp.submitHelp();
	}
}
