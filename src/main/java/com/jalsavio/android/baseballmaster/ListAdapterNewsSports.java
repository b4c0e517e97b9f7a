/*
 * Feeds a list view from ListItemNewsSports rows with the same three looks as ListAdapterNewsENT:
 * text-only when thumb contains "NO", a large cropped top image when the '|'-separated flag
 * contains "0" and the URL is over 5 characters, and a small thumbnail otherwise. A click works
 * out thumb_url and starts WebViewActivityNewsDetail5 with url, title, news_source and news_thumb
 * extras. In one random case of three, when MainActivity2.interstitialAdF is loaded, the start is
 * delayed: ListViewNews3.progressbar shows, after 1 s show() is called and the bar hidden, and
 * after 3 s the activity starts.
 */
package com.jalsavio.android.baseballmaster;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

class ListAdapterNewsSports extends BaseAdapter {
	Context context;
	int layout;
	/**
	 * Same list object the caller passed in; the delayed click start reads it again when it fires.
	 */
	ArrayList<ListItemNewsSports> arylst;
	LayoutInflater Inflater;
	
	private CheckBox chkStar, chkBox1, chkBox2, chkBox3, chkBox4;
	private String song1 = "", song2 = "", song3 = "", song4 = "", txtAll;
	
	/**
	 * One field shared by all rows. Each tap overwrites it; the delayed start keeps a copy taken
	 * when it was posted.
	 */
	String thumb_url = "";
	
	public ListAdapterNewsSports(Context c, int pLayout, ArrayList<ListItemNewsSports> pAry) {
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
		
		// Every view in the row is set on each call because a recycled convertView carries the
		// previous row's state.
		TextView newsSource = (TextView) convertView.findViewById(R.id.subtext1);
		newsSource.setText(arylst.get(p).source);
		
		final TextView newsTitle = (TextView) convertView.findViewById(R.id.show_list_cell_subtitle_text1);
		newsTitle.setText(arylst.get(p).title);
		
		TextView view = (TextView) convertView.findViewById(R.id.show_list_cell_subtitle_text2);
		 TextView time = (TextView) convertView.findViewById(R.id.subtext2);
	     time.setText(arylst.get(p).time);
	     
	    ImageView img = (ImageView) convertView.findViewById(R.id.list_icon);
		LinearLayout listLinear = (LinearLayout) convertView.findViewById(R.id.show_list_cell_subtitle1);
		
		 RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.show_list_cell_subtitle);
	     
	     LinearLayout topLinear = (LinearLayout) convertView.findViewById(R.id.show_list_cell_subtitle_title);
	     ImageView topImage = (ImageView) convertView.findViewById(R.id.imageView1);
	     
	     TextView topTitle = (TextView) convertView.findViewById(R.id.top_title_view);
	     TextView topSource = (TextView) convertView.findViewById(R.id.top_title_view2);
	     
	     // Any "NO" in thumb, not only an exact match, selects the text-only row and hides both
	     // images.
	     if(arylst.get(p).thumb.contains("NO") == true) {
				img.setVisibility(View.GONE);
				topLinear.setVisibility(View.GONE);
				listLinear.setVisibility(View.VISIBLE);
			} else {
				img.setVisibility(View.VISIBLE);
				
				// thumb is "imageUrl|flag"; flag "0" uses the large top layout
				String[] imsi = arylst.get(p).thumb.split("\\|");
				// A thumb without a non-empty part after '|' splits to one element, and this index
				// then throws.
				String title_yn2 = imsi[1];
				
				Log.d("check", "title_yn: "+title_yn2);
				Log.d("check", "imsi[0]: "+imsi[0]);
				Log.d("check", "imsi[1]: "+imsi[1]);
				
				// Flags such as "10" also pass contains("0"); the length check keeps very short
				// URLs out of the top layout.
				if(title_yn2.contains("0") == true && imsi[0].length() > 5) {
					
					topLinear.setVisibility(View.VISIBLE);
					listLinear.setVisibility(View.GONE);
					
					// Picasso downloads and decodes off the UI thread; width and height then decide,
					// in the transform, whether the image is cut.
					Picasso.with(context).load(imsi[0]).transform(new Transformation() {
					public Bitmap transform(Bitmap imsiImage) {
					int width = imsiImage.getWidth();
					int height = imsiImage.getHeight();
					Log.d("check", "width:" + width);
					Log.d("check", "height:" + height);
					
					// Transform runs on Picasso's worker thread; landscape images pass through
					// untouched.
					if(width > height) {
						
						return imsiImage;
						
					} else {
						Log.d("check", "높이가 넓이보다 클때다~");

						// Very tall images keep a third of their height and others keep half,
						// starting 20 px down (at the top when under 40 px tall). For example,
						// 300x900 is taller than 600, so rows 20 to 319 are kept, while 300x500
						// keeps rows 20 to 269.
						int top = height < 40 ? 0 : 20;
						Bitmap cut;
						if(height > width * 2) {
							cut = Bitmap.createBitmap(imsiImage, 0, top, width, height / 3);
						} else {
							cut = Bitmap.createBitmap(imsiImage, 0, top, width, height / 2);
						}
						// Picasso expects the input bitmap recycled once a new one is returned.
						imsiImage.recycle();
						return cut;
						
					}
					}
					// Joined with the URL in Picasso's cache key, so the constant is enough as
					// long as the crop rule stays the same.
					public String key() {
						return "top";
					}
					}).into(topImage);
					
					topTitle.setText(arylst.get(p).title);
					topSource.setText(arylst.get(p).source);
					
				} else {
					
					topLinear.setVisibility(View.GONE);
					listLinear.setVisibility(View.VISIBLE);
					
					// Decoded at 110x75 pixels for the small list icon.
					Picasso.with(context)
					.load(imsi[0])
					.resize(110, 75).into(img);
					
				}
			}
	     
	     
		
