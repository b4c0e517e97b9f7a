/*
 * A fragment that fetches a baseball news RSS search for the team code in gubun, parses the items
 * into list rows and shows them in a pull-to-refresh list, with a randomly chosen Facebook or
 * AdMob banner above it. The work starts in onCreateView, which builds the adapter over aryItem
 * and runs GetXmlAsync. A pull gesture runs GetDataTask instead. Both tasks call threadProcessing
 * on a worker thread, where DomParser fills parsedItems. updateGUI then copies parsedItems into
 * aryItem on the UI thread, so the adapter's list is only changed there.
 */
package com.jalsavio.android.baseballmaster;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalsavio.android.item.AddressItem;
import com.markupartist.android.widget.PullToRefreshListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.htmlparser.jericho.Source;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Shared state is split between instance fields and static fields such as gubun, aryGeneral and
 * intListButton, so the last fragment to fetch decides their values for every instance.
 */
public class ListViewNews extends SherlockFragment {
	View v;
	String webUrl;
	public static ClipboardManager clipboard;
	private String HTMLStr;
	private ListView addressListView;
	LinearLayout adContainer;
	private static final String ADMOB_NATIVE_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	LinearLayout nativeContainer;
	/**
	 * Bound to the main looper, so runnables posted from the worker thread run on the UI thread;
	 * the tasks' onPostExecute later replaces it with a handler made on that same thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper()), mHandler;
	
	/**
	 * Backing list handed to the adapter la; only updateGUI changes it, by replacing its whole
	 * contents.
	 */
	ArrayList<ListItemNews> aryItem = new ArrayList<ListItemNews>();
	// DomParser 는 이 목록을 채우고, 어댑터의 aryItem 에는 UI 스레드에서만 옮긴다
	ArrayList<ListItemNews> parsedItems = new ArrayList<ListItemNews>();
	ListAdapterNews la;
	int page = 1,row_cnt, add_cnt;
	static EditText et;
	public static Context context;
	String url,yyyymm, yyyymm1, yyyymm2, total_cnt;
	ProgressDialog dialog, dialog2;
	ArrayList<String> arraylist;
	TextView txtTotal;
	Button btnLoadMore, btnHome;
	public static int kakao_name;
	boolean existSearchResult;
	static String gubun;
	public static int DIALOG_KAKAO = 9, DIALOG_FACEBOOK = 10;

	public static ProgressBar progressbar;
	public static String strAppVer, strAppId;
	public static PackageManager pm;
	/**
	 * Static, so it outlives this fragment and holds the items of the most recent fetch made by
	 * any instance.
	 */
	static ArrayList<ListViewItem01> aryGeneral = new ArrayList<ListViewItem01>();
	static String strTitle = "";
	ImageView searchImage;
	static int intBackground = R.drawable.back_for_waiting; //카카오톡 바탕사진
	static int intLinstIcon = R.drawable.icon01_list_icon;  //리스트뷰의 이미지
	static int intListButton = R.drawable.icon01_list_button;  //리스트뷰의 이미지
	private SimpleAdapter adapter2;
	static int searchItem = 0;
	static String sch_sel = "2";

	public static Button share = null;
	public static Dialog msgDialog = null;
	public static EditText edit = null;
	private List<AddressItem> addressItems;
	private LinearLayout mSearchBar;
	private Button mSearchButton;
	private int searchCnt;
	private GetXmlAsync getXmlAsync;
	private Source source;
	private String newAdd;
	private String sendResult = "";
	ListView lv;
	
	Button kakao_btn = null;
	Button facebook_btn = null;
	Button share_btn = null;
	private InputMethodManager imm;
	private int[] to = { android.R.id.text1 };
	private boolean isToggle = false; // 눌린 버튼을 관리하는 변수
	int page_cnt = 0;
	AdView adView;
	AdView adView2;
	com.facebook.ads.AdView adViewF;

	public ListViewNews() {
	}
	
	/**
	 * Stores the team code in the static gubun and in Value.web_move; a fragment built with the
	 * no-argument constructor keeps whatever code was set before, and DomParser uses "2" when none
	 * is set.
	 */
	public ListViewNews(String gubunReceive) {
		this.gubun = gubunReceive;
		Value.web_move = gubunReceive;
	}

