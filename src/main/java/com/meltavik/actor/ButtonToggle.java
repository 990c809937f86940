package com.meltavik.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.OnCheckedChangeListener;

/**
 * Two-state button: checked draws region_1, unchecked draws region_2, and each release flips the
 * state.
 */
public class ButtonToggle extends Actor implements IClickable{
	private OnCheckedChangeListener listener;
	private TextureRegion region_1;
	private TextureRegion region_2;
	private boolean checked;
	public ButtonToggle(TextureRegion region_1) {
		
	}
	public ButtonToggle(TextureRegion region_1,TextureRegion region_2) {
		this.region_1 = region_1;
		this.region_2 = region_2;
		checked=false;
		// Size is taken from region_1 alone, so region_2 is drawn into the same box.
		float width = region_1.getRegionWidth();
		float height = region_1.getRegionHeight();
		if (width < 0)
			width = -width;
		if (height < 0)
			height = -height;
		setSize(width, height);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		Color old = batch.getColor();
		// Alpha is multiplied by parentAlpha, so fading a parent fades the button too.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		TextureRegion region=checked?region_1:region_2;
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
		// The flip happens on release, and the listener receives the new value.
		checked=!checked;
		if (listener != null) {
			listener.onCheckedChange(this,checked);
		}
	}
	public boolean isChecked(){
		return checked;
	}
	/**
	 * Changes the state without notifying the listener.
	 */
	public void setChecked(boolean isChecked){
		this.checked=isChecked;
	}
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}
}
