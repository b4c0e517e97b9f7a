/*
 * Binds each ListItemNews in arylst to a row with an image, source, title and time, and gives the
 * row a tap handler. The image is the item's thumb when it has one; otherwise it is a fallback URL
 * picked from btn and kept in the shared mas_url field. A tap draws a random number from 0 to 3,
 * and in most cases the article opens at once. On a 1, with MainActivity2.interstitialAdF loaded,
 * it shows ListViewNews.progressbar and a toast, shows the ad after 1000 ms and opens the article
 * after 3000 ms. Rows have no view holder, so each bind looks up its views again.
 */
package com.jalsavio.android.baseballmaster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Adapter for news rows. Each row shows a 110x75 thumbnail and opens its article URL (link) in
 * the browser on tap.
 */
class ListAdapterNews extends BaseAdapter {

    Context context;
    int layout;
    ArrayList<ListItemNews> arylst;
    LayoutInflater Inflater;
    private String txtAll;

    private CheckBox chkBox1;
    private CheckBox chkBox2;
    private CheckBox chkBox3;
    private CheckBox chkBox4;

    private CheckBox chkStar;

    private String song1 = "";
    private String song2 = "";
    private String song3 = "";
    private String song4 = "";
    /**
     * One field shared by all rows. Each fallback bind overwrites it just before loading it, so it
     * holds only the most recent fallback URL.
     */
    String mas_url ="";

    public ListAdapterNews(Context c, int pLayout, ArrayList<ListItemNews> pAry) {
        context = c;
        layout = pLayout;
        arylst = pAry;
        Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arylst.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return arylst.get(position);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        final int p = position;
        // There is no holder tag here, so every bind, new or recycled, repeats the findViewById
        // calls below.
        if (v == null) {
            // ROW INFLATION
            v = Inflater.inflate(layout, parent, false);
        }

        //로고
        ImageView img = (ImageView) v.findViewById(R.id.list_icon);
        // "NO" in thumb marks an article without its own image. Those rows fall back to a per-team
        // image chosen by btn.
        if (!arylst.get(p).thumb.equals("NO")) { //기사 메인이미지
            // Picasso replaces any pending load for the same ImageView, so a recycled row does not
            // end up showing its earlier item's thumbnail.
            Picasso.with(context).load(arylst.get(p).thumb).resize(110, 75).into(img);
        } else { //로고 메인 이미지


            // btn values 2 to 11 each pick one image URL. Any other value, including 0 and 1,
            // falls back to the generic icon_ball image.
            if(arylst.get(p).btn == 2){

                mas_url = "http://203.0.113.10/baseball_master/mas_kia2.png";

            }else if(arylst.get(p).btn == 3){

                mas_url = "http://203.0.113.10/baseball_master/mas_lotte2.png";

            }else if(arylst.get(p).btn == 4){

                mas_url = "http://203.0.113.10/baseball_master/mas_lg2.png";

            }else if(arylst.get(p).btn == 5){

                mas_url = "http://203.0.113.10/baseball_master/mas_doosan2.png";

            }else if(arylst.get(p).btn == 6){

                mas_url = "http://203.0.113.10/baseball_master/mas_hanhwa2.png";

            }else if(arylst.get(p).btn == 7){

                mas_url = "http://203.0.113.10/baseball_master/mas_samsung2.png";
            }else if(arylst.get(p).btn == 8){

                mas_url = "http://203.0.113.10/baseball_master/mas_nexen2.png";

            }else if(arylst.get(p).btn == 9){

                mas_url = "http://203.0.113.10/baseball_master/mas_sk2.png";
            }else if(arylst.get(p).btn == 10){
                mas_url = "http://203.0.113.10/baseball_master/mas_nc2.png";

            }else if(arylst.get(p).btn == 11){
                mas_url = "http://203.0.113.10/baseball_master/mas_wiz2.png";

            }else {

                mas_url = "http://203.0.113.10/baseball_master/icon_ball.png";

            }


            Picasso.with(context).load(mas_url).resize(110, 75).into(img);

        }

        //타이틀
        TextView newsSource = (TextView) v.findViewById(R.id.subtext1);
        newsSource.setText(arylst.get(p).source);

        TextView newsTitle = (TextView) v.findViewById(R.id.show_list_cell_subtitle_text1);
        newsTitle.setText(arylst.get(p).title);

        TextView newsContent = (TextView) v.findViewById(R.id.show_list_cell_subtitle_text2);

        TextView time = (TextView) v.findViewById(R.id.subtext2);
        time.setText(arylst.get(p).time);


        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.show_list_cell_subtitle);

