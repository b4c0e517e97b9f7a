/*
 * Shows baseball player rankings by fetching a remote page, cutting out the ranking markup with
 * Jericho, wrapping it in a new HTML page and loading that into a WebView. Four buttons pick what
 * is shown. Each one sets the shared fields url and player_gubun on the UI thread, then starts a
 * new thread that runs load4 or load5. That worker fetches and parses the page, builds html_total,
 * and hands the result back to the UI thread through mWeb.post. MyWebClient keeps http and https
 * links inside the WebView and passes other link schemes to other apps.
 */
package com.jalsavio.android.baseballmaster;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

public class ListViewRankingPlayer extends SherlockFragment {
	
    View v;
    
    private InputMethodManager imm;
    private String HTMLStr ;
    
    ProgressBar progressbar;
    ProgressDialog dialog,dialog2;
    Handler handler;
    
    ImageView searchImage;
     
    /**
     * Filled in by onCreateView from the hosting activity. Because these are static, the values
     * are shared by every instance of this fragment and keep their last-set values.
     */
    public static PackageManager pm ;
	public static String strAppId;
	public static String strAppVer;
	public static Context context;
	static String strTitle = "";
	static int intBackground = R.drawable.back_for_waiting;
	static int intLinstIcon = R.drawable.icon01_list_icon;
	static int 	intListButton = R.drawable.icon01_list_button;
	
	Button btnHome;
	
	/**
	 * Page the next worker fetches. Each click handler sets it just before it starts the thread,
	 * and HTMLParsing4 or HTMLParsing5 reads it when it builds the URL.
	 */
	String url;
	String webUrl;
	int page_cnt = 0;
	
	ArrayList<String> arraylist;
	
	private int 		searchCnt;
	private String 		newAdd;
	
	Button btn_batting;
	Button btn_pitching;
	Button btn_bat5;
	Button btn_pitch5;
	WebView mWeb;
	
	/**
	 * Holds the last assembled page. Each parser copies it into a final local before posting, so
	 * the posted Runnable loads that string even if a later run changes the field.
	 */
	String html_total ="";
	
	MediaPlayer player;
	
	/**
	 * Set to 1 or 2 by the buttons. In HTMLParsing4, 1 takes the fourth "box_g" element and 2
	 * takes the fifth. In HTMLParsing5, 1 takes record blocks 0 to 14 and 2 takes block 15 to the
	 * end. It starts at 1 to match the first load.
	 */
	int player_gubun = 1       ;
	String gubun ;
	String total_cnt;
	
	/**
	 * The framework re-creates fragments through this no-argument constructor, so gubun is not
	 * kept when that happens.
	 */
	public  ListViewRankingPlayer() {
		  
	}
	public  ListViewRankingPlayer(String gubunReceive) {
		
		gubun = gubunReceive ;
	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    
	    // attachToRoot is false because the fragment returns the view and the container attaches
	    // it.
	    v = inflater.inflate(R.layout.show_web_view_playerrank, container, false);
	    // Click sound played by every button. It is released in onDestroyView.
	    player  = MediaPlayer.create(getActivity(), R.raw.click);
	   
		// Replaces the UI thread's policy with one that permits network calls. The page fetches
		// themselves run on new threads.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build(); 
		StrictMode.setThreadPolicy(policy); 
	   
	    progressbar = (ProgressBar) v.findViewById(R.id.show_list_search_progressbar);
	       
	        pm = getActivity().getPackageManager();
			strAppId = getActivity().getPackageName();
			// If the package is not found, strAppVer keeps its previous value, which is null on
			// the first run.
			try {
	            strAppVer = getActivity().getPackageManager().getPackageInfo(
	                    getActivity().getPackageName(), 0).versionName;
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        }
	         
			// Default source for the first load. It matches the starting player_gubun of 1.
			url = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum";
	      
	      Log.d("check","여기-0");
	      
	      imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); //소프트키패드 제어
		     
		      // Must come after the inflate, because the AdView is looked up inside v.
		      getGoogleBanner2();
		      
		      Log.d("check","여기-1");
		      
