package com.meltavik.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.OnClickListener;

/**
 * Two-image push button: region_pressed is drawn while a touch is held, region_normal otherwise.
 */
public class Button extends Actor implements IClickable {
	private OnClickListener listener;
	private TextureRegion region_normal;
	private TextureRegion region_pressed;
	private boolean isPressed = false;
	public Button(TextureRegion region_normal, TextureRegion region_pressed) {
		this.region_normal = region_normal;
		this.region_pressed = region_pressed;
		// Size comes from region_normal alone, taken as absolute values. region_normal must be
		// non-null here; a null region_pressed is only skipped in draw.
		float width = region_normal.getRegionWidth();
		if (width < 0)
			width = -width;
		float height = region_normal.getRegionHeight();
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
		// Set here and cleared on touch up, so region_pressed shows only between down and up.
		isPressed=true;
	}

	@Override
	public void onTouchUp() {
		Color c = getColor();
		c.r = 1f;
		c.g = 1f;
		c.b = 1f;
		isPressed=false;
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
		TextureRegion region=isPressed?region_pressed:region_normal;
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
