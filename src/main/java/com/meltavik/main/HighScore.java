/*
 * Screen listing online high scores a page at a time. Each request sends the game id and a from/to
 * range and runs on a background thread, and the reply is parsed as a JSON array of entries on the
 * UI thread. New entries are appended to one growing list, and a footer button widens the range
 * for the next page. Any failure or empty reply ends in a message dialog, and the progress dialog
 * held in pro is dismissed before that dialog is shown.
 */
package com.meltavik.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.adapter.HighScoreAdapter;
import com.meltavik.https.KeyName;
import com.meltavik.https.httpUtils;
import com.meltavik.obj.obHighScore;
import com.meltavik.utils.Const;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighScore extends Activity implements View.OnClickListener {
	private ArrayList<obHighScore> dataHighScore;
	private ListView mListView;
	private Button btn_back;
	private AdView mAddView;
	private boolean isCheckKey = false;
	private ProgressDialog pro;
	/**
	 * Range sent with each request; the first call asks for 0 to 30.
	 */
	private int form=0,to=30;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_high);
		btn_back=(Button) findViewById(R.id.highscore_back);
		btn_back.setOnClickListener(this);
		mListView=(ListView) findViewById(R.id.id_listview_highscore);
		// Added as a footer so the button scrolls into view after the last row; it is added before
		// any adapter is set.
		View v=getLayoutInflater().inflate(R.layout.layout_btn_store, null);
		btn_loadmore=(Button)v.findViewById(R.id.tab_store_load);
		btn_loadmore.setOnClickListener(this);
		mListView.addFooterView(v);
		
		Typeface tf=Typeface.createFromAsset(getAssets(), "font/font.ttf");
		int[] id={R.id.high_tv_1,R.id.high_tv_2,R.id.high_tv_3};
		for(int i=0;i<id.length;i++){
			TextView vv=(TextView) findViewById(id[i]);
			vv.setTypeface(tf);
		}
		isCheckKey=false;
		dataHighScore=new ArrayList<obHighScore>();
		ClickHighScore(Const.ID_GAME,form,to);
		
	}
	private Button btn_loadmore;
	@Override
	public void onClick(View v) {
		if(v==btn_back){
			finish();
		}
		else if(v==btn_loadmore){
			// The next page starts where the last one ended and spans 20 more: 0–30 becomes 30–50,
			// then 50–70.
			form=to;
			to+=20;
			ClickHighScore(Const.ID_GAME,form,to);
		}
	}
	/**
	 * The parameter form shadows the field of the same name; the network call runs off the UI
	 * thread, and only the parsing and dialogs run on it.
	 */
	private void ClickHighScore(int idgame, int form,final int to) {
		if(httpUtils.isOnline(this)){
			final ArrayList<obHighScore> data=new ArrayList<obHighScore>();
			final Map<String, String> parametes = new HashMap<String, String>();
			parametes.put(KeyName.IDGAME, "" + idgame);
			parametes.put(KeyName.FROM, "" + form);
			parametes.put(KeyName.TO,"" + to);
			ShowDialog();
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					String result;
					try {
						result = httpUtils.SubmitData("http://www.highscore.example/HighScore.asmx/GetHighscore", parametes);
						// Parsing and list updates are posted to the UI thread because they touch
						// views; a reply that is not a JSON array lands in the inner catch.
						HighScore.this.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								try {
									JSONArray array=new JSONArray(result);
									for (int i = 0; i < array.length(); i++) {
										JSONObject o=array.getJSONObject(i);
										// The first argument is the position within this reply, so
										// it starts at 0 on every page.
										data.add(new obHighScore(i, o.getString(KeyName.USERNAME), o.getInt(KeyName.LEVEL), o.getInt(KeyName.SCORE), o.getString("time")));
									}
									// Closed here before either outcome; the catch paths rely on
									// ShowMessenger to close it instead.
									DismisDialog();
									if(data.size()>0){
										UpdateListview(data);
									}
									else{
										ShowMessenger("Don't have HighScore",0);
									}
								} catch (JSONException e) {
									ShowMessenger("Don't have highscore",0);
									e.printStackTrace();
								}
							}
						});
						
					} catch (ClientProtocolException e) {
						// Network and protocol failures are caught on the worker thread, so the
						// message is handed over to the UI thread.
						ShowMessengerOnUiThread("Don't have highscore",0);
						e.printStackTrace();
					} catch (JSONException e) {
						ShowMessengerOnUiThread("Don't have highscore",0);
						e.printStackTrace();
					} catch (IOException e) {
						ShowMessengerOnUiThread("Don't have highscore",0);
						e.printStackTrace();
					}
				}
			});
			t.start();
		}
		else{
			ShowMessenger("Connection error! Please check wifi or 3G of mobile",2);
		}
	}
	private void UpdateListview(ArrayList<obHighScore> data) {
		// Appends rather than replaces, so earlier pages stay; a fresh adapter over the whole list
		// is then set each time.
		if(dataHighScore!=null&&data!=null&& data.size()>0){
			for(int i=0;i<data.size();i++){
				dataHighScore.add(data.get(i));
			}
		}
		HighScoreAdapter adapter = new HighScoreAdapter(this,
				R.layout.item_high, dataHighScore);
		mListView.setAdapter(adapter);
	}
	private void ShowDialog() {
		// Closes any dialog still open, so pro tracks at most one progress dialog.
		if (pro != null) {
			pro.dismiss();
			pro = null;
		}
		String msg="Waiting in...";
		pro = ProgressDialog.show(this, "", msg);
		pro.setCancelable(true);
		pro.show();
	}

	private void DismisDialog() {
		if (pro != null) {
			pro.dismiss();
			pro = null;
		}

	}

	private void ShowMessenger(String error,int code) {
		if (pro != null) {
			pro.dismiss();
			pro = null;
		}
		DialogMessenger(error, code);
	}

	// dialogs may only be created on the UI thread
	private void ShowMessengerOnUiThread(final String error,final int code) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowMessenger(error, code);
			}
		});
	}

	private void DialogMessenger(String mess, final int code) {
		// a closed screen shows no dialog: its window is gone
		if (isFinishing()) return;
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// Only code 1 repeats the request with the current range; the callers here
					// pass 0 or 2, so Close just dismisses.
					switch (code) {
					case 1:
						ClickHighScore(Const.ID_GAME,HighScore.this.form,HighScore.this.to); 
						break;
					default:
						break;
					}
					dialog.dismiss();
					break;
				default:
					break;
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("MESSENGER").setMessage(mess);
		builder.setPositiveButton(" Close ", dialogClickListener).show();
	}
	@Override
	protected void onStop() {
		super.onStop();
		isCheckKey = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isCheckKey) {
			isCheckKey = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