        // The listener is reattached on every bind and captures the final position p, so a
        // recycled row opens the article of the item it now shows.
        rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //기존 웹 처리
                //--------------------------------------------------------------------------------------


                int totalLine=4;

                // Math.random() returns a value in [0, 1), so randomNum is 0, 1, 2 or 3 with equal
                // chance. Only 1 can lead to the interstitial, on about one tap in four.
                int randomNum = (int)(Math.random()*totalLine);
                Log.e("check","randomNum: " + randomNum);


                if(randomNum==0){

                    final Intent localIntent;
                    // substring(0, 1) runs before either branch, so Value.web_move must be at
                    // least one character long or this throws.
                    if(Value.web_move.substring(0,1).equals("1")){
                        localIntent = new Intent(context, WebViewActivityNewsDetail5.class);

                    }else {

                        localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
                    }

                    localIntent.putExtra("url", arylst.get(p).link);
                    localIntent.putExtra("title", arylst.get(p).title);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(arylst.get(p).link));
                    context.startActivity(i);


                }else if(randomNum==1){
                    // When the shared ad is not loaded, this branch opens the article at once,
                    // like the other branches.
                    if (MainActivity2.interstitialAdF.isAdLoaded()) {
                        // onClick runs on the UI thread, so this no-argument Handler posts both
                        // delayed tasks to the UI thread's looper.
                        Handler mHandler = new Handler();

                        // The progress bar stays visible during the first 1000 ms and is hidden in
                        // the same task that shows the ad.
                        ListViewNews.progressbar.setVisibility(View.VISIBLE);


                        Toast.makeText(context, "Loading...", Toast.LENGTH_LONG).show();

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity2.interstitialAdF.show();
                                ListViewNews.progressbar.setVisibility(View.GONE);
                            }
                        }, 1000);


                        // Both delays count from the tap, so the article opens 2000 ms after the
                        // ad is shown (3000 minus 1000). Nothing here waits for the ad to be
                        // closed.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Log.e("check","4초대기..");

                                final Intent localIntent;
                                if(Value.web_move.substring(0,1).equals("1")){
                                    localIntent = new Intent(context, WebViewActivityNewsDetail5.class);

                                }else {

                                    localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
                                }

                                localIntent.putExtra("url", arylst.get(p).link);
                                localIntent.putExtra("title", arylst.get(p).title);
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(arylst.get(p).link));
                                context.startActivity(i);

                            }
                        }, 3000);


                    } else {

                        // The ad is not ready, so the tap opens the link without any delay.
                        final Intent localIntent;
                        if(Value.web_move.substring(0,1).equals("1")){
                            localIntent = new Intent(context, WebViewActivityNewsDetail5.class);

                        }else {

                            localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
                        }

                        localIntent.putExtra("url", arylst.get(p).link);
                        localIntent.putExtra("title", arylst.get(p).title);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(arylst.get(p).link));
                        context.startActivity(i);

                    }


                }else {

                    final Intent localIntent;
                    if(Value.web_move.substring(0,1).equals("1")){
                        localIntent = new Intent(context, WebViewActivityNewsDetail5.class);

                    }else {

                        localIntent = new Intent(context, WebViewActivityNewsDetail5.class);
                    }

                    localIntent.putExtra("url", arylst.get(p).link);
                    localIntent.putExtra("title", arylst.get(p).title);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(arylst.get(p).link));
                    context.startActivity(i);

                }

//--------------------------------------------------------------------------
            }

        });

        return v;
    }


    /**
     * Encodes with UTF-8. It returns null only if that charset is rejected, and every Java
     * platform must support UTF-8.
     */
    private String getURLEncode(String paramString) {
        String s = null;
        try {
            s = URLEncoder.encode(paramString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }


}