		    mWeb = (WebView) v.findViewById(R.id.web);
		    // With these two settings the page is laid out at its viewport width and then zoomed
		    // out to fit the screen.
		    mWeb.getSettings().setLoadWithOverviewMode(true);  
	        mWeb.getSettings().setUseWideViewPort(true);  
	        
	    
		    // Starting this before the client is set at 145 is fine. The worker touches the
		    // WebView only through mWeb.post, and that Runnable cannot run until onCreateView has
		    // returned on the UI thread.
		    new Thread(load4).start();
	    
	   
		    // This subclass inherits MyWebClient's link handling but replaces onPageFinished
		    // without calling super, so only these log lines run.
		    mWeb.setWebViewClient(new MyWebClient(){
		    	public void onPageStarted(WebView view, String url, Bitmap favicon){
		    		
		    		super.onPageStarted(view, url, favicon);
		    	}
		    	
		    	public void onPageFinished(WebView view,String url){
		    		 
		    		  
		    		  Log.d("check", "여기체크-onPageFinished");
				      Log.d("check", "url:"+url);
		    	}
		    });
		    Log.d("check","여기-2");
	    
	   
    btn_batting = (Button)v.findViewById(R.id.batting);
    btn_pitching = (Button)v.findViewById(R.id.pitching);
    btn_pitch5 = (Button)v.findViewById(R.id.pitch_top5);
    btn_bat5 = (Button)v.findViewById(R.id.bat_top5);
    
    // The underline marks the first tab as selected, to match the first load.
    btn_batting.setText(Html.fromHtml("<u>타자순위</u>"));
    // All four handlers use the same order: restyle the buttons (selected one underlined on gray,
    // the rest dimgray), set url, play the click, set player_gubun, then start the worker.
    btn_batting.setOnClickListener(new Button.OnClickListener() { 
		   
		     public void onClick(View v) {
		    	 
		    	
				 btn_batting.setText(Html.fromHtml("<u>타자순위</u>"));
				 btn_batting.setBackgroundColor(getResources().getColor(R.color.gray));
				 btn_pitching.setText(Html.fromHtml("투수순위"));
				 btn_pitching.setBackgroundColor(getResources().getColor(R.color.dimgray));
				 btn_bat5.setText(Html.fromHtml("타자TOP5"));
				 btn_bat5.setBackgroundColor(getResources().getColor(R.color.dimgray));
				 btn_pitch5.setText(Html.fromHtml("투수TOP5"));	
				 btn_pitch5.setBackgroundColor(getResources().getColor(R.color.dimgray));
				 
				 url = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum";
				
		    	player.start();
		    	player_gubun = 1;
				// url and player_gubun are written before Thread.start, and that call makes both
				// writes visible to the new thread.
				new Thread(load4).start(); 
				
					
						 
					}
		   
		 });  
		
    btn_pitching.setOnClickListener(new Button.OnClickListener() { 
		   
		     public void onClick(View v) {
		    	
		    	
				 
		    	btn_pitching.setText(Html.fromHtml("<u>투수순위</u>"));
				 btn_pitching.setBackgroundColor(getResources().getColor(R.color.gray));
				 btn_batting.setText(Html.fromHtml("타자순위"));	
				 btn_batting.setBackgroundColor(getResources().getColor(R.color.dimgray));
				 btn_bat5.setText(Html.fromHtml("타자TOP5"));	
				 btn_bat5.setBackgroundColor(getResources().getColor(R.color.dimgray));
				 btn_pitch5.setText(Html.fromHtml("투수TOP5"));	
				 btn_pitch5.setBackgroundColor(getResources().getColor(R.color.dimgray));
				 
				 
				 url = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum";
			
				 player.start();
			    // With the same url, 2 makes HTMLParsing4 take the fifth "box_g" block instead of
			    // the fourth.
			    player_gubun = 2;
				 new Thread(load4).start(); 
		     }
		   
		 });
	
    btn_bat5.setOnClickListener(new Button.OnClickListener() { 
		   
	     public void onClick(View v) {
	    	
		
	    	 btn_bat5.setText(Html.fromHtml("<u>타자TOP5</u>"));
			 btn_bat5.setBackgroundColor(getResources().getColor(R.color.gray));
			 btn_batting.setText(Html.fromHtml("타자순위"));	
			 btn_batting.setBackgroundColor(getResources().getColor(R.color.dimgray));
			 btn_pitching.setText(Html.fromHtml("투수순위"));
			 btn_pitching.setBackgroundColor(getResources().getColor(R.color.dimgray));
			 btn_pitch5.setText(Html.fromHtml("투수TOP5"));
			 btn_pitch5.setBackgroundColor(getResources().getColor(R.color.dimgray));
			 
			 // The TOP5 tabs use the record page and load5. Here player_gubun 1 selects the first
			 // 15 record blocks.
			 url = "http://www.koreabaseball.com/Record/Main.aspx"; 	 
				
			 player.start();
			    player_gubun = 1;
			 new Thread(load5).start(); 
	     }
	   
	 });
	
