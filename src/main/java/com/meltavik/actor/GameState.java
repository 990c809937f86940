/*
 * Runs the three-cup shell game, driven by istate in act and touchDown together with each
 * CupActor's own state. A round moves through WAIT_START, where the cups lift and a tap lowers
 * them. It then goes to STARTING, with repeated two-cup swaps up to the level's count. Next comes
 * CLOSE, which waits for a tapped cup, and then CHECK, where the cups lift and the pick is judged.
 * Level and score live in the shared Const fields, which the labels mirror.
 */
package com.meltavik.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.meltavik.main.FindBallMain;
import com.meltavik.mgr.ParticalMrg;
import com.meltavik.mgr.SoundMrg;
import com.meltavik.mgr.TextureMgr;
import com.meltavik.screen.DialogExit;
import com.meltavik.screen.DialogFailure;
import com.meltavik.screen.HomeScreen;
import com.meltavik.utils.Const;
import com.meltavik.utils.RandomUtils;

import java.util.Random;

public class GameState extends Stages {
	private enum ISTATE {
		CLOSE, WAIT_START, STARTING, GAME_OVER, CHECK
	}

	private ISTATE istate;
	private CupActor[] Cup;
	private CupActor selectCup;
	private boolean isStartText=true;
	private int counttext=0; 
	private int count_Failure=0;
	private Vector2 src = new Vector2();
	private Vector2 tmp = new Vector2();
	private int countSwap = 0;
	
	private Label Lab_Level;
	private Label Lab_Score;
	private Random rd;
	private TextureRegion bg;
	private TextureRegion bg_title;
	private TextureRegion rgGlass;
	private TextureRegion rgDisk;
	private TextureRegion rgBall;
	private BitmapFont font;
	/**
	 * The labels and rd must exist before CreateCup runs, because it sets the label text and picks
	 * the ball cup.
	 */
	public GameState(float width, float hieght,Skin skin) {
		super(width, hieght, false);
		Lab_Level=new Label("Level:"+Const.LevelGame,skin);
		Lab_Score=new Label("Score: "+Const.ScoreGame,skin);
		
		Lab_Level.setPosition(340, 580);
		Lab_Score.setPosition(540, 580);
		addActor(Lab_Level);
		addActor(Lab_Score);
		rd = new Random();
		TextureMgr mrg = TextureMgr.getInstance();
		bg = mrg.getTexture("bg_play");
		this.bg_title = mrg.getTexture("thanh ngang_play");
		this.rgGlass = mrg.getTexture("hat up");
		this.rgDisk = mrg.getTexture("bong_do");
		this.rgBall = mrg.getTexture("ball");
		CreateCup(rgGlass, rgDisk, rgBall);
		TextureRegion textFont = new TextureRegion(
				new Texture(Gdx.files.internal("font/default.png")));
		this.font = new BitmapFont(Gdx.files.internal("font/default.fnt"), textFont, false);
	}

