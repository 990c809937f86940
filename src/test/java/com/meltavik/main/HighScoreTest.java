/*
 * Runs the HighScore activity against the server that ServerRule starts for each test, seeding
 * scores through httpUtils.SubmitData and waiting on the UI queue while the list loads in the
 * background. It checks best-first order and paging (30 rows, then 35 after load more), the
 * messages for an empty list and for no network, and that a request failing after the screen has
 * closed raises no message.
 */
package com.meltavik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.device.Device;
import com.meltavik.https.httpUtils;
import com.meltavik.server.ServerRule;
import com.meltavik.utils.Const;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Posts one score under this game's id to the AdddScore call, so the list then has a row to
	 * show.
	 */
	static void addScore(String name, int score, int level) throws Exception {
		Map<String, String> p = new HashMap<String, String>();
		p.put("idgame", "" + Const.ID_GAME);
		p.put("username", name);
		p.put("score", "" + score);
		p.put("level", "" + level);
		httpUtils.SubmitData("http://www.highscore.example/HighScore.asmx/AdddScore", p);
	}

	/**
	 * The list has a header or footer view attached, so its adapter is a HeaderViewListAdapter,
	 * and the rows live in the adapter it wraps.
	 */
	public static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * With the active network info cleared, screens opened later in the same test find no
	 * connection.
	 */
	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Waits for the message dialog that says this. */
	public static void awaitMessage(String message) throws InterruptedException {
		// Prefixing "" turns a null message into the text "null", so equals never throws;
		// Device.until keeps idling the main looper so the dialog gets a chance to appear.
		Device.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals("" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	@Test
	public void listsScoresBestFirstLoadsMoreAndGoesBack() throws Exception {
		// Player i gets 10·i points at level i mod 5 plus 1, so player34 is best with 340 at level
		// 5, and player0 is last with 0.
		for (int i = 0; i < 35; i++) addScore("player" + i, i * 10, i % 5 + 1);
		HighScore activity = Robolectric.buildActivity(HighScore.class).setup().get();
		ListView list = activity.findViewById(R.id.id_listview_highscore);
		Device.until(() -> list.getAdapter() != null);
		// Only the first 30 of the 35 scores come in the first page.
		assertEquals(30, rows(list).getCount());
		View row = rows(list).getView(0, null, list);
		assertEquals("player34", ((TextView) row.findViewById(R.id.id_name_ghidanh)).getText().toString());
		assertEquals("340", ((TextView) row.findViewById(R.id.id_money_ghidanh)).getText().toString());
		// The view with the time id shows the level here: 34 mod 5 plus 1 is 5.
		assertEquals("5", ((TextView) row.findViewById(R.id.id_time_ghidanh)).getText().toString());

		((View) Device.get(activity, "btn_loadmore")).performClick();
		// Load more brings the remaining 5, appended after the first 30.
		Device.until(() -> rows(list).getCount() == 35);
		assertEquals("player0", ((TextView) rows(list).getView(34, null, list).findViewById(R.id.id_name_ghidanh)).getText().toString());

		activity.findViewById(R.id.highscore_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saysWhenThereAreNoScoresOrNoNetwork() throws Exception {
		// With no scores on the server, the load returns no rows, and the screen reports that in a
		// dialog.
		Robolectric.buildActivity(HighScore.class).setup();
		awaitMessage("Don't have HighScore");

		offline();
		Robolectric.buildActivity(HighScore.class).setup();
		awaitMessage("Connection error! Please check wifi or 3G of mobile");
	}

	@Test
	public void aRequestThatFailsAfterTheScreenClosedShowsNoMessage() throws Exception {
		// The server is taken down and a loopback socket on port 80 accepts the request without
		// answering it, which keeps the call in flight while the screen closes; closing the socket
		// then makes the call fail.
		server.down();
		try (ServerSocket slow = new ServerSocket(80, 1, InetAddress.getLoopbackAddress())) {
			HighScore activity = Robolectric.buildActivity(HighScore.class).setup().get();
			AlertDialog waiting = ShadowAlertDialog.getLatestAlertDialog();
			Socket request = slow.accept();
			activity.findViewById(R.id.highscore_back).performClick();
			request.close();
			// The waiting dialog going away shows the failed call has been handled.
			Device.until(() -> !waiting.isShowing());
		}
		// Nothing is left showing once the activity has finished.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
