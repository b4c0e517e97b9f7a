/*
 * Scrapes a mobile sports news listing page with the Jericho parser and shows the articles in a
 * pull-to-refresh ListView, with a banner ad picked at random. onCreateView wires the views and
 * starts GetXmlAsync. Its background step, like GetDataTask's on pull-to-refresh, goes through
 * threadProcessing into HTMLParsing4_Sports. The "load more" button calls the same parser directly
 * on the UI thread after incrementing page. Parsers fill parsedItems, which starts as a copy of
 * aryItem, and updateGUI copies the result into aryItem, the adapter's list. newAdd decides
 * whether a parse clears first ("new") or appends ("add"), and url, page, source and add_cnt are
 * shared mutable state between these steps.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalsavio.android.item.AddressItem;
import com.markupartist.android.widget.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

/**
 * Fragment whose views, parse state and tasks all live on the instance, while several view
 * references and settings are static and so are shared by every instance.
 */
public class ListViewNewsENT extends SherlockFragment {

	/**
	 * Filled in onCreateView from the hosting activity; strAppVer keeps its previous value if the
	 * package lookup throws.
	 */
	public static PackageManager pm = null;
	public static String strAppId;
	public static String strAppVer;
	
	public static  ClipboardManager clipboard;
	
	public static final String ADMOB_NATIVE_UNIT_ID2 				= "YOUR_ADMOB_NATIVE_UNIT_ID"; // 네이티브 광고 ID
	
	/**
	 * Each instance keeps its own list. A "new" parse clears it.
	 */
	ArrayList<ListViewItem02> aryGeneral = new ArrayList<ListViewItem02>();
	
	/**
	 * Backing list handed to the adapter; updateGUI is the only place that changes its contents,
	 * which keeps adapter notifications in step with the data.
	 */
	ArrayList<ListItemNewsENT> aryItem = new ArrayList<ListItemNewsENT>();
	// 파서는 이 목록을 채우고, 어댑터의 aryItem 에는 UI 스레드에서만 옮긴다
	ArrayList<ListItemNewsENT> parsedItems = new ArrayList<ListItemNewsENT>();
	/**
	 * Built once in onCreateView over aryItem and attached to the list in both tasks'
	 * onPostExecute.
	 */
	ListAdapterNewsENT la;
	static String strTitle = "";

	View v;
	ProgressDialog dialog;
	ProgressDialog dialog2;
	String webUrl;
	
	LinearLayout nativeContainer;
	Handler handler = new Handler(Looper.getMainLooper());
	public static Context context;
	
	/**
	 * Number of entries in aryGeneral after the last parse; GetXmlAsync shows a "no results" toast
	 * when it is below 1.
	 */
	int add_cnt;
	
	/**
	 * Page number appended to the listing URL: reset to 1 on pull-to-refresh and incremented by
	 * the load-more button.
	 */
	int page =1;
	ListView lv;
	String yyyymm, yyyymm1, yyyymm2;
	private String sendResult = "";
	static int intBackground = R.drawable.back_for_waiting;
	static int intLinstIcon = R.drawable.icon01_list_icon;
	static int intListButton = R.drawable.icon01_list_button;

	static int searchItem = 0;

	private InputMethodManager imm;
	static String sch_sel = "2";

	static EditText et;

	private ProgressHUD mProgressHud;
	
	private List<AddressItem> addressItems;
	ArrayList<String> arraylist;
	private ListView addressListView;
	
	private GetXmlAsync getXmlAsync;
	AdView adView;
	com.facebook.ads.AdView adViewF;
	LinearLayout adContainer;
	
	private int[] to = { android.R.id.text1 };

	private SimpleAdapter adapter2;

	private boolean isToggle = false;
	
	private LinearLayout mSearchBar;

	private Button mSearchButton;

	/**
	 * Counter read from the "User" preferences key search_cnt2 and bumped through cntSet on each
	 * load-more click; it is passed to the parsers as sCnt.
	 */
	private int searchCnt;

	ImageView searchImage; // 검색버튼 이미지

	public static Button share = null; // 공유버튼

	boolean existSearchResult;

	int page_cnt = 0;

	private String HTMLStr;

	// 첫번째 리스트 받아오기
	String url;	
	/**
	 * Parse mode: "new" makes a parser clear aryGeneral, parsedItems and add_cnt before adding
	 * rows; "add" appends to them.
	 */
	private String newAdd;

