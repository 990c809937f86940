/*
 * Plays one right pick, loses, and saves the score from the failure dialog to the per-test server,
 * then follows the success dialog into HighScore to find the name and score at the top. It also
 * checks the empty-name and no-network messages, that neither sends anything to the server, and
 * the try-again message when the server is down.
 */
package com.meltavik.screen;

import static com.meltavik.main.HighScoreTest.awaitMessage;
import static com.meltavik.main.HighScoreTest.offline;
import static com.meltavik.main.HighScoreTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.device.Device;
import com.meltavik.https.httpUtils;
import com.meltavik.main.HighScore;
import com.meltavik.main.R;
import com.meltavik.server.ServerRule;
import com.meltavik.utils.Const;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SaveScoreTest extends Playing {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void aNamedScoreReachesTheServerAndShowsInTheHighScores() throws Exception {
		tap(screen(), "btn_esay");
		playToPick();
		pick(true);
		// Read after the right pick; the wrong pick that follows leaves the score unchanged.
		int score = Const.ScoreGame;
		playToPick();
		pick(false);
		device.frames(85);
		// Tapping the field focuses it, so the typed text lands there.
		tap(DialogFailure.instance, "fi_name");
		device.type("Alice");
		tap(DialogFailure.instance, "btn_SaveScore");
		awaitMessage("Add Score Successfull");

		// OK on the success dialog starts HighScore and finishes the game activity; because
		// Robolectric only records the started intent, the test builds that activity itself.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Device.until(() -> shadowOf(device.activity).peekNextStartedActivity() != null);
		assertTrue(device.activity.isFinishing());
		Intent next = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(HighScore.class.getName(), next.getComponent().getClassName());
		HighScore high = Robolectric.buildActivity(HighScore.class, next).setup().get();
		ListView list = high.findViewById(R.id.id_listview_highscore);
		Device.until(() -> list.getAdapter() != null);
		// The one score this test sent shows in row 0.
		TextView name = rows(list).getView(0, null, list).findViewById(R.id.id_name_ghidanh);
		TextView shown = rows(list).getView(0, null, list).findViewById(R.id.id_money_ghidanh);
		assertEquals("Alice", name.getText().toString());
		assertEquals("" + score, shown.getText().toString());
	}

	@Test
	public void anEmptyNameOrNoNetworkSendsNothing() throws Exception {
		lose();
		tap(DialogFailure.instance, "btn_SaveScore");
		awaitMessage("Please insert name of you!");

		offline();
		tap(DialogFailure.instance, "fi_name");
		device.type("Bob");
		tap(DialogFailure.instance, "btn_SaveScore");
		awaitMessage("Connection error! Please check wifi or 3G of mobile!");

		// Asks the server for rows 0 to 100; an empty result, [], shows that neither attempt sent
		// a score.
		Map<String, String> all = new HashMap<String, String>();
		all.put("idgame", "" + Const.ID_GAME);
		all.put("from", "0");
		all.put("to", "100");
		assertEquals("[]", httpUtils.SubmitData("http://www.highscore.example/HighScore.asmx/GetHighscore", all));
	}

	@Test
	public void aFailedSendOffersToTryAgain() throws Exception {
		lose();
		// The server goes down only after the loss, so the round itself is unaffected and only the
		// send fails.
		server.down();
		tap(DialogFailure.instance, "fi_name");
		device.type("Carol");
		tap(DialogFailure.instance, "btn_SaveScore");
		awaitMessage("Add score Failure! Do you want try agian");
	}
}
