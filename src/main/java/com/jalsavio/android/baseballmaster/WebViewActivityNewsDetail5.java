/*
 * Shows a news article in a WebView, either as a trimmed page rebuilt from the source HTML or, if
 * that cannot be done, as the original page. onCreate reads the article address from the intent
 * extras, normalizes it into the url field and calls getWebView, which configures the WebView on
 * the main thread and starts a worker thread running HTMLParsing4. That worker downloads the page,
 * pulls the publisher, title, byline and body out by CSS class with Jericho, wraps them in a fixed
 * HTML shell in html_total, and hands the final load back to the UI thread. MyWebClient sends
 * links with schemes other than http and https to other apps, and any listed load error blanks the
 * page and closes the activity after a dialog.
 */
package com.jalsavio.android.baseballmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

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

/**
 * Also receives GestureOverlayView callbacks, which only log.
 */
public class WebViewActivityNewsDetail5 extends Activity implements GestureOverlayView.OnGestureListener{
	WebView mWeb;
	/**
	 * Normalized article address; HTMLParsing4 reads this field rather than getWebView's
	 * parameter, so it must be set before getWebView's worker thread starts.
	 */
	String url;
    private Source source;
    private String newAdd;
    private int searchCnt;
    private String HTMLStr;
    private InputMethodManager imm;

    Handler handler;
    Button back, forward, home, share, favorite, close;
    ProgressDialog dialog, dialog2;

	View v;
	String webUrl;
	static int intBackground = R.drawable.back_for_waiting;
	static int intLinstIcon = R.drawable.icon01_list_icon;
	static int intListButton = R.drawable.icon01_list_button;
    ImageView searchImage;
    ImageView pop_image;
	ProgressBar progressbar, progressbar1;
	/**
	 * Static base context set in onCreate; the store-link Toast uses it.
	 */
	public static Context context;
	public static String strAppId;
	public static String strAppVer;
	public static PackageManager pm;
	int page_cnt = 0;
	String gubun, title, news_source, news_thumb;
	MediaPlayer player;
	ArrayList<String> arraylist;
	String total_cnt;
	static String strTitle = "";
	/**
	 * Written on the worker thread and read by the Runnable it posts to the UI thread.
	 */
	String html_total = "";
	LinearLayout adContainer;
	AdView adView;
	private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
	private static final String ADMOB_NATIVE_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	LinearLayout adContainerF;
	com.facebook.ads.AdView adViewF;
	LinearLayout lineBottom;
	
	public WebViewActivityNewsDetail5() {
	}
	
	/**
	 * The system creates activities through the no-argument constructor, and onCreate overwrites
	 * gubun from the extras anyway.
	 */
	public WebViewActivityNewsDetail5(String gubunReceive) {
		gubun = gubunReceive;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_web_view2);
		context = this.getBaseContext();

		// Installs a main-thread policy that permits network access; the article download itself
		// still runs on the thread started in getWebView.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());
		progressbar = (ProgressBar)findViewById(R.id.show_list_search_progressbar);
		pm = getPackageManager();
		strAppId = getPackageName();
		try {
				// If the package lookup fails, strAppVer keeps whatever value the static field
				// already held.
				strAppVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				} 
		url = getIntent().getExtras().getString("url");
		url = url.replaceAll("http://", "https://");
		url = url.replaceAll("v.media.daum.net", "news.v.daum.net");
		gubun = getIntent().getExtras().getString("gubun");
		url = url + "?f=m";

		title = getIntent().getExtras().getString("title");
		news_source = getIntent().getExtras().getString("news_source");
		news_thumb = getIntent().getExtras().getString("news_thumb");
		Log.e("check", "news_thumb:"+ news_thumb);
		TextView titleText = (TextView)findViewById(R.id.show_web_view_title_text);
		
		Log.e("check", "webView-url:"+ url);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		
		adContainer = (LinearLayout)findViewById(R.id.chk_line_image);
		adView = (AdView)findViewById(R.id.mainLayout);  // 애드몹
		// The Facebook banner is built in code at 50dp height and added to its container here, but
		// only loadFacebookBanner requests an ad for it.
		adViewF = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		adContainerF = (LinearLayout)findViewById(R.id.banner_container);
		adContainerF.addView(adViewF);

		imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

		int totalLine = 2;
        // Math.random() is in [0,1), so multiplying by 2 and truncating yields 0 or 1; the value
        // is only logged.
        int randomNum = (int) (Math.random() * totalLine);
		Log.e("check", "ListViewSongDB-randomNum: "+ randomNum);
		
