/*
 * Builds and runs the main menu: a background, a particle layer, four level buttons, five utility
 * buttons and a sound toggle on one stage, plus the Information and exit dialogs. The constructor
 * loads textures, places and wires every button, starts the background music and stores the static
 * instance that other code reads through getInstance. Each frame draws the background and
 * particles in a separate batch pass and then the stage on top. Clicks come back to onClick and
 * onCheckedChange, which compare the source by identity against the button fields. Level buttons
 * store the difficulty in Const.levelExpert, switch to a new GameMain and stop the sound.
 */
package com.meltavik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.meltavik.actor.Button;
import com.meltavik.actor.ButtonToggle;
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
import com.meltavik.obj.obResume;
import com.meltavik.utils.Const;

public class HomeScreen extends AbstractScreen implements OnClickListener, OnCheckedChangeListener, IPause {
    // texture
    private TextureRegion background;
    // button
    private Button btn_esay, btn_expert, btn_normal, btn_addvance, btn_high, btn_more, btn_infor, btn_help, btn_exit;
    private ButtonToggle btn_sound;

    private Stage stage;

    private static HomeScreen instance;

    public HomeScreen() {
        // Const.resume must already exist here; SplashScreen creates it before it constructs this
        // screen.
        Const.resume.idScreen = obResume.SCREEN_HOME;

        TextureMgr textMgr = TextureMgr.getInstance();
        background = textMgr.getTexture("bg_play");

        btn_esay = new Button(textMgr.getTexture("btn_easy_normal"), textMgr.getTexture("btn_easy_pressed"));// easy
        btn_expert = new Button(textMgr.getTexture("btn_expert_normal"), textMgr.getTexture("btn_expert_pressed"));// expert
        btn_normal = new Button(textMgr.getTexture("btn_normal_normal"), textMgr.getTexture("btn_normal_pressed"));// normal
        btn_addvance = new Button(textMgr.getTexture("btn_addvance_normal"), textMgr.getTexture("btn_addvance_pressed"));// addvance
        btn_high = new Button(textMgr.getTexture("btn_highsccore_normal"), textMgr.getTexture("btn_highsccore_pressed"));// hights
        btn_more = new Button(textMgr.getTexture("btn_moregame_normal"), textMgr.getTexture("btn_moregame_pressed"));// more game
        btn_infor = new Button(textMgr.getTexture("btn_information_normal"),
                textMgr.getTexture("btn_information_pressed"));// information
        btn_help = new Button(textMgr.getTexture("btn_help_normal"), textMgr.getTexture("btn_help_pressed"));// help
        btn_exit = new Button(textMgr.getTexture("btn_exit_normal"), textMgr.getTexture("btn_exit_pressed"));// exit
        btn_sound = new ButtonToggle(textMgr.getTexture("btn_sound off"), textMgr.getTexture("btn_sound on"));// sound

        // Positions are fixed stage coordinates, so the layout depends on the size
        // Stages.newMainStage gives the stage.
        btn_esay.setPosition(200, 330);
        btn_expert.setPosition(200, 200);
        btn_normal.setPosition(500, 330);
        btn_addvance.setPosition(500, 200);

        btn_high.setPosition(230, 100);
        btn_more.setPosition(330, 100);
        btn_infor.setPosition(430, 100);
        btn_help.setPosition(530, 100);
        btn_exit.setPosition(630, 100);

        btn_sound.setPosition(860, 540);

        stage = Stages.newMainStage(Stages.SCR_HOME);
        stage.addActor(btn_esay);
        stage.addActor(btn_expert);
        stage.addActor(btn_normal);
        stage.addActor(btn_addvance);
        stage.addActor(btn_high);
        stage.addActor(btn_more);
        stage.addActor(btn_infor);
        stage.addActor(btn_exit);
        stage.addActor(btn_sound);
        stage.addActor(btn_help);

        btn_addvance.setOnClickListener(this);
        btn_esay.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
        btn_expert.setOnClickListener(this);
        btn_high.setOnClickListener(this);
        btn_infor.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        btn_normal.setOnClickListener(this);
        btn_help.setOnClickListener(this);
        btn_sound.setOnCheckedChangeListener(this);

        // The dialogs are added after the buttons so they draw above them. Information's
        // constructor sets Information.instance, which onClick uses later.
        stage.addActor(new Information());
        stage.addActor(new DialogExit(DialogExit.EXIT_HOME, this));

        SoundMrg.getInstance().play(SoundMrg.SOUND_BG);
        // The toggle is checked when sound is disabled, so its checked state means sound off.
        if (!SoundMrg.getInstance().isCheckSound()) {
            btn_sound.setChecked(true);
        }

        // The instance is set last, so getInstance never returns a screen whose buttons are still
        // unbuilt.
        instance = this;
    }

    @Override
    public void render(float delta) {
        // The background and particles get their own begin/end pass before stage.draw, so every
        // actor, dialogs included, is painted over them.
        super.render(delta);
        SpriteBatch batch = stage.getSpriteBatch();
        batch.begin();
        batch.draw(background, 0, 0, stage.getWidth(), stage.getHeight());
        ParticalMrg.getInstance().draw(batch);
        batch.end();
        // Frame time is read from Gdx rather than the delta parameter and capped at 1/30 s. After
        // a 0.2 s stall, actions advance only about 0.033 s.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();
    }

