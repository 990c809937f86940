/*
 * Drives cups frame by frame at 1/60 s and checks the height reached by lifting and lowering, and
 * that a pair of cups moving toward each other ends exactly on each other's starting points.
 */
package com.meltavik.actor;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class CupActorTest {
	private static CupActor cup(float x) {
		return new CupActor(new TextureRegion(), new TextureRegion(), new TextureRegion(), new Vector2(x, 220));
	}

	/**
	 * Steps until the state is reached, capped at 1000 frames (about 16.7 s), so a stuck cup fails
	 * the assert instead of looping forever; returns the number of frames taken.
	 */
	private static int actUntil(CupActor cup, CupActor.CSTATE state) {
		int frames = 0;
		while (cup.getState() != state && frames < 1000) {
			cup.act(1 / 60f);
			frames++;
		}
		assertEquals(state, cup.getState());
		return frames;
	}

	@Test
	public void liftingClosesAfter76FramesAndLoweringBringsTheCupBackToWaitForTheSwap() {
		CupActor cup = cup(150);
		cup.setUP();
		assertEquals(76, actUntil(cup, CupActor.CSTATE.CLOSE));
		// Starting from y 220, the lift ends 76 higher, at 296.
		assertEquals(296, cup.getPostion().y, 0);
		cup.setDOWN();
		actUntil(cup, CupActor.CSTATE.WAIT_SWAP);
		// A tolerance of 1 accepts a lowering that stops up to a pixel off 220.
		assertEquals(220, cup.getPostion().y, 1);
	}

	@Test
	public void swappingLandsEachCupExactlyOnTheOthersPlace() {
		CupActor a = cup(150);
		CupActor b = cup(460);
		Vector2 av = a.getPostion().cpy();
		Vector2 bv = b.getPostion().cpy();
		a.MoveTo(bv, 2.8f, true);
		b.MoveTo(av, 2.8f, false);
		actUntil(a, CupActor.CSTATE.WAIT_SWAP);
		actUntil(b, CupActor.CSTATE.WAIT_SWAP);
		// Exact equality: a swap that overshoots or stops short by any fraction fails.
		assertEquals(new Vector2(460, 220), a.getPostion());
		assertEquals(new Vector2(150, 220), b.getPostion());
	}
}
