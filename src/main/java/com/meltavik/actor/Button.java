package com.meltavik.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.OnClickListener;

/**
 * Two-image push button: region_up is drawn while a touch is held, region_down otherwise.
 */
public class Button extends Actor implements IClickable {
	private OnClickListener listener;
	private TextureRegion region_down;
	private TextureRegion region_up;
	private boolean isCheck = false;
	public Button(TextureRegion region_d, TextureRegion region_u) {
		this.region_down = region_d;
		this.region_up = region_u;
		// Size comes from region_down alone, taken as absolute values. region_down must be
		// non-null here; a null region_up is only skipped in draw.
		float width = region_down.getRegionWidth();
		if (width < 0)
			width = -width;
		float height = region_down.getRegionHeight();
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
		// Set here and cleared on touch up, so region_up shows only between down and up.
		isCheck=true;
	}

	@Override
	public void onTouchUp() {
		Color c = getColor();
		c.r = 1f;
		c.g = 1f;
		c.b = 1f;
		isCheck=false;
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
		// The actor's alpha is scaled by parentAlpha. The batch colour read above is handed back
		// after drawing.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		TextureRegion region=isCheck?region_up:region_down;
		if (region != null) {
			float rotation = getRotation();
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