    btn_pitch5.setOnClickListener(new Button.OnClickListener() { 
 		   
	     public void onClick(View v) {
	    	
	    	
	    	 btn_pitch5.setText(Html.fromHtml("<u>투수TOP5</u>"));
			 btn_pitch5.setBackgroundColor(getResources().getColor(R.color.gray));
			 btn_batting.setText(Html.fromHtml("타자순위"));	
			 btn_batting.setBackgroundColor(getResources().getColor(R.color.dimgray));
			 btn_bat5.setText(Html.fromHtml("타자TOP5"));	
			 btn_bat5.setBackgroundColor(getResources().getColor(R.color.dimgray));
			 btn_pitching.setText(Html.fromHtml("투수순위"));	
			 btn_pitching.setBackgroundColor(getResources().getColor(R.color.dimgray));	
			 
			 url = "http://www.koreabaseball.com/Record/Main.aspx";	 
			 
			 player.start();
			    // 2 makes HTMLParsing5 show record blocks from index 15 to the end.
			    player_gubun = 2;
		    
				 new Thread(load5).start(); 
	     }
	   
	 });  

	        return v;
	    }
	    
	/**
	 * Adds one to the given count, stores it under "search_cnt2" in the private "User" preferences
	 * and returns it. For example, cntSet(4) writes 5 and returns 5. commit writes synchronously
	 * before returning.
	 */
	public int cntSet(int cnt){
		  	SharedPreferences settings = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
		  	  SharedPreferences.Editor prefEditor = settings.edit();
		  	cnt = cnt + 1;
		  		prefEditor.putInt("search_cnt2", cnt);
		  	  prefEditor.commit();
		  	
		  	  return cnt;
		  }
		
		
		 
  // 순위 페이지는 UI 스레드 밖에서 읽는다
  Runnable load4 = new Runnable() {
	  // Runs on a freshly started thread, so the network fetch and parsing stay off the UI thread.
	  public void run() {
		  HTMLParsing4(searchCnt,newAdd);
	  }
  };
  Runnable load5 = new Runnable() {
	  public void run() {
		  HTMLParsing5(searchCnt,newAdd);
	  }
  };

  @Override
  public void onDestroyView() {
	  // Releases the sound before the view goes away. After this the player cannot be started
	  // again, so it must not outlive the buttons that use it.
	  player.release();
	  super.onDestroyView();
  }

  /**
   * Fetches url, collects every element with class "box_g" and keeps the content of the first
   * "wrap_record" inside the one chosen by player_gubun. That content is inner markup, without the
   * wrapping tag.
   */
  private void HTMLParsing4(int sCnt,String newAdd){
	  	 
	  	
		
		URL nURL = null;
		try {
			nURL = new URL(url);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}
	
		HTMLStr = null;
		InputStream html = null;
		Source source = null;
		try {
			// If the connection fails, the method returns early and the WebView keeps showing what
			// it had before.
			html = nURL.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		
		try {
			// Source reads the whole reader while it is constructed, which is why the stream can
			// be closed straight after.
			source = new Source(new InputStreamReader(html, "UTF-8"));
			html.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Fixed-scale viewport, charset and the source site's stylesheet, so the cut-out markup
		// keeps its styling on a gray body.
		String html_head ="<html lang='ko'><head>";
		    html_head +="<meta charset='utf-8'><meta name='viewport' content='user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width' />";
		    html_head +="<link rel='stylesheet' href='http://s1.daumcdn.net/svc/original/U03/cssjs/media/scp/planus/20150109135848/sportsdb.m.min.css' />";
		    html_head +="</head><body bgcolor='565656'>";
		    
		    String html_body = "";
		    String html_end = "</body></html>";
		   
		    List<Element> tdiv = source.getAllElementsByClass("box_g");
		    
		    if(player_gubun == 1){
		    }
		    	  
		    if(player_gubun == 1){
		    	html_body +=tdiv.get(3).getAllElementsByClass("wrap_record").get(0).getContent().toString();
		    }
		    else
		    {
		    	html_body +=tdiv.get(4).getAllElementsByClass("wrap_record").get(0).getContent().toString();
		    }
		    
		    // Swaps inline "display:none" for a space so parts hidden in the source page become
		    // visible. The pattern has no regex special characters, so replaceAll matches it
		    // literally.
		    html_body = html_body.replaceAll("display:none", " ");
		    
		    html_total =html_head+html_body+html_end; 
		    
		    final int SDK_INT = Build.VERSION.SDK_INT; 
		    
		    Log.d("check", "SDK_INT:"+SDK_INT);
		    final String html_total = this.html_total;
		    // WebView may only be touched on the UI thread, so loading is posted to it.
		    mWeb.post(new Runnable() { public void run() {
		    // Chooses where to state the charset by API level: in the MIME type above Gingerbread,
		    // and in the encoding argument otherwise.
		    if (SDK_INT > Build.VERSION_CODES.GINGERBREAD) {   
		    	mWeb.loadData(html_total, "text/html; charset=UTF-8", null);
		    }
		    else {  
		    	mWeb.loadData(html_total, "text/html", "UTF-8");
		    	}
		    } });
		   
		    
		    Log.d("check", "HTMLParsing4-끝");
	}
	
	  /**
	   * Fetches url the same way as HTMLParsing4, but builds the page from a range of "record"
	   * blocks. Each block is rebuilt as a title bar plus a list holding a thumbnail and a
	   * top-five column.
	   */
	  private void HTMLParsing5(int sCnt,String newAdd){
		  	 
		  	
			
			URL nURL = null;
			Log.d("check", "url:"+url);
			try {
				nURL = new URL(url);
			} catch (MalformedURLException e2) {
				e2.printStackTrace();
			}
		
			HTMLStr = null;
			InputStream html = null;
			Source source = null;
			try {
				html = nURL.openStream();
			} catch (IOException e1) {
				e1.printStackTrace();
				return;
			}
			
			try {
				source = new Source(new InputStreamReader(html, "UTF-8"));
				html.close();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			String html_head ="<html lang='ko'><head>";
			    html_head +="<meta charset='utf-8'><meta name='viewport' content='user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width' />";
			   
			    // These stylesheets style the class names that are copied below, such as record,
			    // title_bar, list and player_top5.
			    html_head +="<link type='text/css' rel='stylesheet' href='http://image.koreabaseball.com/client/css/reset.css?version=201503111' />";
			    html_head +="<link type='text/css' rel='stylesheet' href='http://image.koreabaseball.com/client/css/common.css?version=20150410' />";
			    html_head +="<link type='text/css' rel='stylesheet' href='http://image.koreabaseball.com/client/css/jquery-ui.css' />";
			    html_head +="<link type='text/css' rel='stylesheet' href='http://image.koreabaseball.com/client/css/jquery.bxslider.css' />";
			    html_head +="<link type='text/css' rel='stylesheet' href='http://image.koreabaseball.com/client/css/sub.css?version=20150311'/>";
			    html_head +="<link type='text/css' rel='stylesheet' href='http://image.koreabaseball.com/client/css/Record.css?version=20150306'/>";
			    
			    html_head +="</head>";
			    
			    // Opens two wrapper divs that html_end closes. No body tag is written.
			    html_head +="<div style='width:100%;text-align:center'>";
			    html_head +="<div class='record_list'>";
			    
			    String html_body = "";
			    String html_end = "</div></div></html>";
			   
			    int rank_start;
			    int rank_end;
			    List<Element> tbat = source.getAllElementsByClass("record");
			    
			    // For example, with 20 record blocks, 1 gives i from 0 to 14 (15 blocks) and 2
			    // gives i from 15 to 19 (5 blocks).
			    if(player_gubun == 1){
			    	rank_start = 0;
			    	rank_end = 15;
			    }
			    else
			    {
			    	rank_start = 15;
			    	rank_end =  tbat.size();
			    }
			    
			   for(int i=rank_start;i<rank_end;i++){
					  
					
					html_body +="<div class='record mgr15' style='width:100%;'>";
					
					// The block's first span supplies its title text.
					String title_span = tbat.get(i).getAllElements("span").get(0).getContent().toString();
					html_body +="<div class='title_bar' style='width:98%;'><span class='title' style='width:98%;'>"+title_span+"</span></div>";
					
					List<Element> tlist = tbat.get(i).getAllElementsByClass("list");
					html_body +="<div class='list'  style='width:96%;'>";
					
					String thumb = tlist.get(0).getAllElementsByClass("player_first_thumb").get(0).getContent().toString();
					// Adds a 55px width to each img tag that starts exactly with "<img id=". Other
					// img tags are left as they are.
					thumb = thumb.replaceAll("<img id=", "<img width='55px' id=");
					html_body +="<div class='player_first_thumb' style='width:15%; text-align:center;'>"+thumb+"</div>";
					
					
					String top5 = tlist.get(0).getAllElementsByClass("player_top5").get(0).getContent().toString();
					
					html_body +="<div class='player_top5' style='width:80%; text-align:center;'>"+top5+"</div>";
					// Closes the list div and then the record div opened for this block.
					html_body +="</div></div>";
				}
			   
			    html_total =html_head+html_body+html_end; 
			  
			    final int SDK_INT = Build.VERSION.SDK_INT; 
			    
			    Log.d("check", "SDK_INT:"+SDK_INT);
			    final String html_total = this.html_total;
			    mWeb.post(new Runnable() { public void run() {
			    if (SDK_INT > Build.VERSION_CODES.GINGERBREAD) {   
			    	mWeb.loadData(html_total, "text/html; charset=UTF-8", null);
			    }
			    else{
			    	
			    	mWeb.loadData(html_total, "text/html", "UTF-8");
			    }
			    } });
				
	  }
	    
	
	     
	    /**
	     * Fragment has no such callback, so this runs only when something calls it. It asks for
	     * confirmation. Confirming finishes the host activity, and cancelling just dismisses the
	     * dialog.
	     */
	    public void onBackPressed() {
	    	
	    	Log.d("check", "초기화면 백키..1");
	        new AlertDialog.Builder(getActivity())
	        .setTitle("종료하시겠습니까?")
	        .setPositiveButton("확인",new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog,
						int which) {
					getActivity().finish();
					
				}
			})
			.setNegativeButton("취소", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){
					
				} 
			})
			.show();   
	    }
	    
	    /**
	     * Finds the AdView by id mainLayout inside v and loads a request that marks the emulator
	     * and one more device id as test devices.
	     */
	    private void getGoogleBanner2(){
	    	
	    	 AdView adView = (AdView)v.findViewById(R.id.mainLayout);
	         AdRequest adRequest = new AdRequest.Builder()
	         .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	         .addTestDevice("TEST_DEVICE_ID")
	         .build();
	         adView.loadAd(adRequest); 
	    }