    @Override
    public void show() {
        super.show();

        // A fresh multiplexer is installed on every show. ClickInput is added first, so it sees
        // each event before the stage does.
        InputMultiplexer inputs = new InputMultiplexer();
        inputs.addProcessor(new ClickInput(stage));
        inputs.addProcessor(stage);
        Gdx.input.setInputProcessor(inputs);
        // Catching the back key keeps the platform from handling it by default.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void pause() {
        super.pause();
        SoundMrg.getInstance().stop();
    }

    @Override
    public void resume() {
        super.resume();
        SoundMrg.getInstance().play(SoundMrg.SOUND_BG);
    }

    @Override
    public void dispose() {
        // Sound stops before teardown. After this, stage and the buttons are null, so render and
        // onClick must not run again on this screen.
        SoundMrg.getInstance().stop();
        super.dispose();
        stage.dispose();
        stage = null;
        btn_esay = btn_addvance = btn_exit = btn_expert = btn_help = btn_high = btn_infor = btn_more = btn_normal = null;
        btn_sound = null;
    }

    @Override
    public void onClick(IClickable v) {
        // Every click plays the click sound first, including the level buttons that stop it right
        // after.
        SoundMrg.getInstance().play(SoundMrg.SOUND_CLICK);
        // Each particle burst is centred on the clicked button: x + width/2, y + height/2. For
        // btn_esay at (200, 330) with width 100 and height 60, that is (250, 360).
        if (v == btn_esay) {
            ParticalMrg.getInstance().startParticle(btn_esay.getX() + btn_esay.getWidth() / 2.0f,
                    btn_esay.getY() + btn_esay.getHeight() / 2.0f);
            // The level is stored before the GameMain is created and handed to setScreen. The
            // sound is stopped after the switch.
            Const.levelExpert = Const.EASY;
            FindBallMain.instance.setScreen(new GameMain());
            SoundMrg.getInstance().stop();
        } else if (v == btn_expert) {
            Const.levelExpert = Const.EXPERT;
            ParticalMrg.getInstance().startParticle(btn_expert.getX() + btn_expert.getWidth() / 2.0f,
                    btn_expert.getY() + btn_expert.getHeight() / 2.0f);
            FindBallMain.instance.setScreen(new GameMain());
            SoundMrg.getInstance().stop();
        } else if (v == btn_normal) {
            Const.levelExpert = Const.NORMAL;
            ParticalMrg.getInstance().startParticle(btn_normal.getX() + btn_normal.getWidth() / 2.0f,
                    btn_normal.getY() + btn_normal.getHeight() / 2.0f);
            FindBallMain.instance.setScreen(new GameMain());
            SoundMrg.getInstance().stop();
        } else if (v == btn_addvance) {
            Const.levelExpert = Const.ADDVANCE;
            ParticalMrg.getInstance().startParticle(btn_addvance.getX() + btn_addvance.getWidth() / 2.0f,
                    btn_addvance.getY() + btn_addvance.getHeight() / 2.0f);
            FindBallMain.instance.setScreen(new GameMain());
            SoundMrg.getInstance().stop();
        } else if (v == btn_more) {
            FindBallMain.instance.onClickMoreGame();
        } else if (v == btn_high) {
            ParticalMrg.getInstance().startParticle(btn_high.getX() + btn_high.getWidth() / 2.0f,
                    btn_high.getY() + btn_high.getHeight() / 2.0f);
            FindBallMain.instance.onClickHisghScore();
        } else if (v == btn_infor) {
            // The child-screen marker is set before the panel is shown.
            Stages.setChildScreen(Stages.CHILD_INS);
            Information.instance.show();
        } else if (v == btn_exit) {
            ParticalMrg.getInstance().startParticle(btn_exit.getX() + btn_exit.getWidth() / 2.0f,
                    btn_exit.getY() + btn_exit.getHeight() / 2.0f);
            ShowDialogExit();
        } else if (v == btn_help) {
            ParticalMrg.getInstance().startParticle(btn_help.getX() + btn_help.getWidth() / 2.0f,
                    btn_help.getY() + btn_help.getHeight() / 2.0f);
            FindBallMain.instance.onClickHelp();
        }
    }

    @Override
    public void onCheckedChange(IClickable v, boolean isCheck) {
        // The burst is placed at btn_sound before the source is checked, so it plays for any
        // source passed in.
        ParticalMrg.getInstance().startParticle(btn_sound.getX() + btn_sound.getWidth() / 2.0f,
                btn_sound.getY() + btn_sound.getHeight() / 2.0f);
        if (v == btn_sound) {
            // The branch follows SoundMrg's current state, not isCheck. Turning sound back on also
            // restarts the background music.
            if (SoundMrg.getInstance().isCheckSound()) {
                SoundMrg.getInstance().enableSound(false);
            } else {
                SoundMrg.getInstance().enableSound(true);
                SoundMrg.getInstance().play(SoundMrg.SOUND_BG);
            }
        }
    }

    public static HomeScreen getInstance() {
        return instance;
    }

    public void ShowDialogExit() {
        // The check keeps a second click from calling show on a dialog that is already open.
        if (!DialogExit.instance.isShowing()) {
            DialogExit.instance.show();
        }
    }

    public void DimisHome() {
        // Like ShowDialogExit, this only acts on the exit dialog when its state calls for it, so
        // it is safe to call at any time.
        if (DialogExit.instance.isShowing()) {
            DialogExit.instance.dismis();
        }
    }

    @Override
    public void setPause(boolean isPause) {

    }
}
