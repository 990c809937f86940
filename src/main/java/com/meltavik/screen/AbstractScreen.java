/*
 * Base for the game's screens: render clears the frame to opaque black, the skin is built on first
 * use, and dispose frees it.
 */
package com.meltavik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Base of the game's screens. Game.setScreen hides the screen it leaves, and a hidden screen is
 * disposed, since every screen is built anew when it is opened again.
 */
public abstract class AbstractScreen implements Screen {
	private Skin skin;

	public Skin getSkin() {
		// The skin file is read only when a screen first asks for it; after dispose nulls the
		// field, the next call reads the file again.
		if (skin == null) {
			skin = new Skin(Gdx.files.internal("skin/uiskin.json"));
		}
		return skin;
	}

	@Override
	public void render(float delta) {
		Gdx.gl10.glClearColor(0, 0, 0, 1);
		Gdx.gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		if (skin != null) {
			skin.dispose();
			// Nulling the field makes getSkin build a fresh skin rather than return one already
			// disposed.
			skin = null;
		}
	}
}