	@SuppressLint({ "ResourceAsColor", "NewApi" })
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {			
		v = inflater.inflate(R.layout.show_list_search_news, container, false);
		
		// Permits network access on the thread that sets this policy, which is the UI thread here.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitNetwork().build();
		StrictMode.setThreadPolicy(policy);

		progressbar = (ProgressBar) v.findViewById(R.id.show_list_search_progressbar);
		pm = getActivity().getPackageManager(); 
		strAppId = getActivity().getPackageName();
		
		try {
			strAppVer = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Base of the RSS search URL; DomParser appends the URL-encoded team query to it.
		url = "http://newssearch.naver.com/search.naver?where=rss&query=";	
		
		clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);

		Log.d("check", "여기-0");
		imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		
		// 애드몹 광고 표시
		adView = (AdView)v.findViewById(R.id.mainLayout);
		// The Facebook banner is added to banner_container at once, but it only becomes visible if
		// loadFacebookBanner is the branch chosen below.
		adViewF = new com.facebook.ads.AdView(getActivity(), "YOUR_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		adContainer = (LinearLayout) v.findViewById(R.id.banner_container);
		adContainer.addView(adViewF);

		// 스크린 사이즈 확인
		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		// The ratio is only logged here and does not affect the layout.
		double disHW = ListViewNews.getDisplay(metrics);
		Log.e("check","disHW: " + disHW);
		
			nativeContainer = (LinearLayout) v.findViewById(R.id.adView); 
			int totalLine = 2;
			// Math.random() is below 1, so multiplying by 2 and truncating gives 0 or 1, an even
			// split between the two banners.
			final int randomNum = (int)(Math.random() * totalLine);
			Log.e("check","randomNum: " + randomNum);

			Log.e("check","ListViewNews3-randomNum: " + randomNum);
			
				// 절반 확률로 페이스북 배너, 나머지는 구글 배너
				if(randomNum == 0){	
					loadFacebookBanner("YOUR_PLACEMENT_ID");
				}
				else {
					getGoogleBanner2();
				}
			
		lv = (ListView) v.findViewById(R.id.show_list_search);

		Log.d("check", "여기-1");
		btnLoadMore = new Button(getActivity());
		btnLoadMore.setText("검색결과 더보기");
		btnLoadMore.setVisibility(Button.GONE);
		
		txtTotal = new TextView(getActivity());
		txtTotal.setTextSize(14);
		String strColor = "#B10B4D";
		txtTotal.setTextColor(Color.parseColor(strColor));
		
		// ListView용 어댑터 생성
		la = new ListAdapterNews(getActivity(), R.layout.show_list_cell_subtitle_news, aryItem);
		
		// A value of "new" makes DomParser drop the earlier rows before adding this fetch; nothing
		// in this class changes it afterwards.
		newAdd = "new";
		page = 1;
		
		/* --- 풀 이벤트 --- */
		((PullToRefreshListView) lv)
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// A new task is needed for each pull because an AsyncTask instance can run
						// only once.
						new GetDataTask().execute();
					}
				});

		// Runs the first fetch; its onPostExecute attaches the adapter to the list.
		getXmlAsync = new GetXmlAsync();
		getXmlAsync.execute();
		
		Log.d("check", "여기-2");
		// 리턴값을 반드시 View 객체로 만들어주어야 한다.
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Returns height divided by width, rounded to two decimals; for example, 1920 / 1080 gives
	 * 1.777..., which becomes 178 after Math.round on 177.78, and 1.78 after the division.
	 */
	public static double getDisplay (DisplayMetrics metrics) {
		double width = metrics.widthPixels;
		double height = metrics.heightPixels;
		Log.e("check","width: " + width);
		Log.e("check","height: " + height);
		
		double imsi_hw = height / width;
		Log.e("check","imsi_hw: " + imsi_hw);
		double b = Math.round(imsi_hw*100) / 100.0; 
		return b;
	}
	
	// 전면광고 표시하기
	private void showInterStitial() {

		/* 토스트 추가. 광고 뜨기 전까지 있는 시간을 채워주기 위해 */
		Toast.makeText(getActivity(), "기사를 불러오고 있습니다.\n잠시 기다려주세요", Toast.LENGTH_LONG).show();
		// Math.random() times 4, truncated, gives 0 to 3, so the Google interstitial is picked in
		// one case out of four.
		final int totalLine2 = 4; //총라인수
		final int randomNum2 = (int)(Math.random() * totalLine2);
		Log.e("check","randomNum: " + randomNum2);		

		// The two-second delay gives the toast time to show; in the other three cases nothing is
		// shown if the Facebook ad has not loaded.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// 4분의 1 확률로 구글 광고, 나머지는 로드된 경우 페이스북 광고
				if(randomNum2 == 0){
					MainActivity2.interstitialAd.show();
				}
				else if(MainActivity2.interstitialAdF.isAdLoaded()){
					MainActivity2.interstitialAdF.show();
				}
			}
		}, 2000);

	}	

	/**
	 * Posted to handler by threadProcessing so that the change to the adapter's list happens on
	 * the UI thread.
	 */
	private Runnable doUpdateGUI = new Runnable() {
		public void run() {
			Log.d("check", "doUpdateGUI..1");
			updateGUI();
		}
	};

	/**
	 * Because this replaces aryItem rather than appending to it, calling it both from the posted
	 * runnable and from onPostExecute still shows each row once.
	 */
	private void updateGUI() {
		Log.d("check", "updateGUI");
		/* 데이타가 세팅되었음을 Adapter에 알림 */
		aryItem.clear();
		aryItem.addAll(parsedItems);
		la.notifyDataSetChanged();
	}

	// 뉴스를 파싱한 뒤 UI 갱신을 요청
	private void threadProcessing(){
		// Parsing fills parsedItems off the UI thread; aryItem takes them only through handler.
		parsedItems = new ArrayList<ListItemNews>(aryItem);
		DomParser(url, newAdd);
		// Runs after DomParser returns, whether or not it added anything.
		handler.post(doUpdateGUI);
	}

	/**
	 * Adds one to the given count, saves the result as "search_cnt2" in the private "User"
	 * preferences and returns it; for example, 4 is stored and returned as 5.
	 */
	public int cntSet(int cnt) {
		SharedPreferences settings = getActivity().getSharedPreferences(
				"User", getActivity().MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		cnt = cnt + 1;
		prefEditor.putInt("search_cnt2", cnt);
		prefEditor.commit();
		return cnt;
	}

	/**
	 * Builds the query from the team code, downloads the RSS with a 10-second connect timeout and
	 * turns each item element into a row in parsedItems and an entry in aryGeneral; on any failed
	 * step it returns without touching the rows.
	 */
	private void DomParser(String addr, String newAdd) {
		URL newUrl = null;

		// A missing or empty code falls back to "2", which also keeps the Integer.parseInt of
		// gubun below from failing on an unset value.
		if(gubun == null || gubun.equals("")){
			gubun = "2";
		}
		
		String tmpStr = "";
		if(gubun.equals("2")){
			tmpStr = "프로야구 타이거즈";
		}
		else if(gubun.equals("3")){
			tmpStr = "프로야구 자이언츠";
		}
		else if(gubun.equals("4")){
			tmpStr = "프로야구 트윈스";
		}
		else if(gubun.equals("5")){
			tmpStr = "프로야구 베어스";
		}
		else if(gubun.equals("6")){
			tmpStr = "프로야구 이글스";
		}
		else if(gubun.equals("7")){
			tmpStr = "프로야구 라이온스";
		}
		else if(gubun.equals("8")){
			tmpStr = "프로야구 히어로즈";
		}
		else if(gubun.equals("9")){
			tmpStr = "프로야구 와이번스";
		}
		else if(gubun.equals("10")){
			tmpStr = "프로야구 다이노스";
		}
		else if(gubun.equals("11")){
			tmpStr = "프로야구 위즈";
		}

		try {
			// UTF-8 percent-encoding turns the Korean text into URL-safe bytes, and the space
			// becomes "+".
			tmpStr = URLEncoder.encode(tmpStr, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

			String str = addr + tmpStr;
			Log.e("check", "addr: " + str);
			
			try {
				newUrl = new URL(str);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			HttpURLConnection conn = null;
			try {
				// openConnection does not contact the server yet; the request is sent by
				// getResponseCode below.
				conn = (HttpURLConnection) newUrl.openConnection();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);

				int responseCode = 0;
				try {
					responseCode = conn.getResponseCode();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				// Any other status, including the 0 left when getResponseCode throws, skips
				// parsing, so parsedItems keeps the copy made in threadProcessing.
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = null;
					try {
						in = conn.getInputStream();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

					DocumentBuilderFactory dbf = DocumentBuilderFactory
							.newInstance();
					// 외부 엔티티 처리 차단
					try {
						// External general and parameter entities are turned off and entity
						// references are not expanded, so the feed cannot make the parser load
						// other resources.
						dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
						dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (ParserConfigurationException e) {
						e.printStackTrace();
					}
					dbf.setExpandEntityReferences(false);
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

					// The document stays null when parsing threw; returning here leaves the
					// earlier rows in place.
					if(dom == null) {
						conn.disconnect();
						return;
					}
					Element docEle = dom.getDocumentElement();
					
					// aryGeneral always ends up holding only the latest fetch, while the rows are
					// reset only for "new"; any other newAdd value appends this fetch after the
					// earlier rows.
					if(newAdd.equals("new")){
						aryGeneral.clear();						
						parsedItems.clear();
						// add_cnt is only reset here and only logged elsewhere.
						add_cnt = 0;												
					}
					else{
						aryGeneral.clear();
					}
					
					NodeList nl = docEle.getElementsByTagName("item");
					
					Log.e("check", "nl.getLength: " + nl.getLength());					
					
					// Items are added in document order, so the rows follow the order of the feed.
					if (nl != null && nl.getLength() > 0) {
						for (int i = 0; i < nl.getLength(); i++) {	
						Element entry = (Element) nl.item(i);
	
						Element titleData = (Element) entry.getElementsByTagName("title").item(0);
						Element linkData = (Element) entry.getElementsByTagName("link").item(0);
						Element dateData = (Element) entry.getElementsByTagName("pubDate").item(0);
						Element sourceData = (Element) entry.getElementsByTagName("author").item(0);
						Element contentData = (Element) entry.getElementsByTagName("description").item(0);
						
				        // The tag name includes the media prefix, so this matches elements whose
				        // qualified name is exactly "media:thumbnail".
				        NodeList media = entry.getElementsByTagName("media:thumbnail");	
				        Element thumbData = (Element) media.item(0);
						String thumbDataStr;
						
						// "NO" marks a row without a thumbnail for the classes that read the item.
						if(thumbData != null){
							thumbDataStr = thumbData.getAttribute("url"); 
						}
						else{
							thumbDataStr = "NO";
						}
						Log.e("check", "thumbDataStr: " + thumbDataStr);
						
						// An element with no child node throws from
						// getFirstChild().getNodeValue(); the empty catch keeps the starting
						// value, so a missing or empty field becomes an empty string instead of
						// stopping the loop.
						String titleDataStr = "";
	
						try {
							if (titleData != null) {
								titleDataStr = titleData.getFirstChild().getNodeValue();
							} else {
								titleDataStr = "";
							}
							
						} catch (Exception e) {
						}
	
						String linkDataStr = "";
						try {
							if (linkData != null) {
								linkDataStr = linkData.getFirstChild()
										.getNodeValue();
							} else {
								linkDataStr = "";
							}
						} catch (Exception e) {
						}
	
						String dateDataStr = "";
						try {
							if (dateData != null) {
								dateDataStr = dateData.getFirstChild()
										.getNodeValue();
							} else {
								dateDataStr = "";
							}
						} catch (Exception e) {
						}
	
						/* 날자 데이타 처리 */
						dateDataStr = dateDataStr.replaceAll(" +0900", "");
						SimpleDateFormat formatter_one = new SimpleDateFormat(
								"EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
						// The feed's time and the output "yyyy.MM.dd HH:mm" both use the 24-hour
						// field. A date that does not parse is shown as it came.
						SimpleDateFormat formatter_two = new SimpleDateFormat(
								"yyyy.MM.dd HH:mm");
						String inString = dateDataStr;
						ParsePosition pos = new ParsePosition(0);
						// Parsing with a ParsePosition stops at the end of the pattern and ignores
						// any trailing text; for example "Tue, 05 Mar 2024 18:30:00" becomes
						// "2024.03.05 18:30".
						Date frmTime = formatter_one.parse(inString, pos);
						String outString = frmTime == null ? inString : formatter_two.format(frmTime);
						dateDataStr = outString;
						Log.e("check", "dateDataStr: "+ dateDataStr);
	
						String contentDataStr = "";
						try {
							if (contentData != null) {
								contentDataStr = contentData.getFirstChild().getNodeValue();
							}
						} catch (Exception e) {
						}
	
						String sourceDataStr = "";
						try {
							if (sourceData != null) {
								sourceDataStr = sourceData.getFirstChild()
										.getNodeValue();
							} else {
								sourceDataStr = "";
							}
						} catch (Exception e) {
						}
						
						// The numeric team code doubles as the button value stored in each row; a
						// code that is not a number throws here, and the exception is caught by
						// the calling task's catch.
						intListButton = Integer.parseInt(gubun);
						
						/* 파싱된 뉴스의 정보를 ArrayList에 담는다. */
						ListViewItem01 d = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
						// aryGeneral gets a plain record of the same five strings, while
						// parsedItems gets the display row with the icon and the button value.
						aryGeneral.add(d);
						
						parsedItems.add(new ListItemNews(intLinstIcon, sourceDataStr,
								titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));										
							}
					}					
				}
				// Reached only after a non-null connection, whether or not the status was OK.
				conn.disconnect();
		}
	}

	/**
	 * Used for the first load only; unlike GetDataTask, it makes the list visible before attaching
	 * the adapter.
	 */
	class GetXmlAsync extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d("check", "onPreExecute-1");
			Log.d("check", "onPreExecute-1-2");
		}

		protected Void doInBackground(String... aurl) {
			try {
				// The half-second pause runs before the fetch, so the first rows appear at least
				// this long after the fragment is created.
				Thread.sleep(500);
				Log.d("check", "doInBackground-1");
				threadProcessing();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onProgressUpdate(Void... progress) {	
		}

		protected void onPostExecute(Void unused) {
			Log.d("check", "onPostExecute-1");
			Log.d("check", "onPostExecute-2");
			lv.setVisibility(ListView.VISIBLE);		
			Log.d("check", "onPostExecute-3");
			// Created in onPostExecute, so it is bound to the UI thread, like the handler it
			// replaces.
			handler = new Handler(); 
			Log.d("check", "onPostExecute-4");
			Log.d("check", "add_cnt: "+add_cnt);
			
			// Attaching the adapter here, after the fetch, keeps the list empty until the first
			// result exists.
			lv.setAdapter(la);
			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE); // CHOICE_MODE_SINGLE 하나만 선택가능
			Log.d("check", "onPostExecute-5");
			// Also covers the case where threadProcessing threw before posting doUpdateGUI.
			updateGUI();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	// 초기화면 backPress
	public void onBackPressed() {	
		Log.d("check", "초기화면 백키..1");
		// This is an ordinary method and not an override, so the back key only reaches it if
		// something else calls it; confirming finishes the hosting activity.
		new AlertDialog.Builder(getActivity()).setTitle("종료하시겠습니까?")
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						getActivity().finish();
					}
				}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,	int which) {}
				}).show();
	}
   
   /**
    * Shows the AdMob view and hides both other ad containers, so only one banner is visible at a
    * time.
    */
   private void getGoogleBanner2(){		
			adView.setVisibility(View.VISIBLE);		
			nativeContainer.setVisibility(View.GONE);
			adContainer.setVisibility(View.GONE);
			
	   // This local lookup shadows the field but finds the same R.id.mainLayout view.
	   AdView adView = (AdView)v.findViewById(R.id.mainLayout);
	   // The emulator and the listed device are registered as test devices, so requests from them
	   // get test ads.
	   AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
	   adView.loadAd(adRequest);
		}   
   			
	/**
	 * Shows the Facebook container and hides the others, then starts the load; the listener
	 * switches to the AdMob banner if the load reports an error.
	 */
	private void loadFacebookBanner(String receiveID) {
      	adContainer.setVisibility(View.VISIBLE);		
		adView.setVisibility(View.GONE);
		nativeContainer.setVisibility(View.GONE);
		adViewF.loadAd();
        adViewF.setAdListener(new com.facebook.ads.AdListener() {
			
			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("check", "페이스북광고 Error: " + adError.getErrorMessage());	
				// The Facebook container stays visible but without an ad while the AdMob view is
				// shown.
				getGoogleBanner2();
			}			
			
			@Override
			public void onAdLoaded(Ad ad) {
				Log.e("check", "페이스북광고 로드성공");		
			}


			@Override
			public void onAdClicked(Ad ad) {
			}			

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
	}		
	
	//키보드 컨트롤
	public void softKeyBoardControl(EditText et, Boolean b){
			// True asks for the soft keyboard on the given field; false hides it using the field's
			// window token.
			if (b)
				((InputMethodManager)getActivity().getSystemService("input_method")).showSoftInput(et,InputMethodManager.SHOW_IMPLICIT);
			else {
				InputMethodManager mgr = (InputMethodManager)getActivity().getSystemService("input_method");
				mgr.hideSoftInputFromWindow(et.getWindowToken(),0);
			}
	}
	
	/* GetDataTask */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		/**
		 * The fetch runs first and the one-second sleep follows it, so the refresh indicator stays
		 * up at least that long after the data is ready.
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
			// 풀투리프레쉬 갱신 처리
			handler = new Handler(); 
			Log.d("check", "onPostExecute-GetDataTask");
			Log.d("check", "add_cnt: "+add_cnt);
			
			lv.setAdapter(la);
			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE); // CHOICE_MODE_SINGLE 하나만 선택가능
			
			Log.d("check", "onPostExecute-GetDataTask");
			updateGUI();
			((PullToRefreshListView) lv).onRefreshComplete();
			// onRefreshComplete above hides the pull-to-refresh header only after the rows have
			// been copied into the adapter.
			super.onPostExecute(result);
		}
	}
	
}
