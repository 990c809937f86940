/*
 * Opens a feedback email to the Const.GOAL_MAIL_FEEDBACK recipients. feedbackMailFunction gets a
 * send intent already pinned to one mail app from findGmailClient, adds subject and body, and
 * shows it through a chooser.
 */
package com.meltavik.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.meltavik.main.R;

import java.util.List;

public class FeedBackMail {
	private Context myContext;
	
	/**
	 * Should be an Activity context, since startActivity is later called on it without
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	public FeedBackMail(Context context){
		this.myContext	= context;
	}
	
	public void feedbackMailFunction() {
		//Declare a reference to our app name
		String mNameApp = myContext.getString(R.string.app_name);

		Intent fbemail = findGmailClient();
		// Null means no installed app matched either pass, and the method then returns with no
		// message.
		if (fbemail != null) {
			fbemail.putExtra(Intent.EXTRA_EMAIL, Const.GOAL_MAIL_FEEDBACK);
			String fbsubject	= mNameApp + " - Feedback";
			fbemail.putExtra(Intent.EXTRA_SUBJECT, fbsubject);
			fbemail.putExtra(Intent.EXTRA_TEXT, Const.CONTENT_FEEDBACK);
			myContext.startActivity(Intent.createChooser(fbemail, "Send mail..."));
		}
	}
	
	/**
	 * Runs two passes over the ACTION_SEND text/html handlers in PackageManager order: Gmail
	 * first, then any package name containing mail. The first match wins.
	 */
	private Intent findGmailClient() {
		Intent iMail = new Intent(Intent.ACTION_SEND);
		iMail.setType("text/html");
		PackageManager pm = myContext.getPackageManager();
		List<ResolveInfo> matches = pm.queryIntentActivities(iMail,PackageManager.MATCH_DEFAULT_ONLY);

		for (ResolveInfo info : matches) {
			String packageName = info.activityInfo.packageName;
			String name = info.activityInfo.name;
			if ((packageName.endsWith(".gm")) || (name.toLowerCase().contains("gmail"))) {
				//Set gmail as the destination
				iMail.setPackage(packageName);
				return iMail;
			}
		}
	
		for (ResolveInfo info1 : matches) {
			String packageName1 = info1.activityInfo.packageName;
			if ((packageName1.toLowerCase().contains("email")) || (packageName1.toLowerCase().contains("mail"))) {
				//Set email app as the destination.
				iMail.setPackage(packageName1);
				return iMail;
			}
		}
		return null;
	}
}
