/*
 * Starts a new thread for each image, decodes the stream there, and posts the bitmap to a handler
 * on the main looper, because views may only be changed on that thread.
 */
package com.meltavik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a picture off the UI thread and sets it on the view, unless the view has been given
 * another picture's link meanwhile.
 */
public class ImageLoader {
	private Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// The tag is set before the thread starts, so a later call for the same view replaces it,
		// and the earlier result is dropped by the check in the posted runnable.
		imageView.setTag(url);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				} catch (IOException e) {
					// A failed fetch posts nothing, so the view keeps whatever picture it had.
					e.printStackTrace();
				}
			}
		});
		t.start();
	}
}
