/*
 * Feeds a list view from a list of ListItemNews2 rows. getView reuses or inflates a row, then
 * shows either a logo picked by btn (when thumb is "NO") or a Picasso-loaded thumbnail, fills
 * title, time and a hidden source, and sets a click listener. A click starts
 * WebViewActivityNewsDetail2 with the row's link, title, time and thumb. Every method reads the
 * list it was given on each call, so count and content follow that list as it changes.
 */
package com.jalsavio.android.baseballmaster;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

class ListAdapterNews2 extends BaseAdapter {
	Context context;
	int layout;
	/**
	 * Same list object the caller passed in; positions index straight into it.
	 */
	ArrayList<ListItemNews2> arylst;
	LayoutInflater Inflater;
	
	private CheckBox chkStar, chkBox1, chkBox2, chkBox3, chkBox4;
	private String song1 = "", song2 = "", song3 = "", song4 = "", txtAll;
	/**
	 * Scratch copy of the current row's thumb, overwritten by every getView call.
	 */
	private String thumb_chk = "";
	
	public ListAdapterNews2(Context c, int pLayout, ArrayList<ListItemNews2> pAry) {
		context = c;
		layout = pLayout;
		arylst = pAry;
		Inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return arylst.size();
	}

	public Object getItem(int position) {
		return arylst.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so it changes when items shift.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final int p = position;
		
		// A recycled row keeps the previous row's image, size and listener, which is why both
		// image branches below set size and picture every time.
		if (convertView == null) {
			// attachToRoot is false: parent only supplies layout params, and the list attaches the
			// row itself.
			convertView = Inflater.inflate(layout, parent, false);
		}
		
		thumb_chk = arylst.get(p).thumb;
		
		Log.e("check",  "thumb_chk: "+thumb_chk);
		
		ImageView img = (ImageView) convertView
				.findViewById(R.id.list_icon);
				
		// thumb is either the literal "NO" or an image URL for Picasso, and it must not be null
		// here.
		if (thumb_chk.equals("NO")) {
			
			// No thumbnail: show the team logo picked by btn, dropping a recycled row's pending
			// thumbnail request so that it cannot land here later
			Picasso.with(context).cancelRequest(img);
			// Layout params are in pixels; the logo gets 110x130 here and a thumbnail gets 280x170
			// below.
			img.getLayoutParams().width = 110;
			img.getLayoutParams().height = 130;
			img.setLayoutParams(img.getLayoutParams());
			
			// btn values 2 through 11 each choose one team logo; any other value, such as 0 or 12,
			// falls through to icon_100.
			if(arylst.get(p).btn == 2) {
				img.setImageResource(R.drawable.mas_kia);
			} else if(arylst.get(p).btn == 3) {
				img.setImageResource(R.drawable.mas_lotte);
			} else if(arylst.get(p).btn == 4) {
				img.setImageResource(R.drawable.mas_lg);
			} else if(arylst.get(p).btn == 5) {
				img.setImageResource(R.drawable.mas_doosan);
			} else if(arylst.get(p).btn == 6) {
				img.setImageResource(R.drawable.mas_hanhwa);
			} else if(arylst.get(p).btn == 7) {
				img.setImageResource(R.drawable.mas_samsung);
			} else if(arylst.get(p).btn == 8) {
				img.setImageResource(R.drawable.mas_nexen);
			} else if(arylst.get(p).btn == 9) {
				img.setImageResource(R.drawable.mas_sk);
			} else if(arylst.get(p).btn == 10) {
				img.setImageResource(R.drawable.mas_nc);
			} else if(arylst.get(p).btn == 11) {
				img.setImageResource(R.drawable.mas_wiz);
			} else {
				img.setImageResource(R.drawable.icon_100);
			}
			
		} else {
			// Picasso decodes the image at 110x75 and the ImageView scales it into the 280x170 box
			// set next; into() also replaces any earlier request for this view.
			Picasso.with(context).load(arylst.get(p).thumb)
			.resize(110, 75).into(img);
			
			
			img.getLayoutParams().width = 280;
			img.getLayoutParams().height = 170;
			img.setLayoutParams(img.getLayoutParams());
		}
		
		TextView newsSource = (TextView) convertView.findViewById(R.id.subtext1);
		newsSource.setText(arylst.get(p).source);
	    // source is written but hidden with GONE, so it takes no space in the row.
	    newsSource.setVisibility(View.GONE);
		
		final TextView newsTitle = (TextView) convertView.findViewById(R.id.show_list_cell_subtitle_text1);
		newsTitle.setText(arylst.get(p).title);
		
		TextView view = (TextView) convertView.findViewById(R.id.show_list_cell_subtitle_text2);
		
		 TextView time = (TextView) convertView.findViewById(R.id.subtext2);
	     time.setText(arylst.get(p).time);
		
		RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.show_list_cell_subtitle);
		
		// Set on each call so a recycled row's listener is replaced; p is final so the anonymous
		// class can capture it.
		rl.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
					
	    		// p is read when the row is clicked, so the extras come from the list as it is
	    		// then. "img" gets thumb as is, which may be "NO".
	    		Intent localIntent = new Intent(context,
						WebViewActivityNewsDetail2.class);
					localIntent.putExtra("url", arylst.get(p).link);
					
					localIntent.putExtra("title", arylst.get(p).title);
					localIntent.putExtra("time", arylst.get(p).time);
					localIntent.putExtra("img", arylst.get(p).thumb);
					context.startActivity(localIntent);
			}
	     });
		
		return convertView;
	}
	
	private String getURLEncode(String paramString) {
		String str = null;
		try {
			str = URLEncoder.encode(paramString, "utf-8");
			return str;
		} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
			localUnsupportedEncodingException.printStackTrace();
		}
		return str;
	}

}