	// 대문 이미지 가져오기 위해서 필요함
	String firstTitle;
	/**
	 * Title, source, image and link of the lead article, read by handler2 to fill the header
	 * views.
	 */
	String firstSource;
	String firstImage;
	String firstLink;
	String firstSource2;

	public static ImageView topImage; // 첫번째 이미지
	public static TextView topTitle; // 소주제 내용
	public static TextView topSource; // 소주제 내용
	Button btnHome, btnLoadMore;
	TextView txtTotal;

	public static EditText edit = null;

	String total_cnt;

	int row_cnt;

	// 카카오 다이얼로그 관련 MSG_DIALOG 값을 9로놓음..
	public static int DIALOG_KAKAO = 9;
	public static int DIALOG_FACEBOOK = 10;
	
	// 공유하기 다이얼로그 관련..
	public static Dialog msgDialog = null;

	public static int kakao_name;

	// 버튼 관련
	Button kakao_btn = null;
	Button facebook_btn = null;
	Button share_btn = null;

	 /**
	  * Handler bound to the thread that creates the fragment; on any message it fetches the detail
	  * page for firstLink unless firstImage is "NO", then copies firstTitle and firstSource into
	  * the header. firstImage must be non-null before a message arrives because equals is called
	  * on it.
	  */
	 final Handler handler2 = new Handler() {
	        public void handleMessage(Message msg) {
	        	if(!firstImage.equals("NO")){
	        		HTMLParsingHead(searchCnt, firstLink);	
	        	} 
	        	
	        	topTitle.setText(firstTitle);
	        	topSource.setText(firstSource);
	        }
	    };
	
	// 프래그먼트에 들어가는 파라미터값 (인스턴스마다, 다시 만들어질 때는 arguments 에서)
	String gubun;

	// 프래그먼트는 생성자 함수를 반드시 만들도록 하자.
	@SuppressWarnings("unused")
	public ListViewNewsENT() {}
	
	// gubun 구분하기
	  public ListViewNewsENT(String gubunReceive){
	  	// Keeping the code in the arguments bundle as well lets onCreateView read it back after
	  	// the system recreates the fragment through the empty constructor.
	  	gubun = gubunReceive;
	  	Bundle args = new Bundle();
	  	args.putString("gubun", gubunReceive);
	  	setArguments(args);
	  }
	

	@SuppressWarnings("deprecation")
	@SuppressLint({ "ResourceAsColor", "NewApi" })
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		v = inflater.inflate(R.layout.show_list_search_news3, container, false);
		// The fragment must have arguments containing "gubun", so it has to be created with the
		// one-argument constructor; with the empty constructor alone getArguments returns null
		// here.
		gubun = getArguments().getString("gubun");

		// Permits network access on this thread, which the load-more listener relies on because it
		// downloads and parses the page inside onClick.
		StrictMode.ThreadPolicy policy2 = new StrictMode.ThreadPolicy.Builder()
				.permitNetwork().build();
		StrictMode.setThreadPolicy(policy2);

		progressbar = (ProgressBar) v.findViewById(R.id.show_list_search_progressbar);

        pm = getActivity().getPackageManager();

        // 현재 패키지 명 구해오기
        strAppId = getActivity().getPackageName();

