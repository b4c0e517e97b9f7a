/*
 * Shows a baseball team ranking table in a WebView. A background thread fetches a remote ranking
 * page, and the Jericho parser pulls out the "box_g" block that div_gubun selects. The code then
 * rewrites some labels, wraps the block in a small HTML page and posts it to the UI thread for
 * loadData. Each of the three tab buttons sets div_gubun and url, restyles the tabs, plays a click
 * sound and starts the same load Runnable again. onCreateView must run first, because it creates
 * mWeb, player and the fields the loader reads. MyWebClient passes non-http links to other apps.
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
import android.provider.Browser;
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

public class ListViewRankingTeam  extends SherlockFragment   {
	public ListViewRankingTeam(){
		
	}
	/**
	 * Keeps the given value in gubun; the no-argument constructor leaves gubun null.
	 */
	public ListViewRankingTeam(String gubunReceive){
		gubun = gubunReceive;
	}
	 
     static String strTitle="";
     static int intBackground = R.drawable.back_for_waiting;
	 static int intLinstIcon = R.drawable.icon01_list_icon;
	 static int intListButton = R.drawable.icon01_list_button;  
	 public static Context context;
     /**
      * Static, so every instance shares these; onCreateView overwrites them from the hosting
      * activity each time it runs.
      */
     public static PackageManager pm=null;
     public static String strAppId;
     public static String strAppVer;
  
	private String HTMLStr;
	ArrayList<String> arraylist;
	Handler handler;
	private String newAdd;
	private int searchCnt;
	int page_cnt=0;
	WebView mWeb;
	ImageView searchImage;
	ProgressDialog dialog;
	ProgressDialog dialog2;
	ProgressBar progressbar;
	MediaPlayer player;   
	Button btnTeam;
	Button btnAttack;
	Button btnDefense;
	Button btnHome;
	String total_cnt;
	String html_total="";
	String url;
	String webUrl;
	/**
	 * Chooses which "box_g" block HTMLParsing4 renders: 1 is the first (overall), 2 the second
	 * (attack), 3 the third (defense); any other value leaves only the divider line in the body.
	 */
	int div_gubun=1;
	private InputMethodManager imm; 
	View v;
	String gubun;
	
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.show_web_view_teamrank, container,
				false);
		player = MediaPlayer.create(getActivity(), R.raw.click);  
		// Lets the current thread make network calls under StrictMode; the page itself is still
		// fetched on a separate thread started below.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
        StrictMode.setThreadPolicy(policy);
        
		progressbar = (ProgressBar) v.findViewById(R.id.show_list_search_progressbar);
		ListViewRankingTeam.pm = getActivity().getPackageManager();
		ListViewRankingTeam.strAppId= getActivity().getPackageName();
		try {
			// On NameNotFoundException strAppVer keeps its previous value, which is null before
			// any successful call.
			ListViewRankingTeam.strAppVer = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		url = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum";
		Log.d("check","여기-0");
		// Must come after the inflate, because the ad view is looked up inside v.
		getGoogleBanner2();  //배너광고~~
	    Log.d("check","여기-1");
	    mWeb= (WebView) v.findViewById(R.id.web);
	    mWeb.getSettings().setLoadWithOverviewMode(true);
	    mWeb.getSettings().setUseWideViewPort(true);
	    // Starts the fetch before the client is attached; this is safe because the loader only
	    // reaches the view later through mWeb.post.
	    new Thread(load).start();  //팀순위 html 데이타 가져오기();
	    // The anonymous subclass overrides the page callbacks only for logging and keeps
	    // MyWebClient's link handling.
	    mWeb.setWebViewClient(new MyWebClient() {
		    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	            super.onPageStarted(view, url, favicon);
		    }
	        public void onPageFinished(WebView view, String url) {
	        	Log.d("check","여기체크-onPageFinished");
	        	Log.d("check","url:"+url);
	        }
	    });
	   
	    Log.d("check","여기-2");
	    
	    btnTeam=(Button)v.findViewById(R.id.teamrank);
	    btnAttack=(Button)v.findViewById(R.id.attackrank);
	    btnDefense=(Button)v.findViewById(R.id.defenserank);
	    
	    btnTeam.setText(Html.fromHtml("<u>팀순위</u>"));
	    // Each handler sets div_gubun before starting the thread, since HTMLParsing4 reads the
	    // field when it runs; all three tabs use the same url, so only div_gubun decides the block
	    // shown.
	    btnTeam.setOnClickListener(new View.OnClickListener() {	
	    		public void onClick(View v  ){  
	    			div_gubun =1;
	    			btnTeam.setText(Html.fromHtml("<u>팀순위</u>"));  
	    			btnTeam.setBackgroundColor(getResources().getColor(R.color.gray));
	    			btnAttack.setText(Html.fromHtml("팀공격순위"));  
	    			btnAttack.setBackgroundColor(getResources().getColor(R.color.dimgray));
	    			btnDefense.setText(Html.fromHtml("팀수비순위"));  
	    			btnDefense.setBackgroundColor(getResources().getColor(R.color.dimgray));
	        		url = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum";
	                player.start(); 
	        		new Thread(load).start();  //팀순위 html 데이타 가져오기();
			 }
		});     
	    btnAttack.setOnClickListener(new View.OnClickListener() {	
    		public void onClick(View v  ){  
    			div_gubun =2;  
    			btnAttack.setText(Html.fromHtml("<u>팀공격순위</u>"));   
    			btnAttack.setBackgroundColor(getResources().getColor(R.color.gray));
    			btnTeam.setText(Html.fromHtml("팀순위"));  
    			btnTeam.setBackgroundColor(getResources().getColor(R.color.dimgray));
    			btnDefense.setText(Html.fromHtml("팀수비순위"));  
    			btnDefense.setBackgroundColor(getResources().getColor(R.color.dimgray));
        		url = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum"; 
                player.start(); 
        		new Thread(load).start();  //팀공격순위 html 데이타 가져오기();
		 }
	    });  
	    btnDefense.setOnClickListener(new View.OnClickListener() {	
    		public void onClick(View v  ){  
    			div_gubun =3;
    			btnDefense.setText(Html.fromHtml("<u>팀수비순위</u>"));  
    			btnDefense.setBackgroundColor(getResources().getColor(R.color.gray));
    			btnTeam.setText(Html.fromHtml("팀순위"));    		
    			btnTeam.setBackgroundColor(getResources().getColor(R.color.dimgray));
    			btnAttack.setText(Html.fromHtml("팀공격순위"));  
    			btnAttack.setBackgroundColor(getResources().getColor(R.color.dimgray));
                url = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum"; 
                player.start(); 
        		new Thread(load).start();  //팀수비순위 html 데이타 가져오기();
		 }
	    });
		return v;
	}
 
	/**
	 * Adds one to cnt and saves the result under "search_cnt2" in the private "User" preferences
	 * with a synchronous commit. For example, cntSet(4) stores and returns 5.
	 */
	public int cntSet(int cnt) {  
	    SharedPreferences settings = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
	    SharedPreferences.Editor prefEditor = settings.edit(); 
		cnt =cnt+ 1;	 
		prefEditor.putInt("search_cnt2", cnt);  
		prefEditor.commit();  	 
		return cnt;	
	}
 
	// 순위 페이지는 UI 스레드 밖에서 읽는다
	Runnable load = new Runnable() {
		// The whole fetch and parse run on the thread that started this Runnable; the result
		// reaches the screen only through mWeb.post.
		public void run() {
			HTMLParsing4(searchCnt,newAdd);
		}
	};

	/**
	 * Reads url and div_gubun from the fields at call time and stores the finished page in
	 * html_total. If opening the stream throws IOException, it returns without touching the view.
	 */
	private void HTMLParsing4(int sCnt,String newAdd){  //다음 클라이밍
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
			html = nURL.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		try { 
			// Jericho reads the whole reader while building the Source, so the stream can be
			// closed right after.
			source = new Source(new InputStreamReader(html,"UTF-8")); 
			html.close();
			 
		} catch (UnsupportedEncodingException e ) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		 
		// The head declares UTF-8, fixes the viewport to the device width with zoom disabled, and
		// links a remote stylesheet so the extracted markup keeps its styling.
		String html_head="<html lang='ko'><head>";
		 
		html_head+="<meta charset='utf-8'><meta name='viewport' content='user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width' />";
		html_head+="<link rel='stylesheet' href='http://s1.daumcdn.net/svc/original/U03/cssjs/media/scp/planus/20150109135848/sportsdb.m.min.css' />";
		html_head+="</head><body bgcolor='565656'>";
		String html_body="";
	    String html_end="</body></html>";
		  
		// The matches come back in document order, so indexes 0, 1 and 2 match tabs 1, 2 and 3.
		List<Element> tdiv = source.getAllElementsByClass("box_g");  //클래스이름들에 대하여~~
		if(div_gubun==1){
			// Replaces the "종합 순위" (overall ranking) heading with a blue, left-aligned "Team 순위"
			// title.
			html_body +=  tdiv.get(0).getContent().toString().replaceAll("종합 순위","<div align=left><b><font color=blue size=4>Team 순위</font></b></div>");
			// Removes the text of the first "desc_result" element in that block by plain string
			// replace, which drops every occurrence of that text.
			html_body =  html_body.replace(tdiv.get(0).getAllElementsByClass("desc_result").get(0).getContent().toString(),"");
		}else if(div_gubun==2){
			html_body +=  tdiv.get(1).getContent().toString().replaceAll("구단 공격 순위","<div align=left><b><font color=blue size=4>Team 공격순위</font></b></div>");
		}else if(div_gubun==3){
			html_body += tdiv.get(2).getContent().toString().replaceAll("구단 수비 순위","<div align=left><b><font color=blue size=4>Team 수비순위</font></b></div>");
		}
		html_body += "<div style='width:100%; height=1px;background-color:black'> </div>";
		// These replacements hit every occurrence in the body: each "팀" becomes "팀이름" and each
		// "승차" becomes "게임차". The inserted titles use "Team", so they are left unchanged.
		html_body=html_body.replaceAll("팀","팀이름");
		html_body=html_body.replaceAll("승차","게임차");
		String today=V.getDate(0);
		// When the integer form of today is below that of Value.open_date, every width="20"
		// height="20" attribute pair is set to zero, which hides those images.
		if(Integer.parseInt(today)<Integer.parseInt(Value.open_date) )  html_body=html_body.replaceAll("width=\"20\" height=\"20\"","width='0' height='0'");
		 
		html_total = html_head+html_body+html_end;
		
	    final int SDK_INT = Build.VERSION.SDK_INT;
	    Log.d("check","SDK_INT:"+SDK_INT);
	    // Local final copy for the anonymous Runnable; it fixes the page at this moment even if
	    // another load thread later reassigns the field.
	    final String html_total = this.html_total;
	    // Posts the load to the UI thread, because WebView methods must be called there.
	    mWeb.post(new Runnable() { public void run() {
	    // On versions above Gingerbread the charset goes into the MIME type and the encoding
	    // argument is null; on older versions "UTF-8" is passed as the encoding.
	    if (SDK_INT>Build.VERSION_CODES.GINGERBREAD) { 
	    	mWeb.loadData(html_total, "text/html; charset=UTF-8", null);
	    }else{
	    	mWeb.loadData(html_total, "text/html", "UTF-8");
	    }
	    } });

	      
	}   
	
	@Override
	public void onDestroyView() {
		// Frees the click sound's player along with the view; onCreateView creates a new one when
		// the view is rebuilt.
		player.release();
		super.onDestroyView();
	}

	class MyWebClient extends WebViewClient  
    {  
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) 
        {
        	Log.d("check","여기는동영상..1");
        	boolean returnGubun=false;
        	//http, https 프로토콜이 아닌 링크가 나왔을때.. 외부 앱을 한 번만 띄운다
        	if ( !url.startsWith("http://") && !url.startsWith("https://") ){
        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)) ;
        		intent.addCategory( Intent.CATEGORY_BROWSABLE ) ;
        		intent.putExtra( Browser.EXTRA_APPLICATION_ID, getActivity().getPackageName() ) ;
        		
        		intent.addCategory( Intent.CATEGORY_BROWSABLE ) ;
        		intent.putExtra( Browser.EXTRA_APPLICATION_ID, getActivity().getPackageName() ) ;
    			if(url.startsWith("sms:")){
    				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
    			}else if(url.startsWith("tel:")){
    				intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
    			}else if(url.startsWith("mailto:")){
    				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
    			}
	        		try {
	        			startActivity( intent ) ;
	        			returnGubun=true;
	        		} catch ( ActivityNotFoundException ex ) {
	        		}
 
        	}
        	//그외 ..http 프로토콜의 일반적인 웹 링크일 경우는 WebView 사용합니다.
        	return returnGubun;
        }
        public void onPageFinished(WebView view, String url) {
        	Log.d("check","여기는동영상..3");
        	super.onPageFinished(view, url);
        }
    }
    
 
	/**
	 * Asks for confirmation: 확인 finishes the hosting activity and 취소 only dismisses the dialog.
	 */
	public void onBackPressed() {  //backkey처리-종료
		Log.d("check","초기화면 백킹..1");
		new AlertDialog.Builder(getActivity()) 
		.setTitle("종료하시겠습니까?")
		.setPositiveButton("확인", new DialogInterface.OnClickListener() {	  
			public void onClick(DialogInterface dialog, int which) {
			getActivity().finish();	
			}
		})  
		.setNegativeButton("취소", new DialogInterface.OnClickListener() {	  
			public void onClick(DialogInterface dialog, int which) {
	  
			}
		}).show();	 
	}		          
	 
 
    private void getGoogleBanner2(){
  		// Finds the AdView under the id mainLayout in v, so v must already be inflated.
  		AdView	adView =  (AdView)v.findViewById(R.id.mainLayout); 
  		// Marks the emulator and the listed device as test devices for this request.
  		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
  		        .addTestDevice("TEST_DEVICE_ID")
  		        .build();
  		// 애드뷰에 애드리퀘스트 보냅니다. 
  		adView.loadAd(adRequest);
    }
   
 
    /**
     * true shows the keyboard for et implicitly; false hides it using et's window token. Both
     * branches use local managers, so the imm field is never set.
     */
    public void softKeyBoardControl(EditText et, Boolean b){
    	if(b){
    		InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    		imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    	}else{
    		InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    		mgr.hideSoftInputFromWindow(et.getWindowToken(), 0);
    	
    	}
    }
       
}