	private void CreateCup(TextureRegion glass, TextureRegion disk,
			TextureRegion ball) {
		// Cups sit at x 150, 460 and 770 on y 220, and exactly one random cup holds the ball. The
		// level resets to 1, the score to 0, and all cups start lifting.
		Cup = new CupActor[3];
		Cup[0] = new CupActor(glass, disk, ball, new Vector2(150,
				220));
		Cup[1] = new CupActor(glass, disk, ball, new Vector2(460,
				220));
		Cup[2] = new CupActor(glass, disk, ball, new Vector2(770,
				220));
		for (CupActor c : Cup) {
			addActor(c);
		}
		int idRamdom = rd.nextInt(Cup.length);
		for (int i = 0; i < Cup.length; i++) {
			if (idRamdom == i)
				Cup[idRamdom].setIsCheckBall(true);
			else
				Cup[i].setIsCheckBall(false);
		}
		Const.LevelGame=1;
		Const.ScoreGame=0;
		Lab_Level.setText("Level:"+Const.LevelGame);
		Lab_Score.setText("Score: "+Const.ScoreGame);
		this.istate = ISTATE.WAIT_START;
		SoundMrg.getInstance().play(SoundMrg.SOUND_OPEN);
		for (CupActor c : Cup) {
			c.setUP();
		}
	}
	public void resetState(){
		for(int i=0;i<Cup.length;i++){
			Cup[i].clearActions();
			Cup[i].remove();
			Cup[i]=null;
		}
		CreateCup(rgGlass,rgDisk, rgBall);
	}
	/**
	 * The background is drawn in its own begin/end pass before super.draw, so the actors appear
	 * over it; the prompt and the particles come in a later pass on top.
	 */
	@Override
	public void draw() {
		getSpriteBatch().begin();
		getSpriteBatch().draw(bg, 0, 0, getWidth(), getHeight());
		getSpriteBatch().draw(bg_title, 0,
				575);
		getSpriteBatch().end();

		super.draw();
		
		getSpriteBatch().begin();
		if(isStartText){
			// The prompt shows while counttext is 0 to 110. At 111 the counter jumps to -50, so
			// the text stays hidden for about 50 frames before it shows again.
			counttext++;
			if(counttext<=110&&counttext>=0){
				font.setScale(2);
			float w=font.getBounds("Press and Key!").width;
			float ww=font.getBounds("Click here start game!").width;
			font.drawMultiLine(getSpriteBatch(), "Press and Key!",getWidth()/2-w/2, 180);
			font.drawMultiLine(getSpriteBatch(), "Click here start game!",getWidth()/2-ww/2, 130);
			}else if(counttext==111)counttext=-50;
		}
		ParticalMrg.getInstance().draw(getSpriteBatch());
		getSpriteBatch().end();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(istate==ISTATE.WAIT_START){
			if(isWaitSwap()){
				this.istate = ISTATE.STARTING;
			}
		}else if(istate==ISTATE.CHECK){
			if(selectCup!=null){
				// A correct pick is scored on the first CHECK frame. The level rises first, so the
				// random amount is multiplied by the new level. The round then returns to
				// WAIT_START while the cups are still lifting.
				if(selectCup.getIsCheckBall()){
					SoundMrg.getInstance().play(SoundMrg.SOUND_OPEN);
					selectCup.startPartical();
					isStartText=true;
					counttext=0;
					Const.LevelGame++;
					Const.ScoreGame+=RandomUtils.getRamdomMaxMin(5, 15)*Const.LevelGame;
					Lab_Level.setText("Level:"+Const.LevelGame);
					Lab_Score.setText("Score: "+Const.ScoreGame);
					countSwap=0;
					this.istate = ISTATE.WAIT_START;
				}else{
					if(!DialogFailure.instance.isShowing()){
						countSwap=0;
						// A wrong pick waits 80 frames, counted only while the failure dialog is
						// hidden, before the dialog shows the level and score and istate moves to
						// CLOSE.
						count_Failure++;
						if(count_Failure>=80){
							count_Failure=0;
							this.istate=ISTATE.CLOSE;
							SoundMrg.getInstance().play(SoundMrg.SOUND_FAI);
							if(!DialogFailure.instance.isShowing()){
								DialogFailure.instance.update(Const.LevelGame, Const.ScoreGame);
								DialogFailure.instance.show();
								Const.LevelGame=1;
							}
						}
					}
				
				}
			}
	}else if (istate == ISTATE.STARTING) {
			if (isWaitSwap()) {
				if(isEndSwap()){
					this.istate = ISTATE.CLOSE;
					SoundMrg.getInstance().stop();
				}else{
					SoundMrg.getInstance().play(SoundMrg.SOUND_CORRECT);
					SoundMrg.getInstance().play(SoundMrg.SOUND_SWAP);
					starSwapping();
				}
			}
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector2 v = this.screenToStageCoordinates(new Vector2(screenX, screenY));
		// Only touches with positive x and with y between 0 and 550 are handled, which keeps the
		// title bar at 575 out.
		if (v.x > 0 && v.y > 0 && v.y < 550) {
			if (istate == ISTATE.WAIT_START) {
				isStartText=false;
				counttext=0;
				SoundMrg.getInstance().play(SoundMrg.SOUND_CLICK);
				// The cups lower only after all three have reached CLOSE; an earlier tap only
				// hides the prompt.
				if (isReady()) {
					for (CupActor c : Cup) {
						c.setDOWN();
					}
				}
			} else if (istate == ISTATE.CLOSE) {
				SoundMrg.getInstance().play(SoundMrg.SOUND_CLICK);
				src.set(screenX, screenY);
				tmp.set(this.screenToStageCoordinates(src));
				ParticalMrg.getInstance().startParticle(tmp.x, tmp.y);
				Actor c = hit(tmp.x, tmp.y, true);
				if (c != null && c instanceof CupActor) {
					selectCup = (CupActor) c;
					istate = ISTATE.CHECK;
					for (CupActor ci : Cup) {
						ci.setUP();
					}
				} 
			} 
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}

	private boolean isReady() {
		for (CupActor c : Cup)
			if (c.getState() != CupActor.CSTATE.CLOSE)
				return false;
		return true;
	}

	public boolean isWaitSwap() {
		for (CupActor c : Cup)
			if (c.getState() != CupActor.CSTATE.WAIT_SWAP)
				return false;
		return true;
	}
	public boolean isEndSwap(){
		// Integer division sets the swap count: level 1 gives 5*1/2+3 = 5, level 2 gives 8 and
		// level 3 gives 10.
		return countSwap==(Const.LevelGame*5/2+3);
	}
	private void starSwapping() {
		countSwap++;
		int id=rd.nextInt(Cup.length);
		Cup[id].setZIndex(1);
		if(id==0)MoveCup(Cup[1],Cup[2]);
		else if(id==1)MoveCup(Cup[0],Cup[2]);
		else if(id==2)MoveCup(Cup[0],Cup[1]);
	}

	int count=0;
	
	private void MoveCup(CupActor a,CupActor b){
		// The positions are copied because each cup moves its own vector in place. The copies keep
		// each destination fixed at the other cup's starting point.
		Vector2 av=a.getPostion().cpy();
		Vector2 bv=b.getPostion().cpy();
		ParticalMrg.getInstance().startParticle(a.getPostion().x, a.getPostion().y);
		count++;
		float velocity=0;
		switch (Const.levelExpert) {
		case Const.EASY:
			// Level times 5/4 truncates before the float is added. At level 1 this gives 1, so the
			// speed is 2.8 on EASY, 4 on NORMAL, 5 on EXPERT and 7 on ADDVANCE per act call.
			velocity=Const.LevelGame*5/4+1.8f;
			break;
		case Const.NORMAL:
			velocity=Const.LevelGame*5/4+3;
			break;
		case Const.EXPERT:
			velocity=Const.LevelGame*5/4+4;
			break;
		case Const.ADDVANCE:
			velocity=Const.LevelGame*5/4+6;
			break;
		}
		boolean moveback=rd.nextBoolean();
		// The cup on the lower arc (moveback false) gets z index 3, so it is drawn over the cup on
		// the upper arc.
		if(moveback){
			a.setZIndex(1);
			b.setZIndex(3);
		}else {
			a.setZIndex(3);
			b.setZIndex(1);
		}
		a.MoveTo(bv, velocity, moveback);
		b.MoveTo(av, velocity, !moveback);
	}
	
	@Override
	public boolean keyDown(int keyCode) {
		// With no dialog up, Back or Escape opens the exit dialog; otherwise it dismisses the exit
		// dialog. If only the failure dialog is then showing, it is closed and the game returns to
		// the home screen.
		if (keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
			if (!DialogExit.instance.isShowing() && !DialogFailure.instance.isShowing())
				DialogExit.instance.show();
			else
				DialogExit.instance.dimsisGame();
			if(DialogFailure.instance.isShowing()&&!DialogExit.instance.isShowing()){
				DialogFailure.instance.dismis();
				SoundMrg.getInstance().stop();
				FindBallMain.instance.setScreen(new HomeScreen());
			}
		}
		return super.keyDown(keyCode);
	}

}
