/*
 * Starts a share email whose subject is built from the app name, sent through a mail app that
 * findGmailClient picks the same way FeedBackMail does. shareMailFunction does nothing when no app
 * is found. The private shareMailFunctiona instead builds a send intent with HTML body text, an
 * empty recipient list and no package set.
 */
package com.meltavik.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Html;

import com.meltavik.main.R;

import java.util.List;

public class ShareMailApp {
	private Context myContext;
	
	public ShareMailApp(Context context){
		this.myContext	= context;
	}

	@SuppressWarnings("unused")
	private void shareMailFunctiona() {
		//Declare a reference to our app name
		String mNameApp = myContext.getString(R.string.app_name);

		// Set up the intent
		Intent fbMail	= new Intent(Intent.ACTION_SEND);

		// It's HTML text
		fbMail.setType("text/html");

		//No recipient address is set.
		String[] reciver	= {};
		// An empty array leaves the To field blank for the user to fill in.
		fbMail.putExtra(Intent.EXTRA_EMAIL, reciver);
		String fbsubobject	= "Name App: " + mNameApp;
		fbMail.putExtra(Intent.EXTRA_SUBJECT, fbsubobject);
		// Html.fromHtml turns the markup into styled text, so the br tags become line breaks.
		fbMail.putExtra(Intent.EXTRA_TEXT,
				Html.fromHtml("<html>"
							   + Const.CONTENT_IN_SHAREMAIL
							   + "<br>"
							   + "<br>" 
							   + "</html>"));
		myContext.startActivity(Intent.createChooser(fbMail, "G\u00e1\u00bb\u00adi th\u00c6\u00b0..."));
	}
	
	public void shareMailFunction() {
		//Declare a reference to our app name
		String mNameApp = myContext.getString(R.string.app_name);

		Intent fbemail = findGmailClient();
		// Null means neither a Gmail nor a mail-named app was found, so the share does nothing.
		if (fbemail != null) {
			String fbsubject	= mNameApp + " - Share";
			fbemail.putExtra(Intent.EXTRA_SUBJECT, fbsubject);
			// No EXTRA_EMAIL is set, so the mail app opens with no recipients.
			fbemail.putExtra(Intent.EXTRA_TEXT, "Please keep your responses: ");
			myContext.startActivity(Intent.createChooser(fbemail, "Send mail..."));
		}
	}
	
	/**
	 * Search identical to FeedBackMail's; returns null only when both passes find nothing.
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
	
		// Reached only when no Gmail match exists; the first package name containing mail is
		// chosen.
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
