/*
 * Shows one team news article inside a WebView. onCreate reads the url, title and time extras,
 * fills the header, adds a native ad and sets up the WebView. For one team name it builds the page
 * straight from intent data. Otherwise a worker thread downloads the article, cuts out its body by
 * a CSS class chosen from Value.topName and wraps it in a fixed HTML head. The worker shares
 * html_total and web_check with a runnable posted to the UI thread, which renders that markup or,
 * when no body was found, loads the original address.
 */
package com.jalsavio.android.baseballmaster;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.ByteArrayInputStream;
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

public class WebViewActivityNewsDetail2 extends Activity {
	Button back, home;
	WebView mWeb;
	ImageView searchImage;
	   ProgressBar progressbar, progressbar1; 
	   private InputMethodManager imm;
	   View v;
	   
	   public static Context context;
	   
	   ProgressDialog dialog, dialog2;
	   
	   int page_cnt = 0;

	   Handler handler;
	   
	   /**
	    * Filled in onCreate from the package name and version name; being static, they hold the
	    * values of the most recently created instance, and strAppVer keeps its earlier value when
	    * the version lookup fails.
	    */
	   public static String strAppId, strAppVer;
	   private static final String ADMOB_NATIVE_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	   public static PackageManager pm;
	   String webUrl, create_date;
	   String total_cnt;

	   ArrayList<String> arraylist;
	   
	   private int searchCnt;
	   private String newAdd;
	   
	   private Source source;
	   private String HTMLStr;
	   /**
	    * Full page markup built by HTMLWeb or HTMLParsing4; the worker writes it before posting
	    * the UI runnable that reads it.
	    */
	   String html_total = ""; 
	   /**
	    * Set by HTMLParsing4 and read on the UI thread: 0 renders html_total as data, 1 falls back
	    * to loading url directly.
	    */
	   int web_check = 0;
	   
	   String topTitle = "";
	   String content = "";
	   
	   /**
	    * For the team name routed to HTMLWeb, url holds article body markup rather than an
	    * address, because it is appended to the page body.
	    */
	   String title, url;
	   
	MediaPlayer player;
	String gubun;

	/**
	 * Activities started by intent are built through the no-argument constructor, so gubun is only
	 * set when this one is called directly.
	 */
	public WebViewActivityNewsDetail2(String gubunReceive) {
		gubun = gubunReceive;
	}

	public WebViewActivityNewsDetail2() {}
	
	static String strTitle = "";
	   