// 웹뷰에서 http가 아닌 링크를 누르면 외부 앱으로 넘긴다
class MyWebClient extends WebViewClient
{
   /**
    * Returning false lets the WebView load http and https links itself. Other schemes are sent to
    * another app through an intent.
    */
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url)
   {
	   Log.d("check","여기는동영상..1");
       boolean urlOverriding = false;
       if (url.startsWith("http://") || url.startsWith("https://"))
           urlOverriding = false;
       else {
           // 외부 앱은 한 번만 띄운다
           Intent intent = new Intent(Intent.ACTION_VIEW,
                   Uri.parse(url));
           intent.addCategory(Intent.CATEGORY_BROWSABLE);
           intent.putExtra("com.android.browser.application_id", getActivity()
                   .getPackageName());

           intent.addCategory(Intent.CATEGORY_BROWSABLE);
           intent.putExtra("com.android.browser.application_id", getActivity().
                                          getPackageName());

           // sms and mailto become ACTION_SENDTO and tel becomes ACTION_DIAL. These replace the
           // intent built above, so its category and extra are dropped. Any other scheme keeps the
           // ACTION_VIEW intent.
           if (url.startsWith("sms:")) {
               intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
           } else if (url.startsWith("tel:")) {
               intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
           } else if (url.startsWith("mailto:")) {
               intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
           }
               // If no app handles the intent, the exception is swallowed and false is returned,
               // so the WebView tries to load the link itself.
               try {
                   startActivity(intent);
                   urlOverriding = true;
               } catch (ActivityNotFoundException ex) {
               } // 해당 앱이 설치되어 있지 않을 때
       }
       return urlOverriding;
   }
   
   /**
    * Runs only for plain MyWebClient instances. The subclass in onCreateView replaces it.
    */
   public void onPageFinished(WebView view,String url){
	   
	   
		  Log.d("check", "여기는동영상..3");
		  super.onPageFinished(view,url);
	  }
}
  
  /**
   * true shows the soft keyboard for et. false hides it, using et's window token to find the
   * window.
   */
  public void softKeyBoardControl(EditText et, Boolean b) {

	  if (b == true) {
		  ((InputMethodManager) getActivity().getSystemService(
		   Context.INPUT_METHOD_SERVICE)).showSoftInput(et,
		   InputMethodManager.SHOW_IMPLICIT);
	  } else {
		  InputMethodManager mgr = (InputMethodManager) getActivity()
		   .getSystemService(Context.INPUT_METHOD_SERVICE);

		  mgr.hideSoftInputFromWindow(et.getWindowToken(), 0);
	  }

	 }
}
