/*
 * A scene2d group drawn as a modal dialog: it stretches a backdrop texture over the whole stage,
 * then draws its children. It starts hidden, and hiding it also resets the child screen in Stages
 * to none.
 */
package com.meltavik.inf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.meltavik.actor.Stages;
import com.meltavik.mgr.TextureMgr;

public class Dialog extends Group {

	private TextureRegion region;

	public Dialog() {
		this.region = TextureMgr.getInstance().getTexture("khungmo");
		setZIndex(Integer.MAX_VALUE);
		this.dismis();
	}

	public void drawBackground(SpriteBatch batch, float parentAlpha) {
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		// dim the whole stage behind the dialog
		batch.draw(region, 0, 0, getStage().getWidth(), getStage().getHeight());

		// draw dialog
		this.drawBackground(batch, parentAlpha);

		super.draw(batch, parentAlpha);
	}

	public Actor hit(float x, float y, boolean touchable) {
		Actor child = super.hit(x, y, touchable);
		// Falls back to the dialog itself, so a touch that reaches it stops here instead of going
		// to actors behind.
		return child != null ? child : this;
	}

	public void show() {
		this.setVisible(true);
	}

	/**
	 * Each call loads a new Skin from the skin file.
	 */
	public Skin getSkin() {

		// new Skin get UI Skin
		Skin skin = new Skin(Gdx.files.internal("skin/uiskin.json"));

		// trả về
		return skin;
	}

	public void dismis() {
		this.setVisible(false);
		Stages.setChildScreen(Stages.CHILD_NO_SCREEN);
	}

	public boolean isShowing() {
		return this.isVisible();
	}

}
