/*
 * Builds a yes/no exit dialog whose mode is fixed at construction. EXIT_HOME lets Yes close the
 * application, while EXIT_GAME lets Yes open a new HomeScreen. Showing the dialog pauses its owner
 * through the IPause callback and marks the exit dialog as the current child screen in Stages. In
 * game mode No, like dimsisGame, unpauses and then dismisses.
 */
package com.meltavik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.meltavik.actor.Button;
import com.meltavik.actor.Stages;
import com.meltavik.inf.Dialog;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.IPause;
import com.meltavik.inf.OnClickListener;
import com.meltavik.main.FindBallMain;
import com.meltavik.mgr.TextureMgr;
import com.meltavik.utils.Const;

public class DialogExit extends Dialog implements OnClickListener{
	public static final int EXIT_HOME	= 1;
	public static final int EXIT_GAME	= 2;
	
	/**
	 * Each constructor call overwrites this, so it points at the most recently built exit dialog.
	 */
	public static DialogExit instance;
	
	private TextureRegion bg;
	private TextureRegion bg_Title;
	private Button btn_No;
	private Button btn_Yes;
	private float bgwidth;
	private float bgheight;
	private Skin skin;
	/**
	 * Any value other than EXIT_HOME or EXIT_GAME leaves the message blank and makes both buttons
	 * do nothing.
	 */
	private int idScreen = 0;
	
	private Label mTitle;
	private Label mMess;
	private IPause iPause;
	
	public DialogExit(int screen, IPause ipause){
		this.idScreen = screen;
		iPause = ipause;
		skin = super.getSkin();
		
		TextureMgr mgr = TextureMgr.getInstance();
		bg = mgr.getTexture("bg_alert");
		btn_Yes = new Button(mgr.getTexture("btn_yes_normal"), mgr.getTexture("btn_yes_pressed"));
		btn_No = new Button(mgr.getTexture("btn_no_normal"), mgr.getTexture("btn_no_pressed"));
		
		btn_No.setPosition(550, 150);
		btn_Yes.setPosition(250, 150);
		
		btn_No.setOnClickListener(this);
		btn_Yes.setOnClickListener(this);
		
		addActor(btn_Yes);
		addActor(btn_No);
		
		// Negative region sizes are made positive, so the dialog size and the background draw size
		// are never negative.
		bgwidth = bg.getRegionWidth();
		bgheight =bg.getRegionHeight();
		if(bgheight<0)
			bgheight = -bgheight;
		if(bgwidth<0)
			bgwidth = -bgwidth;
		
		setSize(bgwidth, bgheight);
		
		mTitle = new Label("" , skin.get("red", Label.LabelStyle.class));
		mTitle.setPosition(370, 500);
		mTitle.setFontScale(1.3f);
	
		mMess = new Label("" , skin.get("default", Label.LabelStyle.class));
		mMess.setPosition(300, 350);
		mMess.setFontScale(1);
			
		mTitle.setText("Exit Game!");
		// The title is the same in both modes; only the message line depends on the mode.
		switch (this.idScreen) {
		case EXIT_HOME:
			mMess.setText("Do you want exit game?");
			break;
		case EXIT_GAME:
			mMess.setText("Do you want quit game?");
			break;
		default:
			break;
		}
		
		addActor(mTitle);
		addActor(mMess);
		
		instance = this;
		
	}
	
	@Override
	public void show() {
		super.show();
		// The owner is paused before the child screen is switched, so game logic stops as soon as
		// the dialog appears.
		iPause.setPause(true);
		Stages.setChildScreen(Stages.CHILD_DIALOG_EXIT);
	}

	@Override
	public void onClick(IClickable v) {
		switch (idScreen) {
		case EXIT_HOME:
			if(v == btn_Yes){
				Const.resume = null;
				Gdx.app.exit();
			}else if (v == btn_No) {
				
				dismis();
			}
			break;
		case EXIT_GAME:
			if(v == btn_Yes){
				// The screen is replaced without dismissing this dialog or clearing the pause.
				FindBallMain.instance.setScreen(new HomeScreen());
			}else if (v == btn_No){
				iPause.setPause(false);
				dismis();
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Performs the same unpause-then-dismiss as No in game mode, but callers can invoke it
	 * directly.
	 */
	public void dimsisGame(){
		iPause.setPause(false);
		dismis();
	}
	
	@Override
	public void drawBackground(SpriteBatch batch, float parentAlpha) {
		super.drawBackground(batch, parentAlpha);
		// The background is centred on the stage. For example, a 960x640 stage and a 600x400
		// region put it at (180, 120). The buttons and labels use fixed coordinates rather than
		// positions relative to this rectangle.
		if(bg!=null)
			batch.draw(bg, (getStage().getWidth()/2-bgwidth/2), getStage().getHeight()/2-bgheight/2, bgwidth, bgheight);
		
	}
}
