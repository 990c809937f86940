/*
 * Single-image push button for a scene2d stage. The constructor sizes the actor to its region.
 * Touch down dims the tint to 0.8 grey, and touch up restores white and then notifies the listener
 * set by setOnClickListener. draw sets the batch to that tint times the parent alpha, draws the
 * region and then puts the batch colour back.
 */
package com.meltavik.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.OnClickListener;

public class ButtonOne extends Actor implements IClickable {
	private OnClickListener listener;
	private TextureRegion region;
	public ButtonOne(TextureRegion region) {
		this.region = region;
		// Width and height are taken as absolute values, so the actor size is never negative.
		float width = region.getRegionWidth();
		if (width < 0)
			width = -width;
		float height = region.getRegionHeight();
		if (height < 0)
			height = -height;
		setSize(width, height);
	}

	@Override
	public void onTouchDown() {
		Color c = getColor();
		c.r = .8f;
		c.g = .8f;
		c.b = .8f;
	}

	@Override
	public void onTouchUp() {
		Color c = getColor();
		c.r = 1f;
		c.g = 1f;
		c.b = 1f;
		if (listener != null) {
			listener.onClick(this);
		}
	}

	public void setOnClickListener(OnClickListener v) {
		this.listener = v;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		Color old = batch.getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		if (region != null) {
			float rotation = getRotation();
			// An unscaled, unrotated actor uses the plain draw; otherwise the transformed draw
			// applies origin, scale and rotation.
			if (scaleX == 1f && scaleY == 1f && rotation == 0f)
				batch.draw(region, x, y, getWidth(), getHeight());
			else
				batch.draw(region, x, y, getOriginX(), getOriginY(),
						getWidth(), getHeight(), scaleX, scaleY, rotation);
		}
		batch.setColor(old);
		super.draw(batch, parentAlpha);
	}

}
