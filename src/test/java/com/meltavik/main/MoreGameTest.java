/*
 * Checks the MoreGame activity against the per-test server: a first page of 20 games, the row
 * thumbnail loaded off the UI thread, a tapped row opening its market link, paging up to 22, the
 * message when no more games come, and the messages for a failing server and for no network.
 */
package com.meltavik.main;

import static com.meltavik.main.HighScoreTest.awaitMessage;
import static com.meltavik.main.HighScoreTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.device.Device;
import com.meltavik.server.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGameTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void listsGamesOpensTheDownloadLinkAndLoadsMoreUntilTheEnd() throws Exception {
		MoreGame activity = Robolectric.buildActivity(MoreGame.class).setup().get();
		ListView list = activity.findViewById(R.id.more_list);
		Device.until(() -> list.getAdapter() != null);
		assertEquals(20, rows(list).getCount());
		View row = rows(list).getView(0, null, list);
		assertEquals("Cup Shuffle", ((TextView) row.findViewById(R.id.more_title)).getText().toString());
		assertEquals("Cup Shuffle, a free puzzle game.", ((TextView) row.findViewById(R.id.more_about)).getText().toString());
		ImageView thumbnail = row.findViewById(R.id.more_avatar);
		// The thumbnail is set from a background thread, so this waits for it instead of asserting
		// at once.
		Device.until(() -> thumbnail.getDrawable() != null);

		row.performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=example.game1", open.getDataString());

		View loadMore = Device.get(activity, "btn_loadmore");
		loadMore.performClick();
		// The second page adds only 2 games, so the next load more finds none.
		Device.until(() -> rows(list).getCount() == 22);
		loadMore.performClick();
		awaitMessage("Don't have More Game");
		// An empty page keeps the rows already shown.
		assertEquals(22, rows(list).getCount());

		activity.findViewById(R.id.more_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saysWhenTheServerFailsOrThereIsNoNetwork() throws Exception {
		// With the server down, the screen shows the same message as for an empty list; only a
		// missing network gives the connection error.
		server.down();
		Robolectric.buildActivity(MoreGame.class).setup();
		awaitMessage("Don't have More Game");

		HighScoreTest.offline();
		Robolectric.buildActivity(MoreGame.class).setup();
		awaitMessage("Connection error! Please check wifi or 3G of mobile");
	}
}
