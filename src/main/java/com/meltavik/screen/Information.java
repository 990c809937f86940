/*
 * Provides an information panel shown over the home screen: a centred background, a fixed title,
 * an author label and five buttons. The home button closes the panel. The other four forward to
 * FindBallMain.onClickShare with a matching Const code. The background size is worked out once in
 * the constructor, and drawBackground paints it behind the child actors. The constructor stores
 * the last built panel in the static instance, which HomeScreen uses to show it.
 */
package com.meltavik.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.meltavik.actor.Button;
import com.meltavik.inf.Dialog;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.OnClickListener;
import com.meltavik.main.FindBallMain;
import com.meltavik.mgr.SoundMrg;
import com.meltavik.mgr.TextureMgr;
import com.meltavik.utils.Const;

public class Information extends Dialog implements OnClickListener {
    public static Information instance;

    private TextureRegion bg, bg_title;
    private Label mAuthor;

    private Button btn_home, btn_share, btn_feedback, btn_facebook, btn_twiter;
    private float bgwidth, bgheight;

    public Information() {
        TextureMgr mgr = TextureMgr.getInstance();
        Skin skin = getSkin();
        bg = mgr.getTexture("bg_alert");
        bg_title = mgr.getTexture("information");

        // The label uses the "default" LabelStyle of the dialog's skin, scaled down to 80%.
        mAuthor = new Label("Author: Sample Dev", skin.get("default", Label.LabelStyle.class));
        mAuthor.setFontScale(0.8f);

        btn_home = new Button(mgr.getTexture("btn_home_infor_normal"), mgr.getTexture("btn_home_infor_pressed"));
        btn_share = new Button(mgr.getTexture("btn_shareinfor_normal"), mgr.getTexture("btn_shareinfor_pressed"));
        btn_feedback = new Button(mgr.getTexture("btn_feedback_normal"), mgr.getTexture("btn_feedback_pressed"));
        btn_facebook = new Button(mgr.getTexture("btn_facebook_normal"), mgr.getTexture("btn_facebook_pressed"));
        btn_twiter = new Button(mgr.getTexture("btn_twitter_normal"), mgr.getTexture("btn_twitter_pressed"));

        // Buttons and label sit at fixed stage coordinates, not relative to the centred
        // background.
        btn_home.setPosition(160, 460);
        btn_share.setPosition(320, 300);
        btn_feedback.setPosition(320, 180);
        btn_twiter.setPosition(530, 300);
        btn_facebook.setPosition(530, 180);

        mAuthor.setPosition(580, 120);

        btn_home.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);
        btn_feedback.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_twiter.setOnClickListener(this);

        addActor(btn_home);
        addActor(btn_facebook);
        addActor(btn_feedback);
        addActor(btn_share);
        addActor(btn_twiter);
        addActor(mAuthor);

        bgwidth = bg.getRegionWidth();
        bgheight = bg.getRegionHeight();

        // flipped regions report negative sizes
        if (bgheight < 0) {
            bgheight = -bgheight;
        }
        if (bgwidth < 0) {
            bgwidth = -bgwidth;
        }

        // Set at the end so the static reference only points to a fully built panel.
        instance = this;
    }

    @Override
    public void onClick(IClickable v) {
        // The click sound plays for every button, including a source that matches none of the
        // branches below.
        SoundMrg.getInstance().play(SoundMrg.SOUND_CLICK);
        if (v == btn_home) {
            // Home closes only this panel. The screen underneath stays as it was.
            dismis();
        } else if (v == btn_facebook) {
            FindBallMain.instance.onClickShare(Const.FACEBOOK);
        } else if (v == btn_feedback) {
            FindBallMain.instance.onClickShare(Const.FEEDBACK);
        } else if (v == btn_share) {
            FindBallMain.instance.onClickShare(Const.SHARE);
        } else if (v == btn_twiter) {
            FindBallMain.instance.onClickShare(Const.TWITTER);
        }
    }

    @Override
    public void drawBackground(SpriteBatch batch, float parentAlpha) {
        // The parent background draws first, so the panel image lies above it and below the
        // buttons.
        super.drawBackground(batch, parentAlpha);
        if (bg != null) {
            // The panel is centred on the stage: x = stageWidth/2 − bgwidth/2. For example, a
            // 600-wide region on a 960-wide stage starts at x = 180. This needs the panel to be
            // attached to a stage.
            batch.draw(bg, getStage().getWidth() / 2.0f - bgwidth / 2.0f, getStage().getHeight() / 2.0f - bgheight / 2.0f,
                    bgwidth, bgheight);
            // The title is drawn at a fixed position at its natural size, not centred with the
            // panel.
            batch.draw(bg_title, 350, 480);
        }
    }
}