        try {
            strAppVer = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

		// 스포츠뉴스
        url = "https://m.sports.naver.com/kbaseball/index.nhn?type=latest&page=";
        clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
		
		Log.d("check", "url-ENT: " + url);

		imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		// 네이티브 애드온
		adView = (AdView)v.findViewById(R.id.mainLayout);
		nativeContainer = (LinearLayout) v.findViewById(R.id.adView);

		// A 50dp-high Facebook banner is created and placed in banner_container up front, so
		// loadFacebookBanner only has to reveal and load it.
		adViewF = new com.facebook.ads.AdView(getActivity(), "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		adContainer = (LinearLayout) v.findViewById(R.id.banner_container);
		adContainer.addView(adViewF);
		
		// getDisplay reads the static context set in onCreate, which runs before onCreateView.
		double disHW = ListViewNewsENT.getDisplay();
		Log.e("check", "disHW: " + disHW);
		// 50% 확률로 페이스북 또는 구글 배너광고가 표출..
		int totalLine = 2;
		// Math.random is in [0,1), so multiplying by 2 and truncating gives 0 or 1 with equal
		// odds: 0 loads the Facebook banner, 1 the Google one.
		int randomNum = (int) (Math.random() * totalLine);
		Log.e("check", "ListViewNews3-randomNum: " + randomNum);
        if(randomNum ==0){
        	loadFacebookBanner("YOUR_FACEBOOK_PLACEMENT_ID");
        } else {	
        	getGoogleBanner2();
        }

		// ~여기까지 네이티브 에드온
		topImage = (ImageView) v.findViewById(R.id.imageView1); // 첫번째 이미지
		topTitle = (TextView) v.findViewById(R.id.top_title_view);
		topSource = (TextView) v.findViewById(R.id.top_title_view2);

		lv = (ListView) v.findViewById(R.id.show_list_search);
		Log.d("check", "여기-1");

		// 버튼 만들기(데이터를 추가로 읽기위해서)---

		btnLoadMore = new Button(getActivity());
		btnLoadMore.setText("검색결과 더보기");
		btnLoadMore.setVisibility(View.VISIBLE);
		// The footer is added before any adapter is set, since older platform versions reject
		// footers added after setAdapter.
		lv.addFooterView(btnLoadMore);

		// 버튼 글씨체, 색상 지정하기
		btnLoadMore.setTextSize(16);
		btnLoadMore.setTextColor(Color.parseColor("#000000"));
		btnLoadMore.setText("검색결과 더보기");

		txtTotal = new TextView(getActivity());
		txtTotal.setTextSize(14);
		String strColor = "#B10B4D";
		txtTotal.setTextColor(Color.parseColor(strColor));

		// 3. 리스트뷰 어댑터 만들기
		la = new ListAdapterNewsENT(getActivity(), R.layout.show_list_cell_subtitle_news2, aryItem);

		// Initial state for the first GetXmlAsync parse: page 1 in "new" mode.
		newAdd = "new";
		page = 1;
        ((PullToRefreshListView) lv).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @SuppressWarnings("deprecation")
			@Override
            public void onRefresh() {
            	// A refresh starts over at page 1 and replaces the list instead of appending.
            	page = 1;
            	newAdd = "new";
              
                new GetDataTask().execute();
            }
	    });			
        
        btnLoadMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				url = "https://m.sports.naver.com/kbaseball/index.nhn?type=latest&page=";
				
				// Reads the stored counter and saves it plus one; with nothing stored the default
				// 1 becomes 2.
				SharedPreferences settings = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
				searchCnt = settings.getInt("search_cnt2", 1);
				
				searchCnt = cntSet(searchCnt);
				
				newAdd = "add";
				page++;

				// 프로그래스 다이얼로그 실행하기
				mProgressHud = ProgressHUD.show(getActivity(),
						"Loading...", true, true, null);
                
				// Starting from a copy of what is shown means "add" mode appends the next page
				// after the rows already in the list.
				parsedItems = new ArrayList<ListItemNewsENT>(aryItem);
				// Runs the download and parse on the UI thread; HTMLParsing4_Sports cancels the
				// HUD shown just above at its end, before updateGUI publishes the result.
				HTMLParsing4_Sports(searchCnt, "add");
                
