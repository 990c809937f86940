/*
 * Runs the play screen. It owns a GameState stage holding the home, play and sound buttons plus a
 * failure dialog and a game-mode exit dialog, and feeds input to a ClickInput before the stage
 * itself. Pausing is a single isPause flag that stops game.act while drawing carries on. The play
 * toggle, the exit dialog through setPause, and setPauseGame/setPlayGame all write that flag.
 * indexPause marks a pause made by the play button, and only that kind of pause draws the overlay.
 * The constructor sets the static instance, which DialogFailure uses to call resartgame.
 */
package com.meltavik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.meltavik.actor.Button;
import com.meltavik.actor.ButtonToggle;
import com.meltavik.actor.GameState;
import com.meltavik.actor.Stages;
import com.meltavik.inf.ClickInput;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.IPause;
import com.meltavik.inf.OnCheckedChangeListener;
import com.meltavik.inf.OnClickListener;
import com.meltavik.main.FindBallMain;
import com.meltavik.mgr.ParticalMrg;
import com.meltavik.mgr.SoundMrg;
import com.meltavik.mgr.TextureMgr;

public class GameMain extends AbstractScreen implements OnClickListener, OnCheckedChangeListener, IPause{
	public static GameMain instance;
	
	private GameState game;
	
	private boolean isPause = false;
	/**
	 * The value is 0 when the play button last resumed (or never paused), and -1 after the play
	 * button paused. Only the play toggle writes it, so setPause and the other setters leave it as
	 * it was.
	 */
	private int indexPause = 0;
	private TextureRegion bg_pause;
	
	private Button	btn_home;
	private ButtonToggle	btn_play;
	private ButtonToggle	btn_sound;
	
	private SpriteBatch batch;
	public GameMain() {
		TextureMgr mrg = TextureMgr.getInstance();
		bg_pause 		= mrg.getTexture("pause");
		btn_sound 		= new ButtonToggle(mrg.getTexture("btn_sound off"), mrg.getTexture("btn_sound on"));
		btn_play 		= new ButtonToggle(mrg.getTexture("btn_play"), mrg.getTexture("btn_pause"));
		btn_home		= new Button(mrg.getTexture("btn_home_infor_normal"), mrg.getTexture("btn_home_infor_pressed"));
		
		btn_home.setPosition(40, 580);
		btn_play.setPosition(160, 585);
		btn_sound.setPosition(850, 580);
		game = new GameState(Stages.WIDTH, Stages.HEIGHT, getSkin());
		// The play screen is recorded as the current child here; DialogExit replaces it with the
		// exit dialog only when that dialog is shown.
		Stages.setChildScreen(Stages.SCR_PLAYGAME);
		game.addActor(btn_home);
		game.addActor(btn_play);
		game.addActor(btn_sound);
		game.addActor(new DialogFailure());
		game.addActor(new DialogExit(DialogExit.EXIT_GAME, this));
		
		btn_play.setOnCheckedChangeListener(this);
		btn_sound.setOnCheckedChangeListener(this);
		btn_home.setOnClickListener(this);
		
		batch = new SpriteBatch();
		instance = this;
	}

	@Override
	public void show() {
		super.show();
		// ClickInput is added first, so it sees each event before the stage does.
		// setCatchBackKey(true) delivers the back key to these processors instead of the system
		// default.
		InputMultiplexer inputs = new InputMultiplexer();
		inputs.addProcessor(new ClickInput(game) );
		inputs.addProcessor(game);
		Gdx.input.setInputProcessor(inputs);
		Gdx.input.setCatchBackKey(true);
		
	}

	@Override
	public void render( float delta) {
		super.render(delta);
		
		Gdx.gl10.glClearColor(0, 0, 0, 1);
		Gdx.gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// While paused, the stage is still drawn every frame, so the picture holds still rather
		// than going blank.
		if(!isPause)
			game.act(delta);
		game.draw();
		// the pause overlay is only drawn when paused from the play button
		if(isPause && indexPause!=0 ){
			// Drawn with the stage's camera, centred on the middle (480, 320) of the 960x640 stage.
			batch.setProjectionMatrix(game.getCamera().combined);
			batch.begin();
			batch.draw(bg_pause, 480 - bg_pause.getRegionWidth()/2, 320 - bg_pause.getRegionHeight()/2);
			batch.end();
		}
	}
	
	@Override
	public void onClick(IClickable v) {
		SoundMrg.getInstance().play(SoundMrg.SOUND_CLICK);
		if(v == btn_home){
			SoundMrg.getInstance().stop();
			FindBallMain.instance.setScreen(new HomeScreen());
		}
	}

	@Override
	public void onCheckedChange(IClickable v, boolean isCheck) {
		SoundMrg.getInstance().play(SoundMrg.SOUND_CLICK);
		if(v == btn_play){
			ParticalMrg.getInstance().startParticle(btn_play.getX() + btn_play.getWidth()/2, btn_play.getY() + btn_play.getHeight()/2);
			btn_play.setChecked(isCheck);
			// The flag is flipped from its current value rather than from isCheck. For example, a
			// pause set earlier by the exit dialog is cleared by the next press, and indexPause
			// returns to 0.
			if(isPause){
				isPause = false;
				indexPause = 0;
			}else{
				isPause = true;
				indexPause = -1;
			}
			
		}else if(v == btn_sound){
			ParticalMrg.getInstance().startParticle(btn_sound.getX() + btn_sound.getWidth()/2, btn_sound.getY() + btn_sound.getHeight()/2);
			// The sound toggles from SoundMrg's own on/off state, not from the button's checked
			// value.
			if(SoundMrg.getInstance().isCheckSound())
				SoundMrg.getInstance().enableSound(false);
			else
				SoundMrg.getInstance().enableSound(true);
		}
	}
	
	/**
	 * Returns the most recently constructed GameMain, or null if none has been built.
	 */
	public static GameMain getInstance(){
		return instance;
	}

	@Override
	public void dispose() {
		super.dispose();
		game.dispose();
		batch.dispose();
		btn_home = null;
		btn_play = null;
		btn_sound = null;
	}

	/**
	 * Resets the existing GameState in place, leaving isPause and indexPause untouched.
	 */
	public void resartgame(){
		game.resetState();
	}

	public void setPauseGame(){
		isPause = true;
	}
	
	public void setPlayGame(){
		isPause = false;
	}

	@Override
	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}
}
