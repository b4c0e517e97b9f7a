/*
 * Shows a sports news list parsed from an XML feed, a featured first story, a rotating scoreboard
 * ticker and one randomly chosen banner ad. onCreateView records the network state, starts
 * GetXmlAsync and, when the network is up, starts a thread that fetches a live game status string.
 * GetXmlAsync and the pull-to-refresh GetDataTask both call threadProcessing. That method runs
 * DomParser into parsedItems off the UI thread, and updateGUI later copies those rows into
 * aryItem, the list behind the adapter la. handler4 turns the status string into ticker entries
 * and starts a Timer that calls Update every three seconds to show the next entry on the
 * TextSwitcher.
 */
package com.jalsavio.android.baseballmaster;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalsavio.android.item.AddressItem;
import com.markupartist.android.widget.PullToRefreshListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ListViewNews3 extends SherlockFragment{
	
	private static final String ADMOB_NATIVE_UNIT_ID = "YOUR_ADMOB_NATIVE_UNIT_ID";
	
	/**
	 * Static, so it is shared by every instance of this fragment; DomParser clears it on every
	 * parse, so it holds only the rows of the latest feed.
	 */
	static ArrayList<ListViewItem01> aryGeneral = new ArrayList<ListViewItem01>(); 
	public static Context context;
	static String strTitle = ""; 
	/**
	 * The list behind the adapter la; only updateGUI changes it, clearing it and then copying in
	 * parsedItems.
	 */
	ArrayList<ListItemNewsSports> aryItem = new ArrayList<ListItemNewsSports>();
	// DomParser 는 이 목록을 채우고, 어댑터의 aryItem 에는 UI 스레드에서만 옮긴다
	ArrayList<ListItemNewsSports> parsedItems = new ArrayList<ListItemNewsSports>();
	static int intBackground = R.drawable.back_for_waiting;
	static int intLinstIcon = R.drawable.icon01_list_icon;
	static int intListButton = R.drawable.icon01_list_button;
	
	/**
	 * Feed address handed to DomParser; onCreateView sets it to Value.checkUrlNewsAlarm2.
	 */
	String url;
	/**
	 * The first* fields are overwritten by each item DomParser reads until one has a usable
	 * thumbnail; if none has, they keep the last item's values. The top image's click handler
	 * sends them to the detail screen.
	 */
	String firstTitle;
	String firstImage;
	String firstSource;
	String firstLink;
	String firstDate;
	
	public static ImageView topImage;
	public static TextView topTitle;
	public static TextView topSource;
	
	int page = 1;
	private String sendResult = "";
	
	static int searchItem = 0;
	ProgressDialog dialog;
	ProgressDialog dialog2;
	
	public static PackageManager pm;
	public static String strAppId;
	public static String strAppVer;
	
	ListAdapterNewsSports la;
	private String HTMLStr;
	
	String firstSource2;
	static String sch_sel = "2";
	
	public static Button share = null;
	public static Dialog msgDialog = null;
	public static EditText edit = null;
	 public static int DIALOG_KAKAO = 9;
	 public static int DIALOG_FACEBOOK = 10;
	 public static String issue_title= "";
	 String ISSUEurl;
	 int issue_check = 0;
	 
	 public static ProgressBar progressbar;
	 
	 String total_cnt;
	 
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}	 
	 
	 TextSwitcher mSwitcher;
	 
	 // 전광판 문구용 텍스트뷰 생성
	 ViewSwitcher.ViewFactory mFactory = new ViewSwitcher.ViewFactory() {
		 @Override
		 public View makeView() {
			 TextView text = new TextView(getActivity());
			 text.setTextSize(21f);
			 text.setBackgroundColor(getResources().getColor(R.color.mlb_gray));
			 text.setTextColor(Color.WHITE);
			 return text;
		 }
	 };
	 
	 /**
	  * Root of the inflated layout; getGoogleBanner2 and handler4 look up views through it, so it
	  * must be set before they run.
	  */
	 View v;
	 LinearLayout nativeContainer;
	 AdView adView;
	 Button btnLoadMore;
	 TextView txtTotal;
	 
	 @SuppressLint({ "ResourceAsColor", "NewApi" })
	 @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	 @Override
	  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			     Bundle savedInstanceState) {

	    v = inflater.inflate(R.layout.show_list_search_news3, container, false); 
	    
	    // Replaces the calling thread's StrictMode policy with one that permits network access.
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		     .permitNetwork().build();
	    StrictMode.setThreadPolicy(policy);

	    // The ON/OFF value is written to preferences and read straight back, so netStatus is never
	    // empty here.
	    networkCheckSet(); // 네트웍 설정 - 네트웍세팅하고, 불러옴, 값전달
		netStatus = networkCheckGet();
	    
	    progressbar = (ProgressBar) v.findViewById(R.id.show_list_search_progressbar);
	    
	    pm = getActivity().getPackageManager();
		strAppId = getActivity().getPackageName(); 
		try {
			// If the lookup fails, the stack trace is printed and strAppVer keeps its previous
			// value.
			strAppVer = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}	
		url = Value.checkUrlNewsAlarm2;
			
		clipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
			
		Log.d("check", "여기-0");
			
		imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); 
		
		// The AdMob view is found by the id mainLayout and the native container by the id adView;
		// getGoogleBanner2 and loadFacebookBanner toggle these views.
		adView = (AdView) v.findViewById(R.id.mainLayout);
		nativeContainer = (LinearLayout) v.findViewById(R.id.adView);
		
		// The Audience Network banner is created and attached to banner_container on every call;
		// loadFacebookBanner only makes that container visible and loads it.
		adViewF = new com.facebook.ads.AdView(getActivity(), "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		adContainer = (LinearLayout) v.findViewById(R.id.banner_container);
		adContainer.addView(adViewF);	
		
		 DisplayMetrics metrics2 = getActivity().getResources().getDisplayMetrics();
		 double disHW = getDisplay(metrics2);
		 
		 Log.e("check", "disHW: "+disHW);
		
			 liveLink = (Button)v.findViewById(R.id.btn_link);
			 mSwitcher  = (TextSwitcher)v.findViewById(R.id.switcher);
				mSwitcher.setFactory(mFactory);
			
			int totalLine = 2; //2개 라인(페이스북, 구글)
			// Math.random() is in [0,1), so doubling and truncating gives 0 or 1 with equal
			// chance. For example, 0.73 gives 1.46, then 1, which picks the Google banner.
			int randomNum = (int)(Math.random() * totalLine); // 구글, 페이스북 화면에 배너가 결정됨.
			
			Log.e("check", "ListViewNews3-randomNum: "+randomNum);
			
			if(randomNum == 0){
				loadFacebookBanner("YOUR_FACEBOOK_PLACEMENT_ID");
			}else{
				getGoogleBanner2();
			}
		
		topImage = (ImageView) v.findViewById(R.id.imageView1);
		topTitle = (TextView) v.findViewById(R.id.top_title_view);
		topSource = (TextView) v.findViewById(R.id.top_title_view2);
		
		// Until the first parse finishes, firstLink and the other extras are still null.
		topImage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent localIntent = new Intent(getActivity(), WebViewActivityNewsDetail5.class);
				localIntent.putExtra("url", firstLink);
				localIntent.putExtra("title", firstTitle);
				localIntent.putExtra("news_source", firstSource);
				localIntent.putExtra("news_thumb", firstImage);
				localIntent.putExtra("gubun", gubun);
				getActivity().startActivity(localIntent);
				
			}
		});

		lv = (ListView)v.findViewById(R.id.show_list_search);	
		
		Log.d("check", "여기-1");
		
		btnLoadMore = new Button(getActivity());
		btnLoadMore.setText("검색결과 더보기");
		btnLoadMore.setVisibility(View.GONE);
		
		txtTotal = new TextView(getActivity());
		txtTotal.setTextSize(14f);
		String strColor = "#B10B4D";
		
		txtTotal.setTextColor(Color.parseColor(strColor));

		la = new ListAdapterNewsSports(getActivity(), R.layout.show_list_cell_subtitle_news2, aryItem);
		
			// newAdd is set to "new" only here and nowhere else in this class, so every load and
			// refresh makes DomParser replace the list rather than append to it.
			newAdd = "new"; 
			page = 1;   
			((PullToRefreshListView) lv).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
		            @Override
		             public void onRefresh() {
		            		new GetDataTask().execute();
		             }
		         });
		
	    getXmlAsync = new GetXmlAsync();
	   	getXmlAsync.execute();
					
		Log.d("check", "여기-2");
		
		// issue_check stays 0 in this class, so only an OFF network state skips the live status
		// fetch.
		if(issue_check >= 2 || netStatus.equals("OFF")){
		}else{
		
			Thread t2 = new Thread(){
				public void run(){
					// tDate is cut by position into year (0-4), month (4-6) and day (6-8), so it
					// must be an eight-character YYYYMMDD string.
					String tDate = V.getDate(plusMinus);
					return_status2 = V.DomParserLive(Value.checkUrlScore + "game_year="+tDate.substring(0,4)+"&game_month="+tDate.substring(4,6)+"&game_day="+tDate.substring(6,8)+"&date="+tDate);
					// The result goes into the field return_status2, and the message moves the
					// work to handler4's thread so that views are changed there and not on this
					// worker thread.
					Message msg2 = handler4.obtainMessage();
					handler4.sendMessage(msg2);
				}
			};
			t2.start();
		}

	    return v;
	  } // onCreateView
	 
		/**
		 * Shows the AdMob view and hides both other ad containers; the local adView finds the same
		 * view as the field, and the request registers the emulator and one device as test
		 * devices.
		 */
		private void getGoogleBanner2(){
			adView.setVisibility(View.VISIBLE);
			nativeContainer.setVisibility(View.GONE);
			adContainer.setVisibility(View.GONE);
			
		    AdView adView = (AdView) v.findViewById(R.id.mainLayout);
			AdRequest adRequest = new AdRequest.Builder()
    		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    		.addTestDevice("TEST_DEVICE_ID")
			.build();
			// 광고 로드
			adView.loadAd(adRequest);
			
		}	
	 
	    /**
	     * Shows the Audience Network container and loads the banner. If that banner reports an
	     * error, the listener switches the screen to the Google banner.
	     */
	    private void loadFacebookBanner(String receiveID){
	    	
			adContainer.setVisibility(View.VISIBLE);
			adView.setVisibility(View.GONE);
			nativeContainer.setVisibility(View.GONE);
			
			adViewF.loadAd();
			
			AdListener adListener = new AdListener() {
		        @Override
		        public void onError(Ad ad, AdError error) {
		            // Ad error callback
		        	 Log.e("check", "페이스북광고 Error: "+error.getErrorMessage());
		     
		        	 //페이스북에러시 구글애드로드
		        	 getGoogleBanner2();
		        }

		        @Override
		        public void onAdLoaded(Ad ad) {
		            // Ad loaded callback
		        	 Log.e("check", "페이스북광고 로드성공");
		        }

		        @Override
		        public void onAdClicked(Ad ad) {
		            // Ad clicked callback
		        }

		        @Override
		        public void onLoggingImpression(Ad ad) {
		            // Ad impression logged callback
		        }
		    };
			adViewF.setAdListener(adListener);
		
	    }
	    /**
	     * Update posts to this handler, so TextSwitcher changes happen on this handler's thread
	     * and not on the Timer thread.
	     */
	    Handler handler3 = new Handler();
	    TimerTask second;
	    
	    /**
	     * Called by the Timer every three seconds. The runnable advances mAdIdx through the
	     * '|'-separated entries and wraps back to 0. With three entries the index goes 0→1→2→0;
	     * the first call moves from the initial 0 to 1. With a single entry it stays at 0.
	     */
	    protected void Update(String status_real, final String logo_real) {
	    	
	    	/*Called by the timer to show the next status text and build the live relay link*/
	        Runnable updater = new Runnable(){
	            public void run() {
	            	
	            	final String arAd[] = status_real.split("\\|");
	                /*If the index is the last one it will start from first*/
	            	mAdIdx = mAdIdx == arAd.length - 1  ? 0 : mAdIdx + 1;
        
	                mSwitcher.setText(arAd[mAdIdx]);
	                
	                if (arAd.length > 1) {
			                
		                	// Reads the first game's "away,home" logo pair; each id is the text
		                	// after "kbo/" and before the next "_", so a logo path ending in
		                	// ".../kbo/AB_x" gives "AB".
		                	String awayId = logo_real.split("\\|")[0].split("\\,")[0].split("kbo/")[1].split("_")[0];
			    			String homeId = logo_real.split("\\|")[0].split("\\,")[1].split("kbo/")[1].split("_")[0];
			    			
			    			// On each tick with more than one entry, this rebuilds urlLink from
			    			// the current date value, the away id, the home id, "0" and the first
			    			// four characters of the date. This replaces the link that handler4
			    			// set.
			    			urlLink =  "http://m.sports.naver.com/baseball/gamecenter/kbo/index.nhn?tab=relay&gameId="+V.getDate(0)+awayId+homeId+"0"+V.getDate(0).substring(0, 4);
			    			
			    			// The current date is compared as an integer with the Value cut-off
			    			// dates, and the matching range picks which fixed gameId prefix
			    			// replaces "gameId=2017".
			    			if(Integer.parseInt(V.getDate(0)) > Integer.parseInt(Value.close_date) && Integer.parseInt(V.getDate(0)) <= Integer.parseInt(Value.playoff_date1)){
			    				urlLink = urlLink.replaceAll("gameId=2017", "gameId=3333");
			    			}
			    			else if(Integer.parseInt(V.getDate(0)) > Integer.parseInt(Value.playoff_date1) && Integer.parseInt(V.getDate(0)) <= Integer.parseInt(Value.playoff_date2)){
			    				urlLink = urlLink.replaceAll("gameId=2017", "gameId=5555");
			    			}
			    			else if(Integer.parseInt(V.getDate(0)) > Integer.parseInt(Value.playoff_date2) && Integer.parseInt(V.getDate(0)) <= Integer.parseInt(Value.korean_series_date)){
			    				urlLink = urlLink.replaceAll("gameId=2017", "gameId=7777");
			    			}
			    			
	                } // if(arAd.length > 1){
	                
	            	Log.e("check", "urlLink: "+urlLink);
	            	
	            	// The progress bar is hidden after every update, so it stays visible only
	            	// until the first tick runs.
	            	progressbar.setVisibility(View.GONE);
	            }
	        };
	    	
	        handler3.post(updater);
	    }
	    
	/**
	 * Index of the ticker entry last shown; Update is the only code that changes it.
	 */
	int mAdIdx = 0;	
		 
	/**
	 * Writes "ON" to the networkCheck preferences when Wi-Fi or mobile is connected or connecting,
	 * and "OFF" otherwise. The mobile info is null-checked and the Wi-Fi info is not. commit()
	 * writes synchronously, so networkCheckGet can read the value right after.
	 */
	public void networkCheckSet() {
		Log.d("check", "networkCheckSet-1");
		
    	ConnectivityManager cm = 
    			(ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    	
    	Log.d("check", "networkCheckSet-2");
     	 
    	boolean isWifiConn = false;
    	boolean isMobileConn = true;
    	 
    	isWifiConn=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
    	NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    	isMobileConn = mobile != null && mobile.isConnectedOrConnecting();
    	 
    	SharedPreferences prefs = getActivity().getSharedPreferences("networkCheck", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	 
    	if (isWifiConn||isMobileConn) {
    		editor.putString("networkCheckId", "ON");
    	} else {	
    		editor.putString("networkCheckId", "OFF");
    	}
    	editor.commit();
	 }
	 
		//m1. 설정된 네트웍상태값 가져오기
		public String networkCheckGet() {

			// 네트웍정보값으로부터 지역저장된 여러 키를 가져오는 설정명칭 network ...
			SharedPreferences prefs = getActivity().getSharedPreferences("networkCheck", Context.MODE_PRIVATE);
			// The value is an empty string if networkCheckSet has never run.
			String networkId = prefs.getString("networkCheckId", "");
			Log.d(Value.getTAG(), "networkCheckId: " + networkId);
		
			return networkId;
		
		}	
	
	 //새로고침
    public void setRefreshActionButtonState(final boolean refreshing) {
		 // While refreshing, the refresh item's action view is replaced with a progress layout and
		 // removed afterwards; nothing happens if there is no menu or no such item.
		 if (optionsMenu != null) {
            final MenuItem refreshItem = optionsMenu.findItem(R.id.action_icon3);
            if (refreshItem != null) {
                if (refreshing) {
                    refreshItem.setActionView(R.layout.actionbar_progress);
                } else {
                    refreshItem.setActionView(null);
                }
            }
        }	
    
    }
    
    String gubun;
    
    public ListViewNews3() {

    }

    public static ClipboardManager clipboard;
	@SuppressLint("ValidFragment")
	public ListViewNews3(String gubunReceive) {
		gubun = gubunReceive;
		Value.web_move = gubun;
		
	}	
	 
	private GetXmlAsync getXmlAsync;

	 /**
	  * Waits 500 ms, then loads the feed on a background thread. onPostExecute runs on the UI
	  * thread, where it shows the list, attaches la and refreshes the rows.
	  */
	 class GetXmlAsync extends AsyncTask<String, Void, Void> {

		   @Override
		   protected void onPreExecute() {
		    super.onPreExecute();
		    
		    Log.d("check", "onPreExecute-1");
		    Log.d("check", "onPreExecute-1-2");
		
			   }

		    @Override
		   protected Void doInBackground(String... aurl) {
		    //XML파서 do_something
		    
				try {

					Thread.sleep(500);
					Log.d("check", "doInBackground-1");
					
					threadProcessing();				

				} catch (Exception e) {
					e.printStackTrace();
				

				}		    
		    
		    return null;
		   }

		   @Override
		   protected void onProgressUpdate(Void... values) {
		   }

		   @Override
		   protected void onPostExecute(Void unused) {
		 
			   
		    //데이터 바인딩작업
			   	
		   		Log.d("check", "onPostExecute-1");

				Log.d("check", "onPostExecute-2");
				
				lv.setVisibility(View.VISIBLE);
				
				Log.d("check", "onPostExecute-3");
				
				// From here on, handler belongs to the UI thread; before this it was bound to the
				// main looper, so posts reach the main thread either way.
				handler = new Handler();
				Log.d("check", "onPostExecute-4");
				Log.d("check", "add_cnt: " + add_cnt);

				// Rows were already copied by the posted doUpdateGUI, and updateGUI below copies
				// the same parsedItems again.
				lv.setAdapter(la);
				lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				Log.d("check", "onPostExecute-5");
				updateGUI();
		   }

		   @Override
		   protected void onCancelled() {
		    super.onCancelled();
		   }
		  } 
	
	 private InputMethodManager imm; 
	 static EditText et;
	 ListView lv;
	 private String newAdd;
	 Handler handler = new Handler(Looper.getMainLooper()); 
	 
	 ArrayList<String> arraylist;
	 
	 private LinearLayout mSearchBar;
		private ListView addressListView;
		
		private List<AddressItem> addressItems;
		private SimpleAdapter adapter2;
		private Menu optionsMenu;

		
		private int searchCnt;
		com.facebook.ads.AdView adViewF;
		LinearLayout adContainer;
		Button liveLink;
	 /**
	  * Posted by threadProcessing so that the copy into the adapter's list runs on handler's
	  * thread and not on the worker thread.
	  */
	 private Runnable doUpdateGUI = new Runnable() {
		 
		    public void run() {
		    	Log.d("check", "doUpdateGUI..1");
		    	updateGUI(); 
		    }
		};
		
		/**
		   * 리스트 화면을 업데이트한다.
		  */
		  private void updateGUI() {
		    // Must run on the UI thread because aryItem backs la; clear followed by addAll
		    // replaces all rows with the parsed ones before notifying the adapter.
		    Log.d("check", "updateGUI");
		    aryItem.clear();
		    aryItem.addAll(parsedItems);
		    la.notifyDataSetChanged();
		    
		  }	
		  /**
		   * 데이터작업를 쓰레드로 처리한다.
		  */
		  private void threadProcessing() {
		    
		    // 리스트정보를 작업하는 메소드를 호출한다.
		    parsedItems = new ArrayList<ListItemNewsSports>(aryItem);
		    // parsedItems is first replaced by a copy of the rows on screen, so a non-"new" parse
		    // appends to them. Because it is a new list, the worker never touches aryItem while
		    // the adapter may be reading it.
		    DomParser(url, newAdd);
		    //데이터작업이 끝나면 핸들러를 통하여 리스트 화면을 업데이트한다.
		    handler.post(doUpdateGUI);
		
		  }	
		
		  
		  
		  /**
		   * Stores cnt + 1 under search_cnt2 in the User preferences and returns it; 4 stores and
		   * returns 5.
		   */
		  @SuppressWarnings({ "null" })
		  public int cntSet(int cnt) {

				SharedPreferences myPrefs = getActivity().getSharedPreferences("User",
						Context.MODE_PRIVATE);

				SharedPreferences.Editor prefEditor = myPrefs.edit();

				int newCnt = cnt+1;
				// 입력키에 대한 값설정
				prefEditor.putInt("search_cnt2", newCnt);
				prefEditor.commit(); // 설정 작업 수행함.
				
				return newCnt;
			}
		  
			 //화면 세로/가로 비율 구하기
		    public static double getDisplay(DisplayMetrics metrics) {   
		        
		    	// Returns height divided by width rounded to two decimals: 1920/1080 = 1.7777…,
		    	// ×100 rounds to 178, which gives 1.78.
		    	double width = metrics.widthPixels;
		    	double height = metrics.heightPixels;
		    	Log.e("check", "width: "+width);
		    	Log.e("check", "height: "+height);
		    	double imsi_hw = height/width;
		    	Log.e("check", "imsi_hw: "+imsi_hw);
		    	
		    	double b = Math.round(imsi_hw*100)/100.0;
		    	
		        return b;   
		  }   
	
	/**
	 * Fetches addr with a 10-second connect timeout and parses it only on HTTP 200. It then fills
	 * aryGeneral and parsedItems from every item element. On a non-200 response or when parsing
	 * yields no document, the lists are left unchanged and the connection is closed.
	 */
	@SuppressWarnings("unchecked")
	private void DomParser(String addr, String newAdd) {
		//network객체 선언
		URL newUrl = null;
		//httpconnection객체선언
		HttpURLConnection conn = null;
		
		try {
			newUrl = new URL(addr);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		try {
			conn = (HttpURLConnection) newUrl.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		 if (conn != null) {
 	        conn.setConnectTimeout(10000);
 	        conn.setUseCaches(false);
 	        int res_code = 0;
			try {
				res_code = conn.getResponseCode();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

 	        if (res_code == HttpURLConnection.HTTP_OK) {

 	          InputStream in = null;
 	          
				try {
					in = conn.getInputStream();
				} catch (IOException e) {
					e.printStackTrace();
				}    
			
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// 외부 엔티티 처리 차단
				try {
					dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				}
				DocumentBuilder db = null;
				try {
					db = dbf.newDocumentBuilder();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				}
				
				Document dom = null;
				try {
					dom = db.parse(in);
					in.close();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A failed parse leaves dom null; the method returns before any list is cleared,
				// so the previous rows survive.
				if(dom == null) {
					conn.disconnect();
					return;
				}
				Element docEle = dom.getDocumentElement();
					
				// "new" clears both lists and add_cnt. Any other value clears only aryGeneral, so
				// the earlier rows stay and new ones are appended.
				if(newAdd.equals("new")){
					aryGeneral.clear();
					parsedItems.clear();
					add_cnt = 0;
				}else{
					aryGeneral.clear();
					
				}

				// Stays 0 until the first item with a real thumbnail; items before it are not
				// added at all. That first item gets the suffix "|0" on its image and every later
				// item gets "|1", whether or not it has an image.
				int title_yn = 0;
				// getElementsByTagName matches item elements at any depth, not only direct
				// children of the root.
				NodeList nl = docEle.getElementsByTagName("item");
				
				Log.e("check", "nl.getLength() : " + nl.getLength());	
				NodeList media;
				
				if (nl != null && nl.getLength() > 0) {
					for (int i = 0; i < nl.getLength() ; i++) {
						Element entry = (Element)nl.item(i);
						Element titleData = (Element)entry.getElementsByTagName("title").item(0);
						Element linkData = (Element)entry.getElementsByTagName("link").item(0);
						Element dateData = (Element)entry.getElementsByTagName("pubDate").item(0);
						// The factory is not namespace-aware by default, so "dc:creator" is
						// matched as the literal tag name.
						Element sourceData = (Element)entry.getElementsByTagName("dc:creator").item(0);
						Element contentData = (Element)entry.getElementsByTagName("description").item(0);

						media= entry.getElementsByTagName("enclosure");
						
					    Element thumbData = (Element) media.item(0);
					    
					    // "NO" marks an item with no enclosure; an enclosure without a url
					    // attribute gives an empty string.
					    String thumbDataStr = "";
					    try {
					    	if(thumbData != null){
					    		thumbDataStr = thumbData.getAttribute("url");
					    	}else{
					    		thumbDataStr = "NO";
					    	}
				         	
				         } catch (Exception e) {
				         }
					    
						String titleDataStr = "";
						try {
				         	if(titleData != null){
				         		// An empty element has no first child; the resulting exception is
				         		// swallowed, so the string stays "".
				         		titleDataStr = titleData.getFirstChild().getNodeValue();
				         	}else{
				         		titleDataStr = "";
				         	}
				         	
				         } catch (Exception e) {
				         }
						
						
						String linkDataStr = "";
						try {
				         	if(linkData != null){
				         		linkDataStr = linkData.getFirstChild().getNodeValue();
				         	}else{
				         		linkDataStr = "";
				         	}
				         	
				         } catch (Exception e) {
				         }
				         
						String dateDataStr = "";
						try {
				         	if(dateData != null){
				         		dateDataStr = dateData.getFirstChild().getNodeValue();
				         	}else{
				         		dateDataStr = "";
				         	}
				         	
				         } catch (Exception e) {
				         }
					    // A pubDate of "Day, DD Mon YYYY HH:MM:SS +ZZZZ" becomes
					    // "DDMonYYYYHH:MM:SS": the text after ", " is cut at " +" and its spaces
					    // are removed. A date without ", " throws here, ending the parse; the
					    // calling task catches it, and the rows added so far stay in parsedItems.
					    String imsi_date = dateDataStr.split(", ")[1].split(" \\+")[0].replaceAll(" ", "");
						String change_date = ChangeMonth(imsi_date);
					    dateDataStr = change_date;
					    
						String contentDataStr = "";
						try {
				         	if(contentData != null){
				         		contentDataStr = contentData.getFirstChild().getNodeValue();
				         	}else{
				         		contentDataStr = "";
				         	}
				         	
				         } catch (Exception e) {
				         }
						
						String sourceDataStr = "";
						try {
				         	if(sourceData != null){
				                sourceDataStr = sourceData.getFirstChild().getNodeValue();
				            }else{
				                sourceDataStr = ""; 
				            }
				         	
				         } catch (Exception e) {
				         }
						
						
						if(title_yn == 0){

							firstImage = thumbDataStr;
							firstTitle = titleDataStr;
							firstSource = sourceDataStr +"  "+dateDataStr;
							firstLink = linkDataStr;
							firstDate = dateDataStr;
							// Only a thumbnail longer than one character and not "NO" makes this
							// item the featured first row.
							if((firstImage != null && firstImage.length() > 1) && !firstImage.equals("NO")){
								
								title_yn = 1;
								
								aryGeneral.add(new ListViewItem01(firstSource, firstTitle, firstLink, firstImage, firstDate));
								parsedItems.add(new ListItemNewsSports(intLinstIcon, firstSource, firstTitle, firstLink, firstImage + "|" +0, firstDate, intListButton));	
							}
						
						}else{
							aryGeneral.add(new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr));
							parsedItems.add(new ListItemNewsSports(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr + "|" +1, dateDataStr, intListButton));
						}
			         	
					}
										
				}
		}
		conn.disconnect();
	}
		
	}
	/**
	 * Replaces the first English month abbreviation found with its two-digit number, so
	 * "DDMonYYYYHH:MM:SS" becomes "DDMMYYYYHH:MM:SS". Positions 4-8, 2-4, 0-2 and 8-13 then give
	 * "YYYY-MM-DD HH:MM". This assumes a two-digit day and a recognised month.
	 */
	private String ChangeMonth(String rec_mon){
		
		if(rec_mon.contains("Jan")){
			rec_mon = rec_mon.replace("Jan", "01");
		}else if(rec_mon.contains("Feb")){
			rec_mon = rec_mon.replace("Feb", "02");
		}else if(rec_mon.contains("Mar")){
			rec_mon = rec_mon.replace("Mar", "03");
		}else if(rec_mon.contains("Apr")){
			rec_mon = rec_mon.replace("Apr", "04");
		}else if(rec_mon.contains("May")){
			rec_mon = rec_mon.replace("May", "05");
		}else if(rec_mon.contains("Jun")){
			rec_mon = rec_mon.replace("Jun", "06");
		}else if(rec_mon.contains("Jul")){
			rec_mon = rec_mon.replace("Jul", "07");
		}else if(rec_mon.contains("Aug")){
			rec_mon = rec_mon.replace("Aug", "08");
		}else if(rec_mon.contains("Sep")){
			rec_mon = rec_mon.replace("Sep", "09");
		}else if(rec_mon.contains("Oct")){
			rec_mon = rec_mon.replace("Oct", "10");
		}else if(rec_mon.contains("Nov")){
			rec_mon = rec_mon.replaceAll("Nov", "11");
		}else if(rec_mon.contains("Dec")){
			rec_mon = rec_mon.replace("Dec", "12");
		}

		return rec_mon.substring(4,8)+"-"+rec_mon.substring(2,4)+"-"+rec_mon.substring(0,2)+" "+rec_mon.substring(8,13);
	}

      /**
       * Asks for confirmation before finishing the host activity; the negative button only closes
       * the dialog.
       */
      public void onBackPressed()
      {
    	  
        Log.d("check", "초기화면 백키..1");

          AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
          ad.setTitle("종료하시겠습니까?");
          ad.setPositiveButton("확인", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {

          		   getActivity().finish();
              }
          });
          ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
          }
          });
          ad.show();
      }
	
    
      /**
       * true shows the keyboard for et with SHOW_IMPLICIT. false hides it using et's window
       * token.
       */
      public void softKeyBoardControl(EditText et,Boolean b){

          if(b){
              InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

              imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT); //키보드 보이기.
          } else{
              InputMethodManager mgr = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

              mgr.hideSoftInputFromWindow(et.getWindowToken(), 0); //키보드 숨기기.
          }
      }

	  /**
	   * "ON" or "OFF" as read back in onCreateView; decides whether the live status thread starts.
	   */
	  String netStatus;

	  public static int kakao_name = 0;
	  
	  /**
	   * Pull-to-refresh worker: it reparses, waits one second, then reattaches la and ends the
	   * refresh animation. A failed load, like an interrupt during the wait, is only printed.
	   */
	  private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		  	
	      /**
	       * Runs the same parse as GetXmlAsync and then holds the refresh animation for one more
	       * second.
	       */
	      @Override
	      protected String[] doInBackground(Void... params) {
	    	  try {
	    		  threadProcessing();
	              Thread.sleep(1000);
	          } catch (Exception e) {
	        	  e.printStackTrace();
	          }
	          return null;
	      }

	      @Override
	      protected void onPostExecute(String[] result) {
				
				// Rebinds handler to the UI thread, reattaches la and copies parsedItems into the
				// adapter's list before the refresh animation is ended.
				handler = new Handler();
	    		Log.d("check", "onPostExecute-GetDataTask");
	    		Log.d("check", "add_cnt: " + add_cnt);
	    		lv.setAdapter(la);
	    		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				
	    		Log.d("check", "onPostExecute-GetDataTask");
	    		updateGUI();
				
	          ((PullToRefreshListView) lv).onRefreshComplete();

	          super.onPostExecute(result);
	      }
	  }

	  /**
	   * Reset to 0 by a "new" parse and otherwise only logged.
	   */
	  int add_cnt;

	int row_cnt;
		
		String return_status2 = ""; 
		 
			int issue_time = 0;
			// 경기 현황 문자열(return_status2)을 파싱해 전광판과 중계 버튼을 설정
			final Handler handler4 = new Handler() {
			    // When return_status2 contains "YES", entries 1..n of its '|' split are games of
			    // at least eleven comma-separated fields; entry 0 is skipped. Field 2 is the
			    // state, and "경기전" picks the short pre-game form; other states show fields 4 and 6
			    // around a dash. Fields 9 and 10 feed logo_real, and field 8 of the first game is
			    // the initial link. Otherwise a single no-games entry is shown.
			    @Override
			    public void handleMessage(Message msg) {
			    	
			    	ISSUEurl = "http://m.sports.media.daum.net/m/sports/schedule/kbo/?date=20171030&nav=day";

			    	String tYear = V.getDate(plusMinus).substring(0, 4);
			    	String tMonth = V.getDate(plusMinus).substring(4, 6);
			    	String tDay = V.getDate(plusMinus).substring(6, 8);
			    	
			    	String radioDate = tYear+"."+tMonth+"."+tDay;
			    	
			    	Log.e("check", "return_status2: "+return_status2);
			    	
						LinearLayout line_web = (LinearLayout)v.findViewById(R.id.line_web);
				            if (return_status2.contains("YES")) {
			                    
				            	String imsi_all2[] = return_status2.split("\\|");
				            	
				            	issue_length = imsi_all2.length;
				            	String logo_real = "";
				            	for(int si = 1 ; si < imsi_all2.length ; si++){
				            		
				            		String imsi_all22[] = imsi_all2[si].split("\\,");
				            		
				            		if(imsi_all22[2].contains("경기전")){

				            			// status_real is a field and is appended to, so each game
				            			// adds one '|'-terminated ticker entry after whatever it
				            			// already held.
				            			status_real+= " ❏ "+imsi_all22[3]+" "+imsi_all22[0]+" "+imsi_all22[5]+" ["+imsi_all22[2]+"] |";
				            		
				            		}else{
				            			status_real+= " ❏ "+imsi_all22[3]+" "+imsi_all22[4]+" - "+imsi_all22[6]+" "+imsi_all22[5]+" ["+imsi_all22[2]+"] |" ;
				            		}
				            		

				                    logo_real += imsi_all22[9]+","+imsi_all22[10]+"|";
				           	            
				            	}
	                    
			                        
			            		Calendar c = Calendar.getInstance();

								String dayWeek = V.getWeek(c);

								String add_U = "";
								// Calendar.MONTH is zero-based, hence the +1: a MONTH of 2 prints
								// as 3월.
								add_U += String.format("%d월 %d일", c.get(Calendar.MONTH)+1, c.get(Calendar.DATE));
								add_U += "("+dayWeek+")";	
								
								// The date header is put in front, so entry 0 of the ticker is the
								// header and the games follow it.
								status_real = " ❏ "+"오늘의경기 "+add_U+"|"+status_real;
								
								final String return_status = status_real;
								final String return_logo = logo_real;
                        
				            	urlLink = imsi_all2[1].split("\\,")[8]; 
			                    line_web.setVisibility(View.VISIBLE);
								
			            		// The first run is immediate, then one every 3000 ms; each run
			            		// only posts to handler3 through Update, so the Timer thread never
			            		// touches views.
			            		second = new TimerTask() {
			            		    @Override
			            		    public void run() {
			            		    	Log.d("check", "Timer start");
			            		       Update(return_status, return_logo);
			            		        
			            		    }
			            		  };
			            		Timer timer = new Timer();
			            		

			            		timer.schedule(second, 0, 3000);
			            		
				            	liveLink.setText("실시간중계");
				            	liveLink.setOnClickListener(new View.OnClickListener() {
				        		    @Override
				        		    public void onClick(View v) {

				        	            Intent i = new Intent(Intent.ACTION_VIEW);
				        	      
				        	            Uri u = Uri.parse(urlLink);
				        	      
				        	            i.setData(u);
				        	   
			        	           startActivity(i);
				        		    }
				        		});
			                    
			            		
				            }else{
				            	
			            		// A single entry with an empty logo string keeps Update at index 0
			            		// and skips the link parsing, because it needs more than one
			            		// entry.
			            		status_real = "오늘은 경기가 없습니다^^|";
			            		Update(status_real, "");
			            			liveLink.setText("경기일정");
			            			liveLink.setOnClickListener(new View.OnClickListener() {
					        		    @Override
					        		    public void onClick(View v) {
					        		    	
					        		    }
					        		});
			            			// Both values are eight-digit year-month-day numbers, so
			            			// integer order matches calendar order; the link row stays
			            			// hidden before Value.open_date.
			            			int date = Integer.parseInt(V.getDate(0));
			            			
			            			if(date < Integer.parseInt(Value.open_date)){
			            				line_web.setVisibility(View.GONE);
			            			}else{
					                    line_web.setVisibility(View.VISIBLE);
			            			}
			            								            		
				            }
			    	
			     }  
		  
			};
			
			 private int[] to = new int[] { android.R.id.text1 };
			   
			int page_cnt = 0;
			
			 /**
			  * Ticker text built by handler4 and split on '|' by Update.
			  */
			 String status_real = "";
			 int issue_length = 0;
			 String urlLink;
			 
					/**
					 * Day offset passed to V.getDate for the scoreboard date; this class never
					 * changes it from 0.
					 */
					int plusMinus = 0;

				
}