				updateGUI();				
			}

		});

		// 스레드 시작
		getXmlAsync = new GetXmlAsync();
		getXmlAsync.execute();

		Log.d("check", "여기-2");

		return v;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored statically because the static getDisplay has no instance to read it from.
		context = this.getActivity().getBaseContext();
	}
	
	// 화면의 높이/넓이 비율을 소수점 둘째자리까지 구함-----------------------------
	public static double getDisplay(){
		DisplayMetrics metrics = context.getResources().getDisplayMetrics(); 

		double width = metrics.widthPixels; 
		double height = metrics.heightPixels;

		Log.e("check", "width: "+ width);
		Log.e("check", "height: "+ height);

		// Height over width rounded to two decimals: for 1920 by 1080 the ratio is 1.7777…, times
		// 100 rounds to 178, divided by 100 gives 1.78.
		double imsi_hw = height/width;

		Log.e("check", "imsi_hw: "+ imsi_hw);
		double b = Math.round(imsi_hw*100);
		b = b/100;
		return b;
	}		

	/**
	 * Clears and refills the same list object the adapter holds, rather than reassigning it, so
	 * the adapter sees the new rows; callers run it on the UI thread.
	 */
	private void updateGUI() {
		Log.d("check", "updateGUI");
		aryItem.clear();
		aryItem.addAll(parsedItems);
		la.notifyDataSetChanged();

	}

	/**
	 * Wraps updateGUI so it can be posted to a Handler.
	 */
	private Runnable doUpdateGUI = new Runnable() {
		public void run() {
			Log.d("check", "doUpdateGUI..1");
			updateGUI();
		}
	};

	/**
	 * Background entry point for both tasks: snapshot the visible rows into parsedItems, then
	 * parse the current page in the current mode.
	 */
	private void threadProcessing() {
		parsedItems = new ArrayList<ListItemNewsENT>(aryItem);
		HTMLParsing4_Sports(searchCnt, newAdd);
	}

	/**
	 * Increments the counter, persists it with a synchronous commit and returns it, for example 4
	 * becomes 5 in both the preference and the result.
	 */
	public int cntSet(int cnt) {
		SharedPreferences settings = getActivity().getSharedPreferences("User", getActivity().MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();	

		cnt = cnt + 1;
		prefEditor.putInt("search_cnt2", cnt);
		prefEditor.commit();
		
		return cnt;
	}
	
	/**
	 * Parses whatever page url currently points to, reading rows from a "news_lst" layout into
	 * aryGeneral and parsedItems in the same way HTMLParsing4_Sports does.
	 */
	private void HTMLParsing4(int sCnt, String newAdd) {

		URL nURL = null;

		try {
			nURL = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		HTMLStr = null;
		InputStream html = null;

		try {
			html = nURL.openStream();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			source = new Source(new InputStreamReader(html, "UTF-8"));
			html.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Log.d("check", "newAdd: " + newAdd);

		// Only "new" mode clears; in "add" mode aryGeneral keeps growing across pages, so add_cnt
		// becomes a running total.
		if (newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
			add_cnt = 0;
		}

		// 기사이미지와 텍스트정보를 가져옴
		List<Element> box_g = source.getAllElementsByClass("news_lst").get(1).getAllElements("li");

		Log.e("check", "box_g-count:" + box_g.size());

			// Walks each li under the second element of class news_lst; get(1) requires the page
			// to hold at least two such elements.
			for (int j = 0; j < box_g.size(); j++) {

				String news_title; // 기사제목
				String news_thumb; // 기사이미지
				String news_link; // 기사링크
				String news_source; // 언론사
				String news_time; // 기사발생시간

				news_link = box_g.get(j).getAllElements("a").get(0).getAttributeValue("href"); // 기사링크
				Log.d("check", "news_link:" + news_link);
				// The thumbnail check is a plain substring test on the row's raw content; rows
				// without "<img width" get the literal "NO".
				if (box_g.get(j).getContent().toString().contains("<img width")) {
					news_thumb = box_g.get(j).getAllElements("img").get(0).getAttributeValue("data-src"); // 기사이미지
				} else {
					news_thumb = "NO";
				}

				Log.d("check", "news_thumb:" + news_thumb);
				
				// 언론사, 기사시간
				List<Element> news_l = box_g.get(j).getAllElementsByClass("tit_area");
				
				// Rows without a tit_area block are dropped, but only after their link and
				// thumbnail were read; j still advances, so if row 0 is dropped no item gets the
				// "|0" marker.
				if (news_l == null || news_l.size() == 0) {
					continue;
				}
				
				news_title = news_l.get(0).getAllElementsByClass("tx").get(0).getContent().toString();
				
				// Removes opening and closing tags with optional attributes: "<b>Hi</b>" becomes
				// "Hi". Entities are replaced afterwards, so "&lt;b&gt;" ends up as "[b]" rather
				// than being removed.
				news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");									
				news_title = news_title.replaceAll("&quot;", "`");
				news_title = news_title.replaceAll("&#39;", " ");
				news_title = news_title.replaceAll("&#34;", " ");
				news_title = news_title.replaceAll("&#039;", " ");
				news_title = news_title.replaceAll("&lt;", "[");
				news_title = news_title.replaceAll("&gt;", "]");
				news_title = news_title.replaceAll("&#8216;", " ");
				news_title = news_title.replaceAll("&#8217;", " ");
				news_title = news_title.replaceAll("&apos;", " ");				

				// Time and press name have their tags stripped with the same pattern as the title,
				// but no entity replacement.
				news_time = news_l.get(0).getAllElementsByClass("time").get(0).getContent().toString();
				news_time = news_time.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");

				news_source = news_l.get(0).getAllElementsByClass("press").get(0).getContent().toString();
				news_source = news_source.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");

				Log.e("check", "news_title:" + news_title);
				Log.e("check", "news_time:" + news_time);
				Log.e("check", "news_source:" + news_source);

				String linkDataStr = news_link;
				String titleDataStr = news_title;
				String sourceDataStr = news_source;
				String thumbDataStr = news_thumb; // 기사이미지
				String timeDataStr = news_time;	
				// HTML뉴스 버전
				ListViewItem02 d3 = new ListViewItem02(sourceDataStr,
						titleDataStr, linkDataStr, thumbDataStr, timeDataStr);

				// aryGeneral mirrors parsedItems row for row, without the icon, button or position
				// marker.
				aryGeneral.add(d3); // 데이타를 저장하는 배열

				// 3. 리스트뷰에 들어갈 아이템객체 만들기
				if (j == 0) {
					// The thumbnail field carries a position marker after a pipe: the first row of
					// the page gets "|0", the rest "|1", so a row without an image becomes "NO|0"
					// or "NO|1".
					parsedItems.add(new ListItemNewsENT(intLinstIcon, sourceDataStr, titleDataStr,
							linkDataStr, thumbDataStr+"|0", timeDataStr, intListButton));				
				} else {
					parsedItems.add(new ListItemNewsENT(intLinstIcon, sourceDataStr, titleDataStr,
							linkDataStr, thumbDataStr+"|1", timeDataStr, intListButton));
				}

			}

		Log.d("check", "HTMLParsing4-끝");
		// For two pages of 20 rows in "add" mode this becomes 40, because aryGeneral was not
		// cleared between them.
		add_cnt = aryGeneral.size();
		Log.d("check", "add_cnt: " + add_cnt);

	} 

    private void HTMLParsingHead(int sCnt, String newsLink){
    	
		URL nURL = null;		
		
		// newsLink is appended to the host as is, so it is expected to be a path starting with
		// "/".
		String urlDetail = "http://m.entertain.naver.com" + newsLink;

		Log.d("check", "HTMLParsingHead-url: " + urlDetail);

		try {
			nURL = new URL(urlDetail);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}

		HTMLStr = null;
		InputStream html = null;

		try {
			html = nURL.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {
			source = new Source(new InputStreamReader(html,"UTF-8"));
			html.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		List<Element> box_g1 = null;
		List<Element> box_g = null;
				
		box_g1 = source.getAllElementsByClass("nbd_a");
		
		 // With no nbd_a element nothing is assigned and firstImage keeps its earlier value.
		 if(box_g1.size() == 0){
		       box_g = null;	         			
			} else {
				box_g = box_g1.get(0).getAllElements("img");

				if(box_g!=null){
					Log.d("check", "box_g.size(): " + box_g.size());

					// Each image overwrites firstImage, so the last img inside the first nbd_a
					// block wins; with three images the third one's src is kept.
					for (int k=0; k<box_g.size(); k++){
						String news_image;
						news_image = box_g.get(k).getAttributeValue("src");
						firstImage = news_image;
						Log.d("check", "news_image: "+ news_image);
						
					}				
				}
	        
			}
		   
        Log.d("check", "HTMLParsingHead-끝");
        
    }
    
    /**
     * Downloads an article detail page and shows its first landscape image in topImage.
     */
    private void HTMLParsingHeadSports(int sCnt, String newsLink){
    	
		URL nURL = null;		
		
	    String urlDetail = "http://m.sports.naver.com/home" + newsLink;

		// Code "7" reads the detail page under the /home path; every other code uses the site
		// root.
		if(gubun.equals("7")){
			 urlDetail = "http://m.sports.naver.com/home" + newsLink;
		} else {
			 urlDetail = "http://m.sports.naver.com" + newsLink;
		}

		Log.d("check", "HTMLParsingHead-url: " + urlDetail);

		try {
			nURL = new URL(urlDetail);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}

		HTMLStr = null;
		InputStream html = null;

		try {
			html = nURL.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {
			source = new Source(new InputStreamReader(html,"UTF-8"));
			html.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		List<Element> box_g = null;
				
	    box_g = source.getAllElementsByClass("main_article");

	    
		Log.d("check", "HTMLParsingHeadSports-box_g.size(): " + box_g.size());

		// Stops at the first main_article whose first img has a src longer than one character;
		// that element must contain at least one img, because get(0) is called without a size
		// check.
		for (int i = 0; i < box_g.size(); i++) {

			List<Element> box_g2 = box_g.get(i).getAllElements("img");

			String news_image = box_g2.get(0).getAttributeValue("src");
			
			if(news_image == null || news_image.length() <=1){
				Log.d("check", "news_image: " + news_image);
			} else {
				// 이미지의 높이, 넓이 구해오기...그래서 세로이미지는 스킵하자..	
				Log.d("check", "HTMLParsingHeadSports-news_image: " + news_image);
				Bitmap imsiImage = getRemoteImage(news_image);
 								
				// The bitmap is decoded with inSampleSize 100, so these are scaled-down sizes;
				// their ratio is still enough to tell portrait from landscape.
				int width = imsiImage.getWidth();
				int height = imsiImage.getHeight();
				
				Log.d("check", "HTMLParsingHeadSports-width:" + width);
				Log.d("check", "HTMLParsingHeadSports-height:" + height);
	        					
				// Only landscape images are shown: 640 by 360 is loaded into topImage, while 360
				// by 640 and a square image are skipped, and the loop ends in both cases.
				if(!(width <= height)){
			    	// 이미지 주소를 이용해서 이미지를 출력함
					Picasso.with(context).load(news_image)
								.into(topImage);
				}	
				break;
			}
		}				
        Log.d("check", "HTMLParsingHead-끝");
        
    }    
    
	/**
	 * Fetches one listing page for the category in gubun and turns each "newslst_item" element
	 * into a row. It closes mProgressHud at the end, so a HUD must already exist: GetXmlAsync
	 * shows one in onPreExecute, and the load-more listener shows one before calling.
	 */
	private void HTMLParsing4_Sports(int sCnt, String newAdd) {
		
		URL nURL = null;

		// 스포츠뉴스
		if(gubun.equals("7")){
			// Each known code selects one category's latest-news listing; codes 7 and 71 select
			// the same listing.
			url = "https://m.sports.naver.com/kbaseball/index.nhn?type=latest&page=";
        } else if(gubun.equals("71")){
        	url = "https://m.sports.naver.com/kbaseball/index.nhn?type=latest&page=";
        } else if(gubun.equals("72")){
        	url = "https://m.sports.naver.com/wbaseball/index.nhn?type=latest&page=";
        } else if(gubun.equals("73")){
        	url = "https://m.sports.naver.com/kfootball/index.nhn?type=latest&page=";
        } else if(gubun.equals("74")){
        	url = "https://m.sports.naver.com/wfootball/index.nhn?type=latest&page=";
        } else if(gubun.equals("75")){
        	url = "https://m.sports.naver.com/basketball/index.nhn?type=latest&page=";
        } else if(gubun.equals("76")){
        	url = "https://m.sports.naver.com/volleyball/index.nhn?type=latest&page=";
        } else if(gubun.equals("77")){
        	url = "https://m.sports.naver.com/golf/index.nhn?type=latest&page=";
        } else if(gubun.equals("78")){
        	url = "https://m.sports.naver.com/general/index.nhn?type=latest&page=";
        } else if(gubun.equals("79")){
        	url = "https://m.sports.naver.com/esports/index.nhn?type=latest&page=";
        }
		
		// For a known code url is rebuilt from the base string first, so page 3 gives "...&page=3"
		// and the number never piles up.
		url = url + page;
		
		Log.e("check", "HTMLParsing4_Sports-url: " + url);
		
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
		}

		try {
			source = new Source(new InputStreamReader(html, "UTF-8"));
			html.close();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		Log.d("check", "newAdd: " + newAdd);

		if (newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
			add_cnt = 0;
		}

		// 새로운 버전의 스포츠 뉴스--------------------------------
		   List<Element> tli   = source.getAllElementsByClass("newslst_item");
		   
		   List<Element> spans = null;
		   
		   Log.d("check", "check-1...");
		   
		   // Each listing item gives one row in aryGeneral and one in parsedItems, and the first
		   // item gets the "|0" marker.
		   for (int l = 0; l < tli.size(); l++) {
			   
			   String news_title; // 기사제목   
			   String news_thumb; // 기사이미지   
			   String news_time;  // 기사시간   
			   String news_link; // 기사링크 
			   String news_source; //출처
			   
			   Log.d("check", "check-2...");

			   news_link = tli.get(l).getAllElements("a").get(0).getAttributeValue("href");
			   
		       Log.d("check", "HTMLParsingHeadSports-news_link:" + news_link);
		       
			   // When the item has an image, the lazy-load attribute of the first img in the
			   // "thumb" block is preferred if that block mentions it, otherwise the first img's
			   // src is used; an item with "<img src" must therefore contain a thumb element.
			   if (tli.get(l).getContent().toString().contains("<img src")) {
				   
				   List<Element> thumb_l = tli.get(l).getAllElementsByClass("thumb");
				   
				   if(thumb_l.get(0).getContent().toString().contains("lazy-src")){
					   news_thumb = thumb_l.get(0).getAllElements("img").get(0).getAttributeValue("lazy-src");
				   } else {
					   news_thumb = tli.get(l).getAllElements("img").get(0).getAttributeValue("src"); // 기사이미지
				   }					   
			   } else {
				   news_thumb = "NO";
			   }
			
			  Log.e("check", "news_thumb:" + news_thumb);

			   spans = tli.get(l).getAllElementsByClass("title");
			   
			   // Title tags are not stripped here. Entities are mapped instead: &quot; becomes a
			   // backtick, &lt;/&gt; become brackets, and the others become spaces.
			   news_title = spans.get(0).getContent().toString();		   
			   news_title = news_title.replaceAll("&quot;", "`");
			   news_title = news_title.replaceAll("&#34;", " ");
			   news_title = news_title.replaceAll("&#39;", " ");
			   news_title = news_title.replaceAll("&#039;", " ");
			   news_title = news_title.replaceAll("&lt;", "[");
			   news_title = news_title.replaceAll("&gt;", "]");
			   news_title = news_title.replaceAll("&#8216;", " ");
			   news_title = news_title.replaceAll("&#8217;", " ");

			   Log.e("check", "news_title: " + news_title);
			   
				// The time has its tags stripped, while the provider text below is taken with any
				// inner markup left in place.
				news_time = tli.get(l).getAllElementsByClass("time").get(0).getContent().toString();
				news_time = news_time.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
				
				news_source = tli.get(l).getAllElementsByClass("provider").get(0).getContent().toString();
				Log.d("check", "HTMLParsing4_Sports-news_source: " + news_source);
			    
				String linkDataStr = news_link;
				String titleDataStr = news_title;
				String sourceDataStr = news_source;
				String thumbDataStr = news_thumb; // 기사이미지
				String timeDataStr = news_time;	
				// HTML뉴스 버전
				ListViewItem02 d5 = new ListViewItem02(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, timeDataStr);
				
				aryGeneral.add(d5); // 데이타를 저장하는 배열
				
				if (l == 0) {
					parsedItems.add(new ListItemNewsENT(intLinstIcon, sourceDataStr, titleDataStr,
							linkDataStr, thumbDataStr+"|0", timeDataStr, intListButton));				
				} else {
					parsedItems.add(new ListItemNewsENT(intLinstIcon, sourceDataStr, titleDataStr,
							linkDataStr, thumbDataStr+"|1", timeDataStr, intListButton));
				}
		   }

		Log.d("check", "HTMLParsing4-끝");
		
		// In "add" mode this counts rows from every page loaded since the last "new" parse.
		add_cnt = aryGeneral.size();
		Log.d("check", "add_cnt: " + add_cnt);

		// 프로그래스 다이얼로그 닫기
		mProgressHud.cancel();
	} 

	/**
	 * Downloads an image and decodes it downsampled; BitmapFactory rounds inSampleSize 100 down to
	 * 64, so a 1280 by 720 image decodes at about 20 by 11. RGB_565 uses two bytes per pixel.
	 */
	public static Bitmap getRemoteImage(String imageUrl) {
		Bitmap bm = null;
		BufferedInputStream bis = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inSampleSize = 100;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;

		try {
			URL imageURL = new URL(imageUrl);
			HttpURLConnection conn = (HttpURLConnection) imageURL
					.openConnection();
			bis = new BufferedInputStream(conn.getInputStream(), 1024);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// If opening the connection threw, bis is still null and decodeStream returns null, so
		// callers get null instead of an exception.
		bm = BitmapFactory.decodeStream(bis);

		return bm;
	}
	
 /**
  * Fragment has no back-press callback of its own, so the framework does not call this; it asks
  * for confirmation and finishes the host activity on "확인", while "취소" only dismisses the dialog.
  */
 public void onBackPressed() {
	 Log.d("check", "초기화면 백키..1");

		new AlertDialog.Builder(getActivity()).setTitle("종료하시겠습니까?")
		.setPositiveButton("확인", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				getActivity().finish();
				
			}
		}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).show();
	 
    }

// 구글 배너광고 로드
private void getGoogleBanner2() {
	
	// Looks the view up again on each call and loads a request on which the emulator and the
	// listed device are registered as test devices.
	AdView adView = (AdView)v.findViewById(R.id.mainLayout);
	AdRequest adRequest = new AdRequest.Builder()
    	   .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    	   .addTestDevice("TEST_DEVICE_ID")
    	   .build();
	
	adView.loadAd(adRequest);
	
}

/**
 * Shows the Facebook banner container and hides the Google banner and the native ad container
 * before loading the Facebook ad.
 */
private void loadFacebookBanner(String receiveID){
	
	adContainer.setVisibility(View.VISIBLE);
	adView.setVisibility(View.GONE);
	nativeContainer.setVisibility(View.GONE);
	
	adViewF.loadAd();
	
	adViewF.setAdListener(new com.facebook.ads.AdListener() {
	    @Override
	    public void onError(Ad ad, AdError adError) {
	        // Ad error callback: 구글 배너로 대체
	    	Log.e("check", "페이스북광고 Error: " + adError.getErrorMessage());
	    	// On a Facebook load error the Google banner request is issued instead.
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
	});
}

 /**
  * Shows the soft keyboard for et when b is true, and hides it using et's window token when b is
  * false.
  */
 public void softKeyBoardControl(EditText et, Boolean b) {

		if (b) {// 키보드 보이게 하는 부분
			InputMethodManager controlManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			controlManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
		} else {// 키보드 숨기는 부분
			InputMethodManager mgr = (InputMethodManager) ListViewNewsENT.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(et.getWindowToken(), 0);
		}

	}

	
	// 새로고침을 위해서...
	ProgressBar progressbar;
	/**
	 * Holds the most recently fetched page; each parse method replaces it and reads it back right
	 * away.
	 */
	private Source source;
	 
    /**
     * Pull-to-refresh task: parses in the background, then attaches the adapter, publishes the
     * rows and ends the refresh animation.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            // Any exception in the parse is only printed, so onPostExecute still publishes the
            // rows added before it was thrown.
            try {            		
                threadProcessing();            	
                // Keeps the refresh indicator up for at least a second beyond the parse time.
                Thread.sleep(1000);
            } catch (Exception e) {
            	e.printStackTrace();
            } 
            	
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
        	// onPostExecute runs on the UI thread, so the new Handler is bound to the main looper.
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
     
// async 처리 부분------

    class GetXmlAsync extends AsyncTask<String, Void, Void> {
    	
    	@Override
    	protected void onPreExecute(){
    		super.onPreExecute();    		
    		Log.d("check", "onPreExecute-1");
    		
            Log.d("check", "onPreExecute-1-2");
    		// 프로그래스 다이얼로그 실행하기
    		mProgressHud = ProgressHUD.show(getActivity(), "Loading...", true, true, null);
    		
    	}
    	
    	@Override
		protected Void doInBackground(String... aurl) {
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
    	protected void onProgressUpdate(Void... progress) {

    	}

    	@Override
    	protected void onPostExecute(Void unused) {

    		// Cancelling here also closes the HUD when the parse threw before reaching its own
    		// cancel call.
    		Log.d("check", "onPostExecute-1");
			
    		Log.d("check", "onPostExecute-2");
    		
	    	// 프로그래스 다이얼로그 닫기
    		mProgressHud.cancel();
    		
    		lv.setVisibility(View.VISIBLE);

    		Log.d("check", "onPostExecute-3");
    		
    		handler = new Handler(); 
    		
    		Log.d("check", "onPostExecute-4");
    		
    		Log.d("check", "add_cnt: " + add_cnt);
    		Log.d("check", "gubun: " + gubun);
    		
    		// A page with no "newslst_item" elements leaves add_cnt at 0 after a "new" parse, so
    		// the toast appears.
    		if(add_cnt<1){
    			Toast.makeText(ListViewNewsENT.this.getActivity(), " 검색정보가 없습니다", Toast.LENGTH_LONG).show();			
    		}

    		lv.setAdapter(la);
    		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    		
			Log.d("check", "onPostExecute-5");

    		// The adapter is attached before the rows are published, so the list shows the parsed
    		// page as soon as the task ends.
    		updateGUI();
    		
    	}

    	@Override
    	protected void onCancelled() {
    		super.onCancelled();
    	}
    }

}
