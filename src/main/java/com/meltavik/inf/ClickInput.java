/*
 * Turns primary-button touches into press and release calls on IClickable actors of one stage.
 * touchDown hit-tests the point and remembers the pressed actor. touchUp calls onTouchUp only when
 * the release lands on that same actor.
 */
package com.meltavik.inf;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ClickInput extends InputAdapter {

	private Stage stage;
	private IClickable previous;
	private Vector2 tmp;

	public ClickInput(Stage stage) {
		tmp = new Vector2();
		previous = null;
		this.stage = stage;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		if (button == 0) {
			// Screen coordinates are converted to stage coordinates before hit-testing.
			tmp.set(stage.screenToStageCoordinates(tmp.set(x, y)));
			Actor actor = stage.hit(tmp.x, tmp.y, true);
			if (actor instanceof IClickable) {
				IClickable btn = (IClickable) actor;
				btn.onTouchDown();
				previous = btn;
			}
		}
		// Returns InputAdapter's result, false, so the event still reaches later input processors.
		return super.touchDown(x, y, pointer, button);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if (button == 0) {
			tmp.set(stage.screenToStageCoordinates(tmp.set(x, y)));
			Actor actor = stage.hit(tmp.x, tmp.y, true);
			if (actor instanceof IClickable) {
				IClickable btn = (IClickable) actor;
				if (btn == previous) {
					btn.onTouchUp();
					previous = null;
				}
			}
		}
		return super.touchUp(x, y, pointer, button);
	}

}
