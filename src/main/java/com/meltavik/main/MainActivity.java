/*
 * Android host for the game: it builds the game view inside a layout with a banner ad at the
 * bottom and implements every callback the game calls. Each callback is moved onto the UI thread
 * with runOnUiThread before it touches views or starts screens. Score submission takes two steps:
 * value stores the player's data, then onSummitScore either reports an error or posts the stored
 * data on a background thread. Replies come back to the UI thread, where the shared progress
 * dialog in pro is closed before any message or retry dialog appears.
 */
package com.meltavik.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.meltavik.https.KeyName;
import com.meltavik.https.httpUtils;
import com.meltavik.inf.ActionHelp;
import com.meltavik.inf.ActionHisghScore;
import com.meltavik.inf.ActionMoreGame;
import com.meltavik.inf.ActionShare;
import com.meltavik.inf.ActionSubmitScore;
import com.meltavik.inf.IActivityRequestHandler;
import com.meltavik.utils.Const;
import com.meltavik.utils.FeedBackMail;
import com.meltavik.utils.ShareMailApp;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AndroidApplication implements ActionHisghScore,
ActionSubmitScore, ActionMoreGame, ActionShare, ActionHelp, IActivityRequestHandler{
	protected AdView adView;
	/**
	 * idError starts at -1, the value that lets onSummitScore go on to submit; value overwrites
	 * all four fields on each call.
	 */
	private int idError=-1, level, score;
	private String name;
	private ProgressDialog pro;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	/**
	 * Created while the activity is constructed on the main thread, so ad visibility changes run
	 * on that thread.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			case SHOW_ADS:
				adView.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
	@Override
	public void showAds(boolean isShow) {
		// Queued rather than run at once: FindBallMain's constructor calls this during onCreate,
		// before adView exists, and the message is handled only after onCreate has built it.
		handler.sendEmptyMessage(isShow ? SHOW_ADS : HIDE_ADS);
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("Log", "OK");
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		
		// This activity fills all six callback roles, and the constructor's showAds call happens
		// here.
		View gameView = initializeForView(new FindBallMain(this,this, this, this,this,this), cfg);

		RelativeLayout layout = new RelativeLayout(this);
		// Window features and flags are set before the setContentView call at the end, which
		// Android requires for requestWindowFeature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);								// remove title
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // fullscreen
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		adView = new AdView(this, AdSize.BANNER, getResources().getString(R.string.key_ads));
		adView.loadAd(new AdRequest());

		// The game view is added first, so the ad added after it is drawn on top of it at the
		// bottom centre.
		layout.addView(gameView);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		layout.addView(adView, adParams);

		setContentView(layout);
		adView.setVisibility(View.VISIBLE);
	}
	@Override
	public void onHisghScore() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Intent intent=new Intent(MainActivity.this,HighScore.class);
				startActivity(intent);
			}
		});
		
	}
	@Override
	public void value(int idError, String name, int level,
			int score) {
		System.out.println("Level:"+level+"  Score: "+score);
		this.idError=idError;
		this.name=name;
		this.score=score;
		this.level=level;
		
	}
	@Override
	public void onSummitScore() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Any idError other than -1 blocks the upload and shows a message whose Close only
				// dismisses (action 1).
				if(idError!=-1){
					showMessenges("Please insert name of you!",1);
				}
				else{
					submitAddScore();
				}
			}
		});
	}
	@Override
	public void onMoregame() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Intent intent=new Intent(MainActivity.this,MoreGame.class);
				startActivity(intent);
			}
		});
	}
	@Override
	public void submitShare(int idShare) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ShareApp(idShare);
			}
		});
		
	}

	@Override
	public void submitHelp() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Help help=new Help(MainActivity.this);
				help.show();
			}
		});
	}

	
	/**
	 * Picks a sharing action by id; Const.FACEBOOK and Const.TWITTER both open the same generic
	 * plain-text chooser, and any other id does nothing.
	 */
	public void ShareApp(int id) {
		switch (id) {
		case Const.FEEDBACK:
			FeedBackMail feedback = new FeedBackMail(MainActivity.this);
			feedback.feedbackMailFunction();
			break;
		case Const.SHARE:
			ShareMailApp share= new ShareMailApp(MainActivity.this);
			share.shareMailFunction();
			break;
		case Const.FACEBOOK:
			Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
			intent2.setType("text/plain");
			// Add data to the intent, the receiving app will decide
			// what to do with it.
			intent2.putExtra(Intent.EXTRA_TEXT, "Game Find Ball 2013 is very good. Do you want download? please click link :");
			startActivity(Intent.createChooser(intent2, "Share using"));
			break;
		case Const.TWITTER:
			Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
			intent1.setType("text/plain");
			// Add data to the intent, the receiving app will decide
			// what to do with it.
			intent1.putExtra(Intent.EXTRA_TEXT, "Game Find Ball 2013 is very good. Do you want download? please click link :");
			startActivity(Intent.createChooser(intent1, "Share using"));
			break;
		}
	}
		/**
		 * Sends the fields stored by value, so a retry resends the same name, score and level. It
		 * must run on the UI thread, as both callers do, because it may show dialogs directly.
		 */
		private void submitAddScore() {
			String idgame=""+Const.ID_GAME;
			final Map<String, String> parametes = new HashMap<String, String>();
			parametes.put(KeyName.IDGAME, idgame);
			parametes.put(KeyName.USERNAME,name);
			parametes.put(KeyName.SCORE, "" + score);
			parametes.put(KeyName.LEVEL,"" + level);
			if (httpUtils.isOnline(this)) {
				Thread t = new Thread(new Runnable() {
					
					@Override
					public void run() {
						String result;
						try {
							result = httpUtils.SubmitData("http://www.highscore.example/HighScore.asmx/AdddScore", parametes);
							JSONObject o=new JSONObject(result);
							// The reply's result field is read as text and parsed as an int; 0
							// leads to the retry dialog, and any other value leads to the success
							// message.
							final int value = Integer.parseInt(o.getString(KeyName.RESULT));
							MainActivity.this.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if(value==0){
										tryAgainDialog(1,"Add score Failure! Do you want try agian", "Yes", "No");
									}
									else{
										// Action 2 makes Close finish this screen and open the
										// high-score list.
										showMessenges("Add Score Successfull",2);
									}
								}
							});
						
						} catch (ClientProtocolException e) {
							tryAgainOnUiThread();
							e.printStackTrace();
						} catch (JSONException e) {
							tryAgainOnUiThread();
							e.printStackTrace();
						} catch (IOException e) {
							tryAgainOnUiThread();
							e.printStackTrace();
						}
					}
				});
				t.start();
				// Shown after start but still before any reply dialog, because replies are posted
				// to this UI thread, which stays busy in this call until it returns.
				showProgress();
			} else {
				// Action 1 means Close only dismisses.
				showMessenges("Connection error! Please check wifi or 3G of mobile!",1);
			}
		}

		// dialogs may only be created on the UI thread
		private void tryAgainOnUiThread() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tryAgainDialog(1,"Add score Failure! Do you want try agian", "Yes", "No");
				}
			});
		}

		/**
		 * Replaces any open progress dialog, so pro tracks only the latest one.
		 */
		private void showProgress() {
			if (pro != null) {
				pro.dismiss();
				pro = null;
			}
			pro = new ProgressDialog(this);
			pro.setMessage("Waiting...");
			pro.setCancelable(true);
			pro.show();
		}
		private void dismisProgress() {
			if (pro != null) {
				pro.dismiss();
				pro = null;
			}
		}

		private void showMessenges(String mess, final int Action) {
			dismisProgress();
			// a closed screen shows no dialog: its window is gone
			if (isFinishing()) return;
			DialogInterface.OnClickListener dialog = new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						// Action 1 only dismisses; every other value finishes this game screen
						// before starting HighScore, so the game screen is closed behind it.
						switch (Action) {
						case 1:
							dialog.dismiss();
							break;
						default:
							Intent intent=new Intent(MainActivity.this,HighScore.class);
							MainActivity.this.finish();
							startActivity(intent);
							break;
						}
						break;

					default:
						break;
					}
				}
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(mess).setTitle("MESSENGER");
			builder.setPositiveButton("Close", dialog).show();
		}

		private void tryAgainDialog(final int idAction, String mess, String sbutton_1,
				String sbutton_2) {
			dismisProgress();
			// a closed screen shows no dialog: its window is gone
			if (isFinishing()) return;
			DialogInterface.OnClickListener dialog = new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						dialog.dismiss();
						break;
					case DialogInterface.BUTTON_POSITIVE:
						// Only idAction 1 is handled: it resubmits the stored score, which shows a
						// fresh progress dialog and ends in another result dialog.
						switch (idAction) {
						case 1:
							dialog.dismiss();
							submitAddScore();	
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
				}
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("MESSENGER").setMessage(mess);
			builder.setPositiveButton(sbutton_1, dialog).setNegativeButton(
					sbutton_2, dialog).show();
		}
}
