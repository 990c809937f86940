/*
 * Builds the dialog shown after a lost round. It shows the level and score passed to update, plus
 * a name field and four buttons. Main menu and try again both dismiss it: main menu stops the
 * sound and opens a new HomeScreen, and try again restarts the GameMain reached through
 * GameMain.getInstance(). Save score and share hand off to FindBallMain and leave the dialog open.
 * The level and score that save score sends come from the last update call and are 0 until update
 * runs. The static instance field refers to the most recently constructed failure dialog.
 */
package com.meltavik.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.meltavik.actor.Button;
import com.meltavik.inf.Dialog;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.OnClickListener;
import com.meltavik.main.FindBallMain;
import com.meltavik.mgr.SoundMrg;
import com.meltavik.mgr.TextureMgr;
import com.meltavik.utils.Const;

public class DialogFailure extends Dialog implements OnClickListener{
	public static DialogFailure instance;
	
	private TextureRegion bg;
	/**
	 * This title image is drawn at the fixed point (320, 480), independent of where the centred
	 * background lands.
	 */
	private TextureRegion bg_title;
	private float bgwidth;
	private float bgheight;
	
	private Label lab_level;
	private Label lab_socre;
	private Label lab_Username;
	
	private TextField fi_name;
	private Button btn_playagain;
	private Button	btn_mainMenu;
	private Button	btn_SaveScore;
	private Button	btn_share;
	
	/**
	 * These hold the values from the last update call. Save score submits these numbers, not the
	 * label text.
	 */
	private int level;
	private int score;
	
	public DialogFailure(){
		Skin skin = getSkin();
		TextureMgr mgr = TextureMgr.getInstance();
		bg = mgr.getTexture("bg_alert");
		bg_title = mgr.getTexture("playagain");
		lab_level = new Label("Level: 1", skin.get("default", Label.LabelStyle.class) );
		lab_socre = new Label("Score: 1", skin.get("default", Label.LabelStyle.class) );
		lab_Username = new Label("UserName", skin.get("default", Label.LabelStyle.class));
		fi_name = new TextField("", skin);
		
		btn_mainMenu = new Button(mgr.getTexture("btn_mainmenu_normal"), mgr.getTexture("btn_mainmenu_pressed"));
		btn_playagain = new Button(mgr.getTexture("btn_tryagain_normal"), mgr.getTexture("btn_tryagain_pressed"));
		btn_SaveScore = new Button(mgr.getTexture("btn_savescore_normal"), mgr.getTexture("btn_savescore_pressed"));
		btn_share = new Button(mgr.getTexture("btn_share_normal"), mgr.getTexture("btn_share_pressed"));
		
		btn_mainMenu.setPosition(250, 130);
		btn_playagain.setPosition(500, 130);
		btn_SaveScore.setPosition(250, 210);
		btn_share.setPosition(500, 210);
		lab_socre.setPosition(530, 400);
		lab_level.setPosition(350, 400);
		lab_Username.setPosition(350, 350);
		fi_name.setPosition(350, 300);
		
		lab_level.setFontScale(0.8f);
		lab_Username.setFontScale(0.8f);
		lab_socre.setFontScale(0.8f);
		fi_name.setWidth(300);
		fi_name.setHeight(50);
		fi_name.scale(0.7f);
		
		addActor(btn_mainMenu);
		addActor(btn_playagain);
		addActor(btn_SaveScore);
		addActor(btn_share);
		
		addActor(lab_Username);
		addActor(lab_level);
		addActor(lab_socre);
		addActor(fi_name);
		btn_mainMenu.setOnClickListener(this);
		btn_playagain.setOnClickListener(this);
		btn_SaveScore.setOnClickListener(this);
		btn_share.setOnClickListener(this);
		
		
		// Negative region sizes are made positive before being used as the dialog size and the
		// background draw size.
		bgwidth = bg.getRegionWidth();
		bgheight =bg.getRegionHeight();
		if(bgheight<0)
			bgheight = -bgheight;
		if(bgwidth<0)
			bgwidth = -bgwidth;
		
		setSize(bgwidth, bgheight);
		
		instance = this;
	}
	@Override
	public void show() {
		super.show();
		// The name field is emptied each time the dialog is shown, so a name typed after one round
		// is not carried into the next.
		fi_name.setText("");
	}

	@Override
	public void drawBackground(SpriteBatch batch, float parentAlpha) {
		super.drawBackground(batch, parentAlpha);
		if(bg!=null){
			batch.draw(bg, (getStage().getWidth()/2-bgwidth/2), getStage().getHeight()/2-bgheight/2, bgwidth, bgheight);
			batch.draw(this.bg_title, 320, 480);
		}
		
	}

	@Override
	public void onClick(IClickable v) {
		// Every button plays the click sound first, including save and share.
		SoundMrg.getInstance().play(SoundMrg.SOUND_CLICK);
		if(v == btn_mainMenu){
			// The dialog is dismissed before the screen change or restart in both branches, so it
			// never stays up over the next round.
			dismis();
			SoundMrg.getInstance().stop();
			FindBallMain.instance.setScreen(new HomeScreen());
		}else if (v == btn_playagain) {
			dismis();
			// This restarts the round in place on the existing game screen rather than building a
			// new one.
			GameMain.getInstance().resartgame();
		}else if (v == btn_SaveScore) {
			String name = fi_name.getText();
			// an empty name only loads the scores, otherwise the score is saved
			if(name.length()<1)
				FindBallMain.instance.setValue( 1, name, level, score);
			else
				FindBallMain.instance.setValue( -1, name, level, score);
			// Submission runs after setValue in both branches, so FindBallMain acts on the mode,
			// name, level and score just stored.
			FindBallMain.instance.onClickSubmit();
		}else if (v == btn_share) {
			// Sharing passes Const.SHARE and, unlike the first two buttons, does not dismiss the
			// dialog.
			FindBallMain.instance.onClickShare(Const.SHARE);
		}
		
	
	}
	
	/**
	 * Stores the pair for later save-score clicks and refreshes both labels. For example,
	 * update(3, 120) shows "Level: 3" and "Score: 120".
	 */
	public void update(int level, int score){
		this.score = score;
		this.level = level;
		if(lab_level!=null)
			lab_level.setText("Level: "+level);
		if(lab_socre!=null)
			lab_socre.setText("Score: "+score);
		
	}

}
