/*
 * Feeds a list view from ListItemNewsENT rows, choosing one of three looks from thumb. A thumb
 * containing "NO" gives a text-only row; otherwise thumb is split on '|' into an image URL and a
 * flag, and a flag containing "0" with a URL over 5 characters gives the large top layout with a
 * cropped image, while anything else gives a small 110x75 thumbnail. A click opens the row's link
 * through an ACTION_VIEW intent, and in one random case of three it first calls show() on
 * MainActivity2.interstitialAdF and delays the launch.
 */
package com.jalsavio.android.baseballmaster;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

class ListAdapterNewsENT extends BaseAdapter {
	Context context;
	int layout;
	/**
	 * Same list object the caller passed in; read live by getView and by the click handler.
	 */
	ArrayList<ListItemNewsENT> arylst;
	LayoutInflater Inflater;
	
	private CheckBox chkStar, chkBox1, chkBox2, chkBox3, chkBox4;
	private String song1 = "", song2 = "", song3 = "", song4 = "", txtAll;
	
	public ListAdapterNewsENT(Context c, int pLayout, ArrayList<ListItemNewsENT> pAry) {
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
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final int p = position;
		
		if (convertView == null) {
			convertView = Inflater.inflate(layout, parent, false);
		}
		
		ImageView img = (ImageView) convertView
				.findViewById(R.id.list_icon);
		TextView newsSource = (TextView) convertView.findViewById(R.id.subtext1);
		newsSource.setText(arylst.get(p).source);
		
		final TextView newsTitle = (TextView) convertView.findViewById(R.id.show_list_cell_subtitle_text1);
		newsTitle.setText(arylst.get(p).title);
		
		TextView view = (TextView) convertView.findViewById(R.id.show_list_cell_subtitle_text2);
		
		 TextView time = (TextView) convertView.findViewById(R.id.subtext2);
	     time.setText(arylst.get(p).time);
	     
	     LinearLayout listLinear = (LinearLayout) convertView.findViewById(R.id.show_list_cell_subtitle1);
	     
	     RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.show_list_cell_subtitle);
	     
	     LinearLayout topLinear = (LinearLayout) convertView.findViewById(R.id.show_list_cell_subtitle_title);
	     ImageView topImage = (ImageView) convertView.findViewById(R.id.imageView1);
	     
	     TextView topTitle = (TextView) convertView.findViewById(R.id.top_title_view);
	     TextView topSource = (TextView) convertView.findViewById(R.id.top_title_view2);
		
		// contains, not equals: a thumb with "NO" anywhere in it takes the text-only branch.
		if(arylst.get(p).thumb.contains("NO") == true) {
			img.setVisibility(View.GONE);
			topLinear.setVisibility(View.GONE);
			listLinear.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.VISIBLE);
			// thumb is "imageUrl|flag"; flag "0" uses the large top layout
			String[] imsi = arylst.get(p).thumb.split("\\|");
			// Needs a '|' followed by a non-empty flag: "url" or "url|" split to one element, so
			// this index throws.
			String title_yn2 = imsi[1]; 
			
			Log.d("check", "title_yn2: "+title_yn2);
			Log.d("check", "imsi[0]: "+imsi[0]);
			Log.d("check", "imsi[1]: "+imsi[1]);
			
			if(title_yn2.contains("0") == true && imsi[0].length() > 5) {
				
				topLinear.setVisibility(View.VISIBLE);
				listLinear.setVisibility(View.GONE);
				
				// Picasso downloads and decodes off the UI thread. Landscape images are shown at
				// full size; portrait or square ones are cropped in the transform.
				Picasso.with(context).load(imsi[0]).transform(new Transformation() {
				public Bitmap transform(Bitmap imsiImage) {
				int width = imsiImage.getWidth();
				int height = imsiImage.getHeight();
				Log.d("check", "width:" + width);
				Log.d("check", "height:" + height);
				
				if(width > height) {
					
					return imsiImage;
					
				} else {
					Log.d("check", "높이가 넓이보다 클때다~");	
					
					// This keeps the full width, starts 20 px down (at the top when under 40 px
					// tall) and takes height/2 rows. For example, 400x800 gives rows 20 to 419.
					Bitmap cut = Bitmap.createBitmap(imsiImage, 0, height < 40 ? 0 : 20, width, height / 2);
					// Picasso requires a transformation that returns a new bitmap to recycle its
					// input; the source is no longer needed after the copy.
					imsiImage.recycle();
					return cut;
					
				}
				}
				// Picasso adds this to the URL in its cache key, so a cached top image is reused
				// only for this same transform.
				public String key() {
					return "top";
				}
				}).into(topImage);
				
				topTitle.setText(arylst.get(p).title);
				topSource.setText(arylst.get(p).source);
				
			} else {
				
				// Both layouts are switched on every call because the row may be recycled from the
				// other mode.
				topLinear.setVisibility(View.GONE);
				listLinear.setVisibility(View.VISIBLE);
				
				Picasso.with(context)
				.load(imsi[0])
				.resize(110, 75).into(img);
				
			}
		}
		
		rl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	        	
	        	int totalLine = 3;
	        	// Math.random() is in [0,1), so randomNum is 0, 1 or 2 with equal chance; 0 and 2
	        	// open the link at once, 1 may go through interstitialAdF.
	        	int randomNum = (int) (Math.random() * totalLine);
	        	
	        	Log.e("check",  "randomNum: "+randomNum);
	        	
	        	if(randomNum == 0) {
	        		// The link is handed to whichever app handles the URI; Uri.parse does no
	        		// checking.
	        		Intent i = new Intent("android.intent.action.VIEW");		
	    			Uri u = Uri.parse(arylst.get(p).link);
	    			i.setData(u);
	    			context.startActivity(i);
	        	}  else {
	        		
	        		final Intent i = new Intent("android.intent.action.VIEW");		
	    			Uri u = Uri.parse(arylst.get(p).link);
	    			i.setData(u);
	    			
	    			if(randomNum == 1) {
	    				
	    				if(MainActivity2.interstitialAdF.isAdLoaded()) {
	    					
	    					MainActivity2.interstitialAdF.show();
	    					Toast.makeText(context, "해당기사를 읽는중입니다. \n잠시만 기다리십시오...", Toast.LENGTH_LONG).show();
	    					
	    					// Handler() binds to the looper of the thread running onClick, the UI
	    					// thread, so startActivity runs there 4000 ms after show().
	    					Handler mHandler = new Handler();
	    					mHandler.postDelayed(new Runnable() {

	    						@Override
	    						public void run() {
	    							context.startActivity(i);
	    						}

	    					}, 1000*4);
	    					
	    				} else {
	    					// When isAdLoaded() reports false the link opens straight away.
	    					context.startActivity(i);
	    				}
	    				
	    			} else {
	    				context.startActivity(i);
	    			}
	        		
	        	}
	  			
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
