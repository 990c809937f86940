/*
 * Sends a JSON POST request and checks network state. SubmitData copies every map entry into a
 * JSON object and posts it with JSON Accept and Content-type headers. It logs the request and the
 * response, then parses the reply as a JSON object and returns its string under the key "d".
 */
package com.meltavik.https;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class httpUtils {
	private static final String typer_header = "application/json";

	public static String SubmitData(String url, Map<String, String> parametes)
			throws JSONException, ClientProtocolException, IOException {

		JSONObject json = new JSONObject();
		Set<String> keyset = parametes.keySet();
		String Messenger="[REQUEST]:"+url+" .Parameters";

		for (String name : keyset) {
			json.put(name, parametes.get(name));
			Messenger+=name+" = "+parametes.get(name);
		}
		Log.d("test", Messenger);

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		httpPost.addHeader("Accept", typer_header);
		httpPost.addHeader("Content-type", typer_header);

		httpPost.setEntity(new StringEntity(json.toString(), "UTF-8"));
		// Blocks until the server replies, so it must not run on Android's main thread.
		HttpResponse responnse = httpClient.execute(httpPost);
		String result = EntityUtils.toString(responnse.getEntity());
		Log.d("test", "RESPONSE:" + result);

		json = new JSONObject(result);
		// getString throws JSONException if the reply has no "d" key; a non-JSON reply already
		// fails in the line above.
		String ViewResult = json.getString("d");
		Log.d("test", "[VIEW DATA]:" + ViewResult);

		return ViewResult;

	}

	

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline; a connecting network counts as
		// online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
}