		rl.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	
	        	String[] imsi2 = null;
	        	
	        	if(arylst.get(p).thumb.contains("NO") == false) {
	        		imsi2 = arylst.get(p).thumb.split("\\|");
	        		
	        		thumb_url = imsi2[0];
	        	} else {
	        		thumb_url = arylst.get(p).thumb;
	        	}
	        
	     
	        	int totalLine = 3;
	        	// randomNum is 0, 1 or 2 with equal chance, since Math.random() is in [0,1); 0 and
	        	// 2 start the detail screen at once with the same extras.
	        	int randomNum = (int) (Math.random() * totalLine);
	        	
	        	Log.e("check",  "randomNum: "+randomNum);
	        	
	        	if(randomNum == 0) {
	        		Intent localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
					Log.e("check",  "arylst.get(p).thumb:" + arylst.get(p).thumb);
					localIntent.putExtra("url", arylst.get(p).link);
					localIntent.putExtra("title", arylst.get(p).title);
					localIntent.putExtra("news_source", arylst.get(p).source);
					localIntent.putExtra("news_thumb", thumb_url);
					context.startActivity(localIntent);
	        	} else if(randomNum == 1) {
	        		
	        		if(MainActivity2.interstitialAdF.isAdLoaded()) {
	    				
	        			// The handler binds to the UI thread's looper, as onClick runs there; both
	        			// runnables are queued on it and run in delay order.
	        			Handler mHandler = new Handler();
	        			final String tapped_thumb = thumb_url;
	        			// ListViewNews3.progressbar is a static view that stays visible until the
	        			// first runnable hides it 1000 ms later.
	        			ListViewNews3.progressbar.setVisibility(View.VISIBLE);
	        			Toast.makeText(context, "Loading...", Toast.LENGTH_LONG).show();
	        			
	        			mHandler.postDelayed(new Runnable() {

	        				@Override
	        				public void run() {
	        					MainActivity2.interstitialAdF.show();
	        					ListViewNews3.progressbar.setVisibility(View.GONE);
	        				}

	        			}, 1000);
	        			
	    				// Fires 3000 ms after the tap, 2000 ms after show(); it reads
	    				// arylst.get(p) then, so it sees the list as it is at that moment.
	    				mHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								Log.e("check",  "4초대기..");
			        			
			        			Intent localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
								Log.e("check",  "arylst.get(p).thumb:" + arylst.get(p).thumb);
								localIntent.putExtra("url", arylst.get(p).link);
								localIntent.putExtra("title", arylst.get(p).title);
								localIntent.putExtra("news_source", arylst.get(p).source);
								localIntent.putExtra("news_thumb", tapped_thumb);
								context.startActivity(localIntent);
							}
	        				
	        			}, 1000*3);
	        			
	    			} else {
	    				
	    				// With nothing loaded the detail screen starts at once, as in the other
	    				// two cases.
	    				Intent localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
						Log.e("check",  "arylst.get(p).thumb:" + arylst.get(p).thumb);
						localIntent.putExtra("url", arylst.get(p).link);
						localIntent.putExtra("title", arylst.get(p).title);
						localIntent.putExtra("news_source", arylst.get(p).source);
						localIntent.putExtra("news_thumb", thumb_url);
						context.startActivity(localIntent);
	    			}
	        		
	        	} else {
	        		Intent localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
					Log.e("check",  "arylst.get(p).thumb:" + arylst.get(p).thumb);
					localIntent.putExtra("url", arylst.get(p).link);
					localIntent.putExtra("title", arylst.get(p).title);
					localIntent.putExtra("news_source", arylst.get(p).source);
					localIntent.putExtra("news_thumb", thumb_url);
					context.startActivity(localIntent);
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
