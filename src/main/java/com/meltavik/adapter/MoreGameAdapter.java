/*
 * Shows a list of other games, each row with a thumbnail loaded through ImageLoader, a title and a
 * description in a font from assets. Tapping a row opens that game's market link with an
 * ACTION_VIEW intent started from the Activity given at construction.
 */
package com.meltavik.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.main.R;
import com.meltavik.obj.obMore;
import com.meltavik.utils.ImageLoader;

import java.util.List;

public class MoreGameAdapter extends ArrayAdapter<obMore>{
	private ImageLoader imgLoad;
	private Activity activity;
	private Typeface tf;
	public MoreGameAdapter(Activity act,Context context, int textViewResourceId,
			List<obMore> objects) {
		super(context, textViewResourceId, objects);
		imgLoad=new ImageLoader(context);
		tf=Typeface.createFromAsset(context.getAssets(), "font/font.ttf");
		activity=act;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A HolderMore is made only when a row is inflated and is stored as the view's tag, so
		// recycled rows reuse their looked-up views.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.item_more, null);
			
			HolderMore h = new HolderMore();
			h.e_avatar=(ImageView) v.findViewById(R.id.more_avatar);
			h.tv_title=(TextView) v.findViewById(R.id.more_title);
			h.tv_about=(TextView) v.findViewById(R.id.more_about);
			v.setTag(h);
		}

		// Final so the click listener below can capture it.
		final obMore ob = getItem(position);

		if (ob != null) {
			HolderMore h=(HolderMore) v.getTag();
			
				imgLoad.DisplayImage(ob.getThumnailLink(), h.e_avatar);
				
			h.tv_title.setTypeface(tf);
			h.tv_about.setTypeface(tf);
			h.tv_title.setText(ob.getNameGame()+"");
			h.tv_about.setText(ob.getaBout()+"");
			
			// Set again on every bind, replacing the previous item's listener, so a recycled row
			// opens its current game's link.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(ob.getLinkMarket()));
					activity.startActivity(intent);
				}
			});
			
		}
		return v;
	}
	private class HolderMore{
		ImageView e_avatar;
		 TextView tv_title,tv_about;
		
		 
	}

}
