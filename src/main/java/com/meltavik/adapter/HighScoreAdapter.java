/*
 * Binds obHighScore items to item_high list rows, showing name, score and level in a font loaded
 * once from assets.
 */
package com.meltavik.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meltavik.main.R;
import com.meltavik.obj.obHighScore;

import java.util.ArrayList;

public class HighScoreAdapter extends ArrayAdapter<obHighScore> {
	private TextView mName,mLevel,mScore;
	private Typeface tf;
	

	public HighScoreAdapter(Context context, int textViewResourceId,
			ArrayList<obHighScore> object) {
		super(context, textViewResourceId, object);
		tf=Typeface.createFromAsset(context.getAssets(), "font/font.ttf");
	}

	@Override 
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Inflates only when nothing is recycled; the TextViews are looked up again on every call.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.item_high, null);

		}

		obHighScore item_index = getItem(position);

		// For a null item the view is returned as it came, so a recycled row keeps its earlier
		// text.
		if (item_index != null) {
			
			mName=(TextView) v.findViewById(R.id.id_name_ghidanh);
			mScore=(TextView) v.findViewById(R.id.id_money_ghidanh);
			mLevel=(TextView) v.findViewById(R.id.id_time_ghidanh);
			
			mScore.setTypeface(tf);
			mName.setTypeface(tf);
			mLevel.setTypeface(tf);
			
			// The empty-string append turns each value into a String, so numbers show as text
			// rather than going to setText's resource-id overload.
			mName.setText(item_index.getUsername()+"");
			mScore.setText(item_index.getScore()+"");
			mLevel.setText(item_index.getLevel()+"");
			
		}
		return v;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

}
