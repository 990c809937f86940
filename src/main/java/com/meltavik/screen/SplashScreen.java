/*
 * Runs as the start-up screen. It creates Const.resume and the texture manager, then fades a
 * full-screen loading image in and out. One action in the sequence loads sounds and particles
 * between the fade-in and a one-second hold. A final action replaces this screen with a new
 * HomeScreen, whose constructor depends on everything set up here.
 */
package com.meltavik.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.meltavik.actor.Stages;
import com.meltavik.main.FindBallMain;
import com.meltavik.mgr.ParticalMrg;
import com.meltavik.mgr.SoundMrg;
import com.meltavik.mgr.TextureMgr;
import com.meltavik.obj.obResume;
import com.meltavik.utils.Const;

public class SplashScreen extends AbstractScreen {
    private Image Splash;

    private Stage stages;

    public SplashScreen() {

        // Both must happen before HomeScreen is built: HomeScreen writes to Const.resume and reads
        // textures from TextureMgr.
        Const.resume = new obResume();
        TextureMgr.init();
        TextureMgr textMrg = TextureMgr.getInstance();
        Splash = new Image(textMrg.getTexture("loading"));

        stages = Stages.newStage();
        Splash.setFillParent(true);
        stages.addActor(Splash);
    }

    @Override
    public void render(float delta) {
        // Stage.act() with no argument uses Gdx's frame time, capped at 1/30 s.
        stages.act();
        super.render(delta);
        stages.draw();
    }

    @Override
    public void show() {
        super.show();
        // Alpha starts at 0 because fadeIn animates from the current alpha to 1. Without this, the
        // image would appear fully opaque from the first frame.
        Splash.getColor().a = 0;
        Splash.addAction(Actions.sequence(Actions.fadeIn(0.55f), new Action() {
            @Override
            public boolean act(float delta) {
                // Returning true ends each custom action after one call, so loading runs once and
                // the sequence moves on. The whole run lasts about 0.55 + 1 + 0.55 = 2.1 s.
                SoundMrg.initSound();
                ParticalMrg.installParticle();
                return true;
            }
        }, Actions.delay(1), Actions.fadeOut(0.55f), new Action() {
            @Override
            public boolean act(float delta) {
                FindBallMain.instance.setScreen(new HomeScreen());
                return true;
            }
        }));
    }

    @Override
    public void dispose() {
        super.dispose();
        stages.dispose();
        Splash = null;
    }
}
