/*
 * Full-screen dialog showing the game's About and How to play text, built as HTML from string
 * resources and drawn in a font loaded from the app's assets. The close button is the only view
 * given this listener, and it dismisses the dialog.
 */
package com.meltavik.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Help extends Dialog implements View.OnClickListener{
	private Button btn_close;
	private TextView tv_1,tv_2;
	public Help(Context context) {
		super(context,R.style.Theme_Transparent);
		// Window features must be requested before the setContentView call below, or Android
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Typeface tf=Typeface.createFromAsset(getContext().getAssets(), "font/font.ttf");
		setContentView(R.layout.screen_help);
		btn_close=(Button) findViewById(R.id.help_close);
		tv_1=(TextView) findViewById(R.id.help_tv_1);
		tv_2=(TextView) findViewById(R.id.help_tv_2);
		
		tv_1.setTypeface(tf);
		tv_2.setTypeface(tf);
		
		btn_close.setOnClickListener(this);
		String aboutHtml="<h2>About</h2><p>"+getContext().getResources().getString(R.string.help_0)+"</p>";
		tv_1.setText(Html.fromHtml(aboutHtml));
		String html_1=getContext().getResources().getString(R.string.help_1);
		String html_2=getContext().getResources().getString(R.string.help_2);
		String html_3=getContext().getResources().getString(R.string.help_3);
		String html_4=getContext().getResources().getString(R.string.help_4);
		// help_1 becomes an underlined bold first line, help_2 to help_4 follow on separate lines,
		// and Html.fromHtml turns the markup into styled text.
		String howToPlayHtml="<h2>How to play</h2><p><u><b>"+html_1+"</b></u><br>"+html_2+"<br>"+html_3+"<br>"+html_4+"</p>";
		tv_2.setText(Html.fromHtml(howToPlayHtml));
	}

	@Override
	public void onClick(View v) {
		if(v==btn_close){
			this.dismiss();
		}
	}
}
