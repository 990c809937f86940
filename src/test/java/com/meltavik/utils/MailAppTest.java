/*
 * Registers apps in Robolectric's package manager as handlers of a text/html ACTION_SEND and
 * checks which package FeedBackMail's chooser targets. A Gmail client beats other mail apps,
 * otherwise the first mail app is taken, and notes.Share on its own opens nothing.
 */
package com.meltavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MailAppTest {
	/** Installs an app that takes mail. */
	public static void install(String packageName, String activity) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = activity;
		// Every install adds to the same intent, so the order of the calls is the order in which
		// the resolver lists the apps.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/html"), info);
	}

	private static String mailApp() {
		// A bare activity is enough to start the chooser; a null next intent means no chooser was
		// started.
		Activity activity = Robolectric.setupActivity(Activity.class);
		new FeedBackMail(activity).feedbackMailFunction();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		return chooser == null ? null : ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage();
	}

	@Test
	public void aGmailClientIsPreferredOverAnyMailApp() {
		install("com.example.notes", "com.example.notes.Share");
		install("com.example.mail", "com.example.mail.Compose");
		install("com.example.inbox", "com.example.inbox.GmailCompose");
		// Chosen even though it is listed after another mail app.
		assertEquals("com.example.inbox", mailApp());
	}

	@Test
	public void elseTheFirstMailAppIsUsed() {
		install("com.example.notes", "com.example.notes.Share");
		install("com.example.email", "com.example.email.Compose");
		install("com.example.mail", "com.example.mail.Compose");
		assertEquals("com.example.email", mailApp());
	}

	@Test
	public void elseNothingOpens() {
		install("com.example.notes", "com.example.notes.Share");
		assertNull(mailApp());
	}
}
