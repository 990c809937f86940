/*
 * Two-state button for a scene2d stage that starts unchecked and flips its checked flag on each
 * touch release, then reports the new value to an OnCheckedChangeListener. Touch down dims the
 * tint to 0.8 grey and touch up restores white. draw applies that tint times the parent alpha and
 * picks the region by the current flag.
 */
package com.meltavik.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.inf.IClickable;
import com.meltavik.inf.OnCheckedChangeListener;

/**
 * Two-state button: checked draws region_checked, unchecked draws region_unchecked, and each
 * release flips the state.
 */
public class ButtonToggle extends Actor implements IClickable{
	private OnCheckedChangeListener listener;
	private TextureRegion region_checked;
	private TextureRegion region_unchecked;
	private boolean checked;
	public ButtonToggle(TextureRegion region_checked) {
		
	}
	public ButtonToggle(TextureRegion region_checked,TextureRegion region_unchecked) {
		this.region_checked = region_checked;
		this.region_unchecked = region_unchecked;
		checked=false;
		// Size is taken from region_checked alone, so region_unchecked is drawn into the same box.
		float width = region_checked.getRegionWidth();
		float height = region_checked.getRegionHeight();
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
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		// If the region for the current state is null, nothing is drawn, but the batch colour is
		// still restored and the children are still drawn.
		TextureRegion region=checked?region_checked:region_unchecked;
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
		// The flag flips before the listener runs, so the listener gets the new state: an
		// unchecked button reports true on release.
		checked=!checked;
		if (listener != null) {
			listener.onCheckedChange(this,checked);
		}
	}
	public boolean isChecked(){
		return checked;
	}
	/**
	 * Sets the state without calling the listener, so only touch releases are reported.
	 */
	public void setChecked(boolean isChecked){
		this.checked=isChecked;
	}
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}
}