	static int intBackground = R.drawable.back_for_waiting;
	static int intLinstIcon = R.drawable.icon01_list_icon;
	static int intListButton = R.drawable.icon01_list_button;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.show_web_view3);
		 // Created once per screen and released in onDestroy.
		 player = MediaPlayer.create(WebViewActivityNewsDetail2.this, R.raw.click);
		    
		 //메인 스레드에서도 네트워크 접근이 가능하게하는 정책
		 StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder() .permitNetwork().build();
		 StrictMode.setThreadPolicy(policy);
		 
		 progressbar = (ProgressBar)findViewById(R.id.show_list_search_progressbar);
		 
		 pm = this.getPackageManager();
		 strAppId = this.getPackageName();
		    try {
		      strAppVer = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		    }
		    catch (PackageManager.NameNotFoundException e) {
		      e.printStackTrace();
		    }
			
			//이전 화면에서 인텐트로 해당 key 값에 대한 value 값 가져오기
			url = getIntent().getExtras().getString("url");
			title = getIntent().getExtras().getString("title");
			create_date = getIntent().getExtras().getString("time");
			
			Log.d("check", "webview-url: "+url);
			 
			/**
			 * 작성날짜
			 */
			TextView detailDate = (TextView)findViewById(R.id.date);
			// String concatenation turns a missing time extra into the text null.
			detailDate.setText("작성일: "+(create_date));
			
			TextView detailTitle = (TextView)findViewById(R.id.title);
			detailTitle.setText(title);
			
			LinearLayout linearbar3 = (LinearLayout) findViewById(R.id.linearbar3);
			 LinearLayout linearbar4 = (LinearLayout) findViewById(R.id.linearbar4);
			
			//LG, SK, KIA일 때는 하단 바를 숨긴다.
			if(Value.topName.equals("LG") || Value.topName.equals("SK") || Value.topName.equals("KIA")) {
				linearbar3.setVisibility(View.GONE);
				linearbar4.setVisibility(View.GONE);
				
			}
			
			//선택된 각 팀명에 따라 top타이틀도 변경한다.
			topTitle = Value.topName+"뉴스";
			TextView topText = (TextView)findViewById(R.id.top);
			topText.setText(topTitle);
			
			Log.d("check", "여기-0");
			
			back = (Button)findViewById(R.id.btn_before);
			back.setOnClickListener(new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					finish();
				}
				});
		
		 imm = (InputMethodManager) this
				 .getSystemService(Activity.INPUT_METHOD_SERVICE);
		 
		    LinearLayout nativeContainer = (LinearLayout) findViewById(R.id.adView);

			AdRequest adRequest2 = new AdRequest.Builder().build();
			
			// The native ad view is created in code at 320 by 100 and added to the adView
			// container before its request is sent.
			NativeExpressAdView admobNative = new NativeExpressAdView(this);
			AdSize adSize = new AdSize(320, 100);
			admobNative.setAdSize(adSize); 

			admobNative.setAdUnitId(ADMOB_NATIVE_UNIT_ID);
			nativeContainer.addView(admobNative);
			// Request an ad and load it into the AdView.
			admobNative.loadAd(adRequest2); 
			
			 Log.d("check", "여기-1");
			mWeb = (WebView)findViewById(R.id.web);
			// Wide viewport with overview mode scales a wide page down to the screen width; the
			// zoom settings let the reader enlarge it again.
			mWeb.getSettings().setLoadWithOverviewMode(true);
			mWeb.getSettings().setUseWideViewPort(true);
			mWeb.getSettings().setBuiltInZoomControls(true);
	        mWeb.getSettings().setSupportZoom(true);
			mWeb.getSettings().setJavaScriptEnabled(true);
			mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			
			mWeb.getSettings().setPluginState(WebSettings.PluginState.ON);                                     // flash를 on.
			mWeb.getSettings().setSupportMultipleWindows(true); 
			
			// This team's page needs no download, so it is built on the UI thread; every other
			// team parses on a worker thread.
			if(Value.topName.equals("넥센")) {
				HTMLWeb(searchCnt, newAdd);
			} else {
				// 기사는 UI 스레드 밖에서 읽는다
				new Thread() {
					public void run() {
						HTMLParsing4(searchCnt, newAdd);
					}
				}.start();
			}
			
			// Installed after the worker starts, but the worker's load is posted to the UI queue
			// and cannot run before onCreate returns, so it goes through this client. The
			// overrides only log; link handling comes from MyWebClient.
			mWeb.setWebViewClient(new MyWebClient(){
			    public void onPageStarted(WebView view, String url, Bitmap favicon) {
			        super.onPageStarted(view, url, favicon);
			    }
			     
			    public void onPageFinished(WebView view, String url) {
			        Log.d("check", "여기체크-onPageFinished"); 
			        Log.d("check", "url:"+url);
			    }
			});
			Log.d("check", "여기-2");
	}
	
	/**
	 * Stores cnt plus one under search_cnt2 in the User preferences and returns it, so cnt 4
	 * stores and returns 5. commit writes synchronously, and its result flag is not checked.
	 */
	public int cntSet(int cnt) {
		SharedPreferences settings = getSharedPreferences("User", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		int searchCnt2 = cnt + 1;
		prefEditor.putInt("search_cnt2", searchCnt2);
		prefEditor.commit();
		return searchCnt2;
	}
	
	/**
	 * Builds the page without network access from the img and url extras and loads it at once on
	 * the calling thread.
	 */
	private void HTMLWeb(int sCnt, String newAdd) {

		String html_head = "<html lang='ko'><head>";
		// The charset value sits inside the viewport content string, chosen per team name.
		if(Value.topName.equals("LG") || Value.topName.equals("한화")) {
			html_head += "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=2.0,minimum-scale=1.0,user-scalable=yes,target-densitydpi=medium-dpi, charset=euc-kr'/>";
		} else {
			html_head += "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=2.0,minimum-scale=1.0,user-scalable=yes,target-densitydpi=medium-dpi, charset=utf-8'/>";
		}
		html_head += "</head><body bgcolor='white'>";
		html_head += "<div style='font-size: 17px;" +
				"line-height:1.5em;" + 
				"'>";
		
		
		String html_body = "";
		String html_end = "</div></body></html>";
		
		//썸네일 이미지 뒤에 넘겨받은 본문을 붙인다.
		if(Value.topName.equals("넥센")) {
			String thumb_image = getIntent().getExtras().getString("img");
			// The thumbnail from the img extra is stretched to full width; a missing extra yields
			// the src null.
			html_body += "<img src='"+thumb_image+"' width=100%><br>";
			html_body += url;
		} 
		
		// For any other team name html_body stays empty and only the white styled wrapper is
		// shown.
		html_total = html_head + html_body + html_end;	
		Log.d("check", "html_total:"+html_total);
		
		int SDK_INT = Build.VERSION.SDK_INT;
		
		Log.d("check", "SDK_INT:" + SDK_INT);
		
		// With a null base URL, relative paths in the markup have no page address to resolve
		// against, which is why some parsing branches rewrite image paths to absolute ones.
		mWeb.loadDataWithBaseURL(null, html_total, "text/html", "UTF-8", null); 
		Log.d("check", "HTMLParsing4-끝");
		
		
	}
		
		/**
		 * 기사 본문을 파싱한다.
		 */
		private void HTMLParsing4(int sCnt, String newAdd) {
	         
	         // URL 설정하고 접속하기
			URL nURL = null;
			// Runs on the worker thread from onCreate, fetching url, choosing the body element by
			// Value.topName and handing the result to the UI thread.
			try {
				nURL = new URL(url);
			}catch(MalformedURLException e) {
				e.printStackTrace();
			}
			HTMLStr = null;
			InputStream html = null;
			try {
				html = nURL.openStream();
			} catch (IOException e1) {
				e1.printStackTrace();
				// 읽지 못하면 빈 페이지로 보고, 본문이 없을 때처럼 원래 페이지를 띄운다
				html = new ByteArrayInputStream(new byte[0]);
			}
			/**
			 * 팀에 따라 euc-kr, utf-8로 읽는다.
			 */
			try {
				// The page bytes are decoded as EUC-KR for one team name and as UTF-8 for all
				// others.
				if(Value.topName.equals("한화")) {
					source = new Source(new InputStreamReader(html, "EUC-KR"));
				} else {
					source = new Source(new InputStreamReader(html, "UTF-8"));
				}
				// The stream is closed only after Source has been built from the reader.
				html.close();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// Reset so each parse starts by assuming the extracted body will be rendered.
			web_check = 0;
			
			String html_head = "<html lang='ko'><head>";
			
			if(Value.topName.equals("한화")) {
				html_head += "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=2.0,minimum-scale=1.0,user-scalable=yes,target-densitydpi=medium-dpi, charset=euc-kr'/>";
			} else {
				html_head += "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=2.0,minimum-scale=1.0,user-scalable=yes,target-densitydpi=medium-dpi, charset=utf-8'/>";
			}
			html_head += "</head><body bgcolor='white'>";
			html_head += "<div style='font-size: 17px;" +
					"line-height:1.5em;" + 
					"'>";
			
			String html_body = "";
			String html_end = "</div></body></html>";
			
			// Most branches take element 0 without checking the list size, so an empty download or
			// a missing class throws IndexOutOfBoundsException, which the catch below turns into
			// web_check 1.
			try {
			if(Value.topName.equals("롯데")) {
				web_check = 0;
				List<Element> tbox = source.getAllElementsByClass("mboard-view-cont");
				html_body = tbox.get(0).getContent().toString();
				// Adding width=100% to every img tag makes images scale to the WebView width.
				html_body = html_body.replaceAll("<img", "<img width=100%");
			} else if(Value.topName.equals("LG") || Value.topName.equals("SK") || Value.topName.equals("KIA")) {
				// This branch replaces the whole head with external stylesheets and a fixed,
				// non-zoomable viewport; html_end closes the three divs opened here.
				html_head = "<html lang='ko'><head>";
				html_head += "<meta charset='utf-8'>";
				html_head += "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no,target-densitydpi=medium-dpi'/>";
				html_head += "<link rel='stylesheet' type='text/css' href='http://static.news.naver.net/mnews/resources/20150618_140052/css/generated/articleread.css' />";
				html_head += "<link rel='stylesheet' type='text/css' href='http://static.news.naver.net/mnews/resources/20150618_140052/css/e.css' />";
				html_head += "<link rel='stylesheet' type='text/css' href='http://news.like.naver.com/css/likeItButton_NEWS.css?20150618_140052'/>";
				html_head += "</head><body class=''>";
				html_head += "<div id='ct' role='main' class='news r_end fs1'>";
				html_head += "<div class='responsive_wrap'>";
				html_head += "<div class='responsive_col1'>";
				
				html_body = "";
				html_end = "</div></div></div></body></html>";
				
				
				List<Element> tbox = source.getAllElementsByClass("newsct_body");
				// This branch checks the size itself instead of relying on the exception.
				if(tbox.size() > 0) {
					web_check = 0;
					html_body = tbox.get(0).getContent().toString();
					//지연 로딩용 data-src를 src로 바꿔 이미지가 바로 보이게 한다.
					html_body = html_body.replaceAll("<img id=\"img1\" data-src", "<img src");
					// Only ids img1 to img10 are rewritten; the closing quote in each pattern
					// keeps img1 from also matching img10.
					html_body = html_body.replaceAll("<img id=\"img2\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img3\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img4\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img5\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img6\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img7\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img8\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img9\" data-src", "<img src");
					html_body = html_body.replaceAll("<img id=\"img10\" data-src", "<img src");
					
					/**
					 * 마지막 버튼 영역은 삭제
					 */
					if(html_body.contains("<div class=\"ends_btn\">")) {
						Log.e("check", "LG-SK뉴스바디 있다~");
						// split keeps only the text before the first button-area div, dropping it
						// and everything after.
						html_body = html_body.split("<div class=\"ends_btn\">")[0];
					}
					
				} else {
					//본문을 찾지 못하면 원래 페이지를 그대로 띄운다.
					web_check = 1;
					Log.e("check", "LG-SK뉴스바디 없다~");
				}
				
			} else if(Value.topName.equals("두산")) {
				web_check = 0;
				List<Element> tbox = source.getAllElementsByClass("news_interview");
				html_body = tbox.get(0).getContent().toString();
				html_body = html_body.replaceAll("<img", "<img width=100%");
			} else if(Value.topName.equals("한화")) {
				web_check = 0;
				List<Element> tbox = source.getAllElementsByClass("detail");
				html_body = tbox.get(0).getContent().toString();
				// Raises every inline 12pt font size in the body to 15pt.
				html_body = html_body.replaceAll("12pt;", "15pt;");
				html_body = html_body.replaceAll("<img", "<img width=100%");
			} else if(Value.topName.equals("삼성")) {
				web_check = 0;
				List<Element> tbox = source.getAllElementsByClass("article");
				html_body = tbox.get(0).getContent().toString();
				// Prefixes each relative /upload/ path with the site host so images load under the
				// null base URL.
				html_body = html_body.replaceAll("/upload/", "http://www.samsunglions.com/upload/");
				html_body = html_body.replaceAll("<img", "<img width=100%");
			} else if(Value.topName.equals("넥센")) {
				web_check = 0;
				/**
				 * 썸네일 이미지 뒤에 넘겨받은 본문을 붙인다.
				 */
				String thumb_image = getIntent().getExtras().getString("img");
				// Mirrors HTMLWeb, so this branch needs no parsed source.
				html_body += "<img src='"+thumb_image+"' width=100%><br>";
				html_body += url;
			} else if(Value.topName.equals("NC")) {
				web_check = 0;
				List<Element> tbox = source.getAllElementsByClass("contents");
				html_body = tbox.get(0).getContent().toString();
				html_body = html_body.replaceAll("<img", "<img width=100%");
		     
			} else if(Value.topName.equals("kt")) {
				
				web_check = 0;
				
				List<Element> tbox = source.getAllElementsByClass("board_contents1");
				html_body = tbox.get(0).getContent().toString();
				// Collects the img elements inside the body so their src values can be rewritten
				// one by one.
				List<Element> tbox2 = tbox.get(0).getAllElements("img");
				Log.d("check", "kt-web-tbox2.size() :"+tbox2.size());
				
				//상대 경로 이미지를 절대 경로로 바꾼다.
				for(int j=0;j<tbox2.size();j++) {
					Log.d("check", "kt-web-img: "+tbox2.get(j).getAttributeValue("src"));
					// For example, a src of /upload/a.jpg becomes the fixed host followed by
					// /upload/a.jpg; replace works on the literal text, not a regex.
					html_body = html_body.replace(tbox2.get(j).getAttributeValue("src"), "http://www.ktwiz.co.kr"+tbox2.get(j).getAttributeValue("src"));
				}
				html_body = html_body.replaceAll("<img", "<img width=100%");
			}
			} catch (IndexOutOfBoundsException e) {
				//본문을 찾지 못하면 원래 페이지를 그대로 띄운다.
				web_check = 1;
			}
			
			// When no team branch matched, html_body is empty and the page is just the head and
			// closing tags.
			html_total = html_head + html_body + html_end;	
			Log.d("check", "html_total:"+html_total);
			
			int SDK_INT = Build.VERSION.SDK_INT;
			Log.d("check", "SDK_INT:"+SDK_INT);
			
			
			// WebView calls must happen on the UI thread, so the choice between rendered markup
			// and the original address is made in this posted runnable.
			runOnUiThread(new Runnable() { public void run() {
				if(web_check == 0) {
					mWeb.loadDataWithBaseURL(null, html_total, "text/html", "UTF-8", null); 
				} else {
					// Falls back to the article's own address, loaded through MyWebClient.
					mWeb.loadUrl(url);
				}
			} });
			Log.d("check", "HTMLParsing4-끝");
			
		}

		
	@Override
	public void onBackPressed() {
	    Log.d("check", "초기화면 백키..1");
	    finish();
	}

	@Override
	protected void onDestroy() {
		// Frees the player created in onCreate.
		player.release();
		super.onDestroy();
	}
	
	
	 /**
	  * Loads a banner into the AdView with id mainLayout, with the emulator and one fixed device
	  * id marked as test devices.
	  */
	 private void getGoogleBanner2() {
		    AdView adView = (AdView)this.findViewById(R.id.mainLayout);
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("TEST_DEVICE_ID")
		    
		    .build();

		    adView.loadAd(adRequest);
		 }
	
	
	/**
	 * true shows the soft keyboard for et implicitly; false hides it using et's window token.
	 */
	public void softKeyBoardControl(EditText et, Boolean b){
	    if (b){
	        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
	    }else {
	        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        mgr.hideSoftInputFromWindow(et.getWindowToken(),0);    //hide keypad.
	    }

	}
	
	
	/**
	 * Decides which links stay in the WebView and which are sent to other apps.
	 */
	class MyWebClient extends WebViewClient         {
	     @Override
	     public boolean shouldOverrideUrlLoading(WebView view, String url)           {       //웹뷰에서 새로운 Url을 읽을때 호출되는 속성입니다. 
	    	 
	    	 Log.d("check", "여기는동영상..1");
	         if (url.startsWith("http://"))                                                                                                                     {                        // 웹일 경우 처리할  부분
	             return false; 
	        } 
	        else                                                                                                                                                        {            
	           // 기타(tel,email,file 등등 처리 부분
	            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	            intent.addCategory(Intent.CATEGORY_BROWSABLE);
	            // Tagging the intent with the app id lets a browser reuse one window for links
	            // from this app.
	            intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
	            
	            intent.addCategory(Intent.CATEGORY_BROWSABLE);
	            intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());

	            // The first attempt opens the link in any app that can view it; on
	            // ActivityNotFoundException the scheme-specific fallbacks below are tried.
	            try {
	                startActivity(intent);
	                return true;
	            } catch (ActivityNotFoundException ex) {
	            }

	            // sms and mailto links go to ACTION_SENDTO and tel links to ACTION_CALL; these
	            // calls are not wrapped in a try.
	            if (url.startsWith("sms:")) {
	            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
	            startActivity(i);
	            return true;
	        } else if (url.startsWith("tel:")) {
	            Intent i = new Intent(Intent.ACTION_CALL, Uri.parse(url));
	            startActivity(i);
	            return true;
	        } else if (url.startsWith("mailto:")) {
	            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
	            startActivity(i);
	            return true;
	        } else {
	            // Other schemes retry the same view intent once more.
	            try {
	                startActivity(intent);
	                return true;
	            } catch (ActivityNotFoundException ex) {
	            }
	        }

	         // Returning false lets the WebView try to load the link itself.
	         return false;
	     }
	   }



	   @Override
	public void onPageFinished(WebView view, String url) {
		Log.d("check", "여기는동영상..3");
		super.onPageFinished(view, url);
	}
	   
}
}
