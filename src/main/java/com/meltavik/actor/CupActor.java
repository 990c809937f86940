/*
 * Draws one cup of the shell game: a disk, an optional ball and a glass over both, all placed from
 * a single anchor vector. act runs the cup's own state machine. setUP separates the glass and disk
 * until CLOSE, setDOWN brings them back until WAIT_SWAP, and MoveTo starts a half-ellipse swap
 * that also ends in WAIT_SWAP.
 */
package com.meltavik.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.mgr.ParticalMrg;

public class CupActor extends Actor {
	private static final float SPEED = 1F;
	private static final float HIEGHT_GLASS = 60;
	private static final float HIEGHT_UP = 150;
	private boolean isRunUp;
	private float velocityX;
	private TextureRegion mGlass;
	private TextureRegion mDisk;
	private TextureRegion mBall;
	private Vector2 position;
	private Vector2 position_Glass;
	private Vector2 position_disk;
	private Vector2 position_ball;
	private boolean isCheckBall = false;
	public enum CSTATE {
		MOVE_UP, MOVE_DOWN, SWAPPING, CLOSE, WAIT_SWAP
	}

	private CSTATE cstate;

	public CupActor(TextureRegion glass, TextureRegion disk,
			TextureRegion ball, Vector2 po) {
		this.isRunUp=false;
		this.mGlass = glass;
		this.mDisk = disk;
		this.mBall = ball;
		// position_Glass is the same vector object as position, so moving the glass moves the
		// anchor too. The disk and ball get their own vectors placed below it.
		this.position = po;
		this.position_Glass = po;
		this.position_disk = new Vector2(po.x, po.y - HIEGHT_GLASS);
		this.position_ball = new Vector2(po.x - mBall.getRegionWidth() / 2,
				po.y - HIEGHT_GLASS - mBall.getRegionHeight() / 3);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(mDisk, position_disk.x - mDisk.getRegionWidth() / 2,
				position_disk.y - mDisk.getRegionHeight() / 2);
		if (isCheckBall)
			batch.draw(mBall, position_ball.x, position_ball.y);
		batch.draw(mGlass, position_Glass.x - mGlass.getRegionWidth() / 2,
				position_Glass.y - mGlass.getRegionHeight() / 2);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if ((x >= position.x - 128) && (x < position.x + 128) && (y >= position.y-128) && (y < position.y + 128))
			return this;
		return super.hit(x, y, touchable);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (cstate == CSTATE.MOVE_UP) {
			position_Glass.y += SPEED;
			position_disk.y -= SPEED;
			// The glass and the anchor share one vector, so the disk test ends the lift. From the
			// initial gap of 60, the anchor-to-disk distance grows by 2 per frame, so CLOSE comes
			// after 76 frames.
			if (position_Glass.y > position.y + HIEGHT_UP
					|| position_disk.y < position.y - HIEGHT_GLASS
							- HIEGHT_UP) {
				cstate = CSTATE.CLOSE;
			}
		}
		else if (cstate == CSTATE.MOVE_DOWN) {
			position_Glass.y -= SPEED;
			position_disk.y += SPEED;
			if (position_Glass.y < position.y
					|| position_disk.y > position.y - HIEGHT_GLASS) {
				cstate = CSTATE.WAIT_SWAP;
			}
		}
		else if(cstate==CSTATE.SWAPPING){
			ChangedMove();
		}
	}

	// set get isCheckBall
	public Boolean getIsCheckBall() {
		return isCheckBall;
	}

	public void setIsCheckBall(Boolean p) {
		this.isCheckBall = p;
	}
	/**
	 * @return the isRunUp
	 */
	public boolean isRunUp() {
		return isRunUp;
	}

	/**
	 * @param isRunUp the isRunUp to set
	 */
	public void setRunUp(boolean isRunUp) {
		this.isRunUp = isRunUp;
	}
	public void setUP() {
		this.cstate = CSTATE.MOVE_UP;
	}

	public void setDOWN() {
		this.cstate = CSTATE.MOVE_DOWN;
	}

	public CSTATE getState() {
		return this.cstate;
	}

	public Vector2 getPostion() {
		return this.position;
	}

	public void startPartical() {
		ParticalMrg.getInstance().startParticle(
				position_ball.x + mBall.getRegionWidth() / 2,
				position_ball.y + mBall.getRegionHeight() / 2);
	}

	/**
	 * Re-anchors the cup at po. The glass shares po itself, and new disk and ball vectors are
	 * placed HIEGHT_GLASS below it, which drops any lift offset.
	 */
	public void mathPosition(Vector2 po) {
		this.position = po;
		this.position_Glass = po;
		this.position_disk = new Vector2(po.x, po.y - HIEGHT_GLASS);
		this.position_ball = new Vector2(po.x - mBall.getRegionWidth() / 2,
				po.y - HIEGHT_GLASS - mBall.getRegionHeight() / 3);
	}
	private float halfWidth;
	private float halfHeight;
	private float cx, cy;
	private Vector2 distinastion;
	private boolean moveBack;
	// moves the cup along a half ellipse centred on (cx, cy)
	private void ChangedMove(){
		if(isRunUp){
			position.x+=velocityX;
		}else{
			position.x-=velocityX;
		}
		float y2;
		y2=1-(position.x-cx)*(position.x-cx)/(halfWidth*halfWidth);
		y2*=halfHeight*halfHeight;
		position.y=(float) Math.sqrt(y2);
		if(!moveBack)
			position.y=-position.y;
		position.y+=cy;
		if(isRunUp){
			if(position.x>distinastion.x){
				position.x=distinastion.x;
				position.y=distinastion.y;
				cstate=CSTATE.WAIT_SWAP;
			}
		}else{
			if(position.x<distinastion.x){
				position.x=distinastion.x;
				position.y=distinastion.y;
				cstate=CSTATE.WAIT_SWAP;
			}
		}
		mathPosition(position);
	}
	/**
	 * Centres the ellipse midway between the two x values at the destination's y. For a move from
	 * x 150 to x 460, cx is 305 and halfWidth is 155, so at x 305 the cup is 85 above or below
	 * that y.
	 */
	public void MoveTo(Vector2 dis, float velocity, boolean moveback) {
		this.cstate=CSTATE.SWAPPING;
		this.distinastion=dis;
		this.moveBack=moveback;
		this.velocityX=velocity;
		if(distinastion.x>position.x)
			isRunUp=true;
		else isRunUp=false;
		cx=(distinastion.x+position.x)/2;
		cy=distinastion.y;
		halfWidth=cx-distinastion.x;
		if(halfWidth<0)halfWidth=-halfWidth;
		this.halfHeight=85;
	}
}
