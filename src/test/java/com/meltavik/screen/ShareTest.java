/*
 * Checks the mail, text and help dialogs opened from the information screen and from the failure
 * dialog. Mail apps are registered through MailAppTest, and each share is read back from the
 * chooser intent the activity started, whose EXTRA_INTENT holds the mail or text being offered.
 */
package com.meltavik.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.meltavik.device.Device;
import com.meltavik.main.Help;
import com.meltavik.main.R;
import com.meltavik.utils.MailAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends Playing {
	/** The mail or text that the chooser last opened offers to the apps. */
	Intent shared() {
		// Taking the next started activity consumes it from Robolectric's record, so each call
		// sees a new intent.
		Intent chooser = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void feedbackOpensAMailToTheFeedbackAddressThroughGmail() throws Exception {
		MailAppTest.install("com.example.email", "com.example.email.Compose");
		MailAppTest.install("com.google.android.gm", "com.google.android.gm.Compose");
		tap(screen(), "btn_infor");
		tap(Information.instance, "btn_feedback");
		Intent mail = shared();
		// The Gmail package wins even though it was installed second.
		assertEquals("com.google.android.gm", mail.getPackage());
		assertArrayEquals(new String[] {"feedback@meltavik.example", "support@meltavik.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Find Ball - Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareFromInformationAndFromTheFailureDialogOpensTheShareMail() throws Exception {
		MailAppTest.install("com.example.email", "com.example.email.Compose");
		tap(screen(), "btn_infor");
		tap(Information.instance, "btn_share");
		assertEquals("Find Ball - Share", shared().getStringExtra(Intent.EXTRA_SUBJECT));
		// The information dialog is closed first, so lose() can tap Easy on the home screen.
		tap(Information.instance, "btn_home");
		lose();
		tap(DialogFailure.instance, "btn_share");
		Intent mail = shared();
		// With a single mail app installed, both share buttons target it.
		assertEquals("com.example.email", mail.getPackage());
		assertEquals("Find Ball - Share", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void facebookAndTwitterOpenATextShareChooser() throws Exception {
		tap(screen(), "btn_infor");
		for (String button : new String[] {"btn_facebook", "btn_twiter"}) {
			tap(Information.instance, button);
			Intent text = shared();
			// A plain text send needs no mail app; it goes straight to the chooser.
			assertEquals(Intent.ACTION_SEND, text.getAction());
			assertEquals("text/plain", text.getType());
			assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("Game Find Ball"));
		}
	}

	@Test
	public void helpShowsAboutAndHowToPlayAndCloses() throws Exception {
		tap(screen(), "btn_help");
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help instanceof Help);
		assertTrue(help.isShowing());
		// the frame spans more than half the screen, not just its Close button
		assertTrue(help.getWindow().getDecorView().getWidth() * 2 > device.activity.getWindow().getDecorView().getWidth());
		String about = ((TextView) help.findViewById(R.id.help_tv_1)).getText().toString();
		String howTo = ((TextView) help.findViewById(R.id.help_tv_2)).getText().toString();
		// Each text view starts with its heading and contains a string resource from its section.
		assertTrue(about.startsWith("About") && about.contains(device.activity.getString(R.string.help_0)));
		assertTrue(howTo.startsWith("How to play") && howTo.contains(device.activity.getString(R.string.help_4)));
		help.findViewById(R.id.help_close).performClick();
		assertFalse(help.isShowing());
	}
}