		pop_image = (ImageView)findViewById(R.id.ad_image);
		// Tapping the image opens a Play Store listing; any failure to start the activity shows a
		// Toast instead.
		pop_image.setOnClickListener(
				new View.OnClickListener() {
	                     @Override
	                     public void onClick(View v) {
		         			try { 
		         				Uri uri = Uri.parse("market://details?id=com.example.mlbnews2"); 
		         				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		         				intent.setData(uri);
		         				startActivity(intent);
		         				} catch (Exception e) {
		         					Toast.makeText(context, "이동실패 Play스토어에서 직접 업데이트 하셔야 합니다", Toast.LENGTH_SHORT).show();
		         				}
	                     }	
	             });
			
		Log.d("check", "여기-1");
		mWeb = (WebView) findViewById(R.id.web);
		mWeb.getSettings().setLoadWithOverviewMode(true);
		mWeb.getSettings().setUseWideViewPort(true);
		mWeb.getSettings().setBuiltInZoomControls(true);
		mWeb.getSettings().setSupportZoom(true);

		// This client is in effect only until getWebView's posted Runnable installs its own
		// MyWebClient.
		mWeb.setWebViewClient(new MyWebClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d("check", "여기체크-onPageFinished");
				Log.d("check", "url:"+ url);
				}
			});

		getWebView(url);

		Log.d("check", "여기-2");
	}
	
	/**
	 * Posts the setup to a main-thread Handler, so it runs after onCreate returns; the url
	 * parameter shadows the field and is not what HTMLParsing4 reads.
	 */
	public void getWebView(final String url) {
		Handler postHandler = new Handler();
		Runnable parseTask = new Runnable() {
		@Override
		@SuppressLint("SetJavaScriptEnabled")
		public void run() {
			mWeb.getSettings().setLoadWithOverviewMode(true);
			mWeb.getSettings().setUseWideViewPort(true);
			mWeb.setVerticalScrollbarOverlay(true);
			mWeb.getSettings().setJavaScriptEnabled(true);
			mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			mWeb.getSettings().setSaveFormData(true);
			mWeb.getSettings().setSavePassword(true);
			mWeb.getSettings().setPluginState(WebSettings.PluginState.ON);
			mWeb.getSettings().setSupportMultipleWindows(true);
			// 기사는 UI 스레드 밖에서 읽는다
			new Thread() {
				public void run() {
					HTMLParsing4(searchCnt, newAdd);
				}
			}.start();

			mWeb.setWebViewClient(new MyWebClient(){
					@Override
					public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					}
					@Override
					public void onPageFinished(WebView view, String url) {
						Log.d("check", "여기체크-onPageFinished");
						}

					@Override
					public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
						super.onReceivedError(view, errorCode, description, failingUrl);
						// 모든 로드 오류에서 빈 페이지로 바꾸고 안내 후 종료
						switch(errorCode)
						{
							case WebViewClient.ERROR_AUTHENTICATION:               // 서버에서 사용자 인증 실패
							case WebViewClient.ERROR_BAD_URL:                           // 잘못된 URL
							case WebViewClient.ERROR_CONNECT:                          // 서버로 연결 실패
							case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:    // SSL handshake 수행 실패
							case WebViewClient.ERROR_FILE:                                  // 일반 파일 오류
							case WebViewClient.ERROR_FILE_NOT_FOUND:                 // 파일을 찾을 수 없습니다
							case WebViewClient.ERROR_HOST_LOOKUP:           // 서버 또는 프록시 호스트 이름 조회 실패
							case WebViewClient.ERROR_IO:                          // 서버에서 읽거나 서버로 쓰기 실패
							case WebViewClient.ERROR_PROXY_AUTHENTICATION:   // 프록시에서 사용자 인증 실패
							case WebViewClient.ERROR_REDIRECT_LOOP:           // 너무 많은 리디렉션
							case WebViewClient.ERROR_TIMEOUT:                     // 연결 시간 초과
							case WebViewClient.ERROR_TOO_MANY_REQUESTS:       // 페이지 로드중 너무 많은 요청 발생
							case WebViewClient.ERROR_UNKNOWN:
							case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:  // 지원되지 않는 인증 체계
							case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
								// Blanking first hides the WebView's error page behind the dialog,
								// and the OK button finishes the activity.
								mWeb.loadUrl("about:blank");
								AlertDialog.Builder alt_bld = new AlertDialog.Builder(WebViewActivityNewsDetail5.this);
								alt_bld.setPositiveButton("확인",   new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										finish();
									}
								});
								alt_bld.setMessage("네트워크 상태가 원활하지 않습니다. 잠시 후 다시 시도해 주세요.");
								alt_bld.show();
								break;
							default:
								break;
						}
					}
				});


				// Shows JavaScript alerts as non-cancelable dialogs; confirming the JsResult on OK
				// lets the page's script continue, and returning true tells the WebView the alert
				// was handled.
				mWeb.setWebChromeClient(new WebChromeClient(){
					@Override
					public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
						new AlertDialog.Builder(WebViewActivityNewsDetail5.this)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialogInterface, int i)
							{
								result.confirm();
							}
						})
						.setCancelable(false)
						.create()
						.show();
						return true;
						};
				});
				// Downloads are not saved here; the URL is handed to whatever app handles
				// ACTION_VIEW.
				mWeb.setDownloadListener(new DownloadListener() {
					@Override
					public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
						Log.d("check", "onDownloadStart..");
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
						}	
				});
			}
		};
		postHandler.postDelayed(parseTask, 0);
	}

	/**
	 * Increments cnt, stores it as "search_cnt2" in the "User" preferences with a synchronous
	 * commit and returns it; for example 4 is stored and returned as 5.
	 */
	public int cntSet(int cnt) {
		SharedPreferences settings = this.getSharedPreferences("User", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		cnt++;
		prefEditor.putInt("search_cnt2", cnt);
		prefEditor.commit();
		return cnt;
	}

	
	/**
	 * Runs on the worker thread; it uses the url field and ends by posting exactly one load to the
	 * UI thread.
	 */
	private void HTMLParsing4(int sCnt, String newAdd) {
			URL nURL = null;

			Log.e("check", "url:"+ url);

			try {
				nURL = new URL(url);
				} catch (MalformedURLException e1) {
				e1.printStackTrace();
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

			try {
				// Jericho reads the whole stream while building the Source, so the stream can be
				// closed right afterward.
				source = new Source(new InputStreamReader(html, "UTF-8"));
				html.close();
				} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				} catch (IOException e1) {
				e1.printStackTrace();
				}
			
			// The shell's wrapper elements and class names give the linked stylesheet the same
			// structure the extracted fragments come from.
			String html_head = "<html lang='ko'><head>";
			html_head += "<meta charset='utf-8'>";
			html_head += "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=2.0,minimum-scale=1.0,user-scalable=yes,target-densitydpi=medium-dpi'/>";
			html_head += "<link rel='stylesheet' type='text/css' href='http://203.0.113.10/newsmaster/style2.css' />";
			html_head += "</head><body data-is-normal-device='PC' style='height:auto;'> ";
			html_head += "<div id='kakaoWrap' class='wrap_view head_fixed'>";
			html_head += "<main id='kakaoContent' class='cont_view'>";
			html_head += "<div class='section_main'>";
			html_head += "<div class='news_view' style='font-size:17px'>";
			html_head += "<div class='box_g box_view'>";
			
			String html_body = "";
			String html_end = "</div></div></body></html>";
			
			// 기사 출처 언론사명
			String html_body1= "";
    		// Only the first element with this class is used.
    		List<Element> body1_tbox = source.getAllElementsByClass("info_cp");
			if(body1_tbox.size()>0){
				html_body1 = "<div class='head_view hcg_news_mobile_bodyHead'> <em class='info_cp'>"+ body1_tbox.get(0).getContent().toString() + "</em></br>";
				}
			
			// 제목
			String html_body2= "";
			List<Element> body2_tbox = source.getAllElementsByClass("tit_view");
			if(body2_tbox.size()>0){
				html_body2 = "<h3 class='tit_view'>"+ body2_tbox.get(0).getContent().toString() + "</h3>";
				}
			
			// 기자명, 기사입력 시간
			String html_body3= "";
			// Every txt_info element is kept, each wrapped in its own span in document order.
			List<Element> body3_tbox = source.getAllElementsByClass("txt_info");
			if(body3_tbox.size()>0){
				for (int i=0; i < body3_tbox.size(); i++) {
					html_body3 += "<span class='txt_info'>"+ body3_tbox.get(i).getContent().toString() + "</span>";
					}
				}
			// Closes the head_view div that html_body1 opens.
			html_body3 += "</div>";
			
			
			// 본문
    		List<Element> tbox = source.getAllElementsByClass("news_view");
			if(tbox.size()>0){
				html_body = tbox.get(0).getContent().toString();
				}
			
			if (html_body.contains("<div class=\"link_news\" id=\"link_news\">")) {
				// Keeps only the text before the first link_news div; for example "A<div
				// class=\"link_news\" id=\"link_news\">B" becomes "A".
				html_body = html_body.split("<div class=\"link_news\" id=\"link_news\">")[0];
				}
			
			if (html_body.contains("<iframe")) {
				// The page is loaded with a null base URL, so scheme-relative video addresses get
				// an explicit http scheme.
				html_body = html_body.replaceAll("//videofarm.", "http://videofarm.");
				}
			
			if (html_body.contains("width=\"658\"")) {
				// Stretches fixed 658-pixel-wide elements to the screen width.
				html_body = html_body.replaceAll("width=\"658\"", "width=\"100%\"");
				}

			// Order in the output: publisher, title, byline block, then body.
			html_body = html_body1 + html_body2 + html_body3 + html_body;
			
			html_total = html_head + html_body + html_end;
			Log.e("check", "html_total:"+ html_total);

			int SDK_INT = Build.VERSION.SDK_INT;
			Log.d("check", "SDK_INT:"+ SDK_INT);
			Log.e("check", "tbox.size(): "+ tbox.size());
			Log.e("check", "html_body.contains :"+ html_body.contains("div id=\"video_area"));
			// 본문이 없거나 동영상 기사면 원래 페이지를 이 화면에 띄운다
			final boolean original = tbox.size() == 0 || html_body.contains("div id=\"video_area");
			// Both branches touch views, so they must run on the UI thread.
			runOnUiThread(new Runnable() { public void run() {
				if (original) {
					mWeb.loadUrl(url);
				} else {
					// A banner is requested only when the rebuilt page is shown.
					getGoogleBanner2();
					mWeb.loadDataWithBaseURL(null, html_total, "text/html", "UTF-8", null);
				}
			} });
			Log.d("check", "HTMLParsing4-끝");
		}
	

	class MyWebClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean flag = false;
			Log.d("check", "여기는동영상..1");
			// http, https로 시작하지 않는경우 외부 앱으로 한 번만 연다
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.putExtra("com.android.browser.application_id", getPackageName());
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.putExtra("com.android.browser.application_id", getPackageName());

			// These branches replace the intent, dropping the BROWSABLE category and extra set
			// above; for example "tel:123" opens the dialer via ACTION_DIAL.
			if (url.startsWith("sms:")) {
				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
			} else if (url.startsWith("tel:")) {
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			} else if (url.startsWith("mailto:")) {
				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
			}
				try {
				startActivity(intent);
				flag = true;
				} catch (ActivityNotFoundException e) {//외부 앱이 없으면 에러 메세지가 출력되지 않게 한다.
					}
			}
			return flag;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			Log.d("check", "여기는동영상..3");
			super.onPageFinished(view, url);
		}
	}
	
	@Override
	public void onBackPressed() {
		Log.d("check", "초기화면 백키..1");
		finish();
	}
	
	/**
	 * Builds a request with the emulator and one device registered as test devices; load failures
	 * are ignored.
	 */
	private void getGoogleBanner2() {   // 구글 광고 2 -start
		// google banner 광고.
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest2);
			
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			});


		}   // 구글 광고 2 - End
	
	/**
	 * Shows the Facebook container and hides the AdMob views before loading; on a Facebook error
	 * it calls getGoogleBanner2.
	 */
	private void loadFacebookBanner(String receiveID) {  // 페이스북 광고 2 -Start
		adContainerF.setVisibility(View.VISIBLE);
		adContainer.setVisibility(View.GONE);
		adView.setVisibility(View.GONE);
		adViewF.loadAd();
		adViewF.setAdListener(new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("check", "페이스북광고 Error: " + adError.getErrorMessage());
		        getGoogleBanner2();
			}
		
			@Override
			public void onAdLoaded(Ad ad) {
				Log.e("check", "페이스북광고 로드성공");
			}
		
			@Override 
			public void onAdClicked(Ad ad){
			}
			
			@Override 
			public void onLoggingImpression(Ad ad) {
			  }
			});
	}  // 페이스북 광고 2 - End
	
    /**
     * Shows the soft keyboard for et when b is true and hides it otherwise.
     */
    public void softKeyBoardControl(EditText et,Boolean b) {
        if(b) { ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et,InputMethodManager.SHOW_IMPLICIT); }  // 소프트키보드 보일때
        else { InputMethodManager mgr = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE); mgr.hideSoftInputFromWindow(et.getWindowToken(), 0); } // 소프트키보드 감출때
    }

	/**
	 * This and the other gesture callbacks below only log.
	 */
	@Override
	public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
		Log.d("check","onGestureCancelled...");
	}

	@Override
	public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
		Log.d("check","onGestureEnded...");
	}

	@Override
	public void onGesture(GestureOverlayView overlay, MotionEvent event) {
		Log.d("check","onGesture...");
	}

	@Override
	public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
		Log.d("check","onGestureStarted...");
	}

}
