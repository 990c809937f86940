/*
 * Shows a paged list of other games fetched from a web service, with a load-more button as the
 * list footer and an ad view below. onCreate asks for the first page and each load-more click asks
 * for the next 20 entries. ClickMoregame does the request on a background thread, then parses the
 * reply on the UI thread. Each page's entries are appended to dataMoreGame and the list is
 * rebound. A progress dialog covers the wait, and a message dialog reports an empty reply, an
 * error or no connection.
 */
package com.meltavik.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;

import com.meltavik.adapter.MoreGameAdapter;
import com.meltavik.https.KeyName;
import com.meltavik.https.httpUtils;
import com.meltavik.obj.obMore;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreGame extends Activity implements View.OnClickListener {
	private Button btn_home;
	private ListView mListView;
	// tao list more game
	private ArrayList<obMore> dataMoreGame;
	/**
	 * Bounds of the page to request: 0..20 at first, then 20..40, 40..60 and so on. onClick moves
	 * them forward before the request, so they advance even when that request fails.
	 */
	private int form = 0, to = 20;
	private Button btn_loadmore;
	
	private AdView mAddView;
	private Animation animation_xoay;
	private Button btn_homeok;
	/**
	 * The progress dialog on screen, or null when none is; every method that closes it also sets
	 * it back to null.
	 */
	private ProgressDialog mPro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.screen_more);
		
		btn_home = (Button) findViewById(R.id.more_back);
		btn_home.setOnClickListener(this);
		
		mListView = (ListView) findViewById(R.id.more_list);
		// The footer is added before any adapter is set, so the load-more button stays at the end
		// of the list.
		View v = getLayoutInflater().inflate(R.layout.layout_btn_store, null);
		btn_loadmore = (Button) v.findViewById(R.id.tab_store_load);
		btn_loadmore.setOnClickListener(this);
		mListView.addFooterView(v);
		// khoi tao lisst
		dataMoreGame = new ArrayList<obMore>();
		// lay data
		// hien thi len
		ClickMoregame(1, form, to);
		// quang caao
		mAddView = (AdView) findViewById(R.id.more_adView);
		// A default ad request is loaded into the ad view from the layout.
		AdRequest ad = new AdRequest();
		mAddView.loadAd(ad);
	}

	@Override
	public void onClick(View v) {
		if (v == btn_loadmore) {
			// The old upper bound becomes the new lower bound, so pages follow each other without
			// a gap.
			form = to;
			to = to + 20;
			ClickMoregame(1, form, to);
		} else if (btn_home == v) {
			finish();
		}

	}

	/**
	 * When offline, only the connection message is shown and nothing is requested. The idmarket,
	 * form and to values are sent as string parameters.
	 */
	private void ClickMoregame(int idmarket, int form, int to) {
		if (httpUtils.isOnline(this)) {
			// Each request gets a fresh list, filled on the UI thread and passed to
			// UpdateListview, which appends it to dataMoreGame.
			final ArrayList<obMore> data = new ArrayList<obMore>();
			// khoi tao tham so truyen len dinh dang la array map
			final Map<String, String> parametes = new HashMap<String, String>();
			// dua tham so vao
			parametes.put(KeyName.IDMARKET, idmarket + "");
			parametes.put("form", form + "");
			parametes.put(KeyName.TO, to + "");
			Thread t = new Thread(new Runnable() {
				
				@Override
				public void run() {

					try {
						// khoi tao bien nhan ve la kieu string
						final String url = "http://www.game-server.example/HighScore.asmx/getMoreGameMarket";
						// The network call blocks, so it runs off the UI thread; its failures are
						// caught below and reported through ShowMessengerOnUiThread.
						final String result = httpUtils.SubmitData(url, parametes);
						// Parsing is posted to the UI thread because it touches the dialogs and
						// the list view.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								try {
									// The reply must be a JSON array of objects with all six
									// fields read below; one missing field throws JSONException
									// and only the message is shown.
									JSONArray array = new JSONArray(result);
									for (int i = 0; i < array.length(); i++) {
										JSONObject o = array.getJSONObject(i);
										data.add(new obMore(o.getInt(KeyName.IDGAME), o
												.getString(KeyName.NAMEGAME), o
												.getString("thumnailgame"), o
												.getString("linkdown"), o
												.getString("namemakert"), o
												.getString("aboutgame")));
									}
									// ShowMessenger on the empty branch also tries to close the
									// dialog, which does nothing because mPro is already null.
									DismisDialog();
									if (data.size() > 0) {
										UpdateListview(data);
									} else {
										ShowMessenger("Don't have More Game");
									}
								} catch (JSONException e) {
									ShowMessenger("Don't have More Game");
									e.printStackTrace();
								}

							}
						});
					} catch (ClientProtocolException e) {
						ShowMessengerOnUiThread("Don't have More Game");
						e.printStackTrace();
					} catch (JSONException e) {
						ShowMessengerOnUiThread("Don't have More Game");
						e.printStackTrace();
					} catch (IOException e) {
						ShowMessengerOnUiThread("Don't have More Game");
						e.printStackTrace();
					}

				}
			});
			// The reply is posted to the UI thread's queue, so it cannot be handled before
			// ShowDialog below has run.
			t.start();
			// tao dai log
			ShowDialog();
		} else {
			ShowMessenger("Connection error! Please check wifi or 3G of mobile");
		}
	}

	/**
	 * A new adapter is built over the whole accumulated list on every page, not only over the new
	 * entries.
	 */
	private void UpdateListview(ArrayList<obMore> data) {
		// kiem tra du lieu data
		if (dataMoreGame != null && data != null) {
			if (data.size() > 0) {
				for (int i = 0; i < data.size(); i++) {
					dataMoreGame.add(data.get(i));
				}
			}
		}
		MoreGameAdapter adapter = new MoreGameAdapter(this, this, R.layout.item_more,
				dataMoreGame);
		// thuc hien setadapater
		mListView.setAdapter(adapter);
	}

	/**
	 * Closing any earlier dialog first keeps mPro pointing at the one on screen. It is
	 * cancellable, so back can close it while the request goes on.
	 */
	private void ShowDialog() {
		if (mPro != null) {
			mPro.dismiss();
			mPro = null;
		}
		String title = "";
		String msg = "Waiting...";
		mPro = ProgressDialog.show(MoreGame.this, title, msg);
		mPro.setCancelable(true);
		mPro.show();
	}

	private void DismisDialog() {
		if (mPro != null) {
			mPro.dismiss();
			mPro = null;
		}
	}
	
	/**
	 * Closes the progress dialog before the alert appears, so the two never show together.
	 */
	private void ShowMessenger(String error) {
		if (mPro != null) {
			mPro.dismiss();
			mPro = null;
		}
		DialogMessenger(error);
	}

	// dialogs may only be created on the UI thread
	private void ShowMessengerOnUiThread(final String error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowMessenger(error);
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void DialogMessenger(String mess) {
		// a closed screen shows no dialog: its window is gone
		if (isFinishing()) return;
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					dialog.dismiss();
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(MoreGame.this);
		builder.setTitle("MESSENGER").setMessage(mess);

		// The Close button only dismisses the alert; the screen stays open.
		builder.setPositiveButton(" Close ", dialogClickListener).show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event is still passed to the superclass after finish().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
