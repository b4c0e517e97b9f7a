/*
 * Shows a pull-to-refresh list of baseball news for one team, chosen by the gubun string passed to
 * the constructor; values "2" to "11" each map to a list address, a parser and a page size.
 * onCreateView picks the address, wires the load-more footer and the refresh listener, then starts
 * GetXmlAsync. On a worker thread, threadProcessing calls the matching HTMLParsing method, which
 * downloads the page, reads it with Jericho and appends rows to parsedItems and the static
 * aryGeneral. updateGUI then copies parsedItems into aryItem on the main thread. The fields page,
 * url, newAdd and add_cnt are shared between these steps, so each fetch must set them before the
 * task runs.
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

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalsavio.android.item.AddressItem;
import com.markupartist.android.widget.PullToRefreshListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

/**
 * A fragment that keeps its paging and parsing state in instance fields, and some of it in static
 * fields that every instance shares. Rows move from the HTML, to parsedItems on a worker thread,
 * to aryItem on the main thread.
 */
public class ListViewNews2 extends SherlockFragment {

	ProgressBar progressbar;
	ListView lv;
	public static Context context;
	ListAdapterNews2 la;
	static EditText et;
	/**
	 * Static, so every instance of this fragment shares one list. Each parser clears it on a "new"
	 * load and appends one ListViewItem01 per parsed row, in the same order as parsedItems.
	 */
	static ArrayList<ListViewItem01> aryGeneral = new ArrayList<ListViewItem01>();
	static String strTitle = "";
	static int intBackground = R.drawable.back_for_waiting; //백그라운드 이미지 설정
	static int intLinstIcon = R.drawable.icon01_list_icon; //목록 아이콘
	static int intListButton = R.drawable.icon01_list_button; //버튼 이미지
	static int searchItem= 0;
	static  String sch_sel = "2";
    View v;  
    Button btnHome; //홈버튼
    public static android.content.pm.PackageManager pm;
    public static String strAppId;
    public static String strAppVer;
    public static Button share = null;
    static public  Dialog msgDialog = null;
    public static EditText edit = null;
    public static int DIALOG_KAKAO = 9;
	public static int DIALOG_FACEBOOK = 10;
    public static int kakao_name;
	public static ClipboardManager clipboard;
	
	//url 변경하기 위한
	String gubun, url;
    /**
     * Backing list of the adapter la; updateGUI replaces its contents on the main thread, and
     * threadProcessing copies it as the starting point of the next parse.
     */
    ArrayList<ListItemNews2> aryItem = new ArrayList<ListItemNews2>();
    // 파서는 이 목록을 채우고, 어댑터의 aryItem 에는 UI 스레드에서만 옮긴다
    ArrayList<ListItemNews2> parsedItems = new ArrayList<ListItemNews2>();
	/**
	 * Page number appended to the list address; starts at 1, or 0 for gubun "10", where load-more
	 * adds 10 instead of 1.
	 */
	int page=1;
	/**
	 * Rows read by the most recent parser call. onPostExecute compares it with each team's full
	 * page size to decide whether the load-more footer stays.
	 */
	int add_cnt, row_cnt;
    private String sendResult = "";
    Button kakao_btn = null;
	Button facebook_btn = null;
	Button share_btn = null;

	AdView adView2;
	Button btnLoadMore;
	TextView txtTotal;
	ImageView searchImage;
	ProgressDialog dialog;
	ProgressDialog dialog2;
	ArrayList<String> arraylist;
	String webUrl;
	String yyyymm;
	String yyyymm1;
	String yyyymm2;

    private String HTMLStr;
    private Source source;
    private GetXmlAsync getXmlAsync;
    private SimpleAdapter adapter2;
    private int[] to = new int[] {android.R.id.text1};
    private List<AddressItem> addressItems;
    private ListView addressListView;
    private LinearLayout mSearchBar;
    private Button mSearchButton;
    private String newAdd;
    private boolean isToggle = false;
    /**
     * Bound to the main looper, so a Runnable posted from the worker thread runs on the UI thread.
     * onPostExecute later replaces it with a Handler made on the main thread, which also uses the
     * main looper.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private int searchCnt;	//검색카운트

    /**
     * Expected rows per page for the current team. It is reset with each address choice; the
     * footer check in onPostExecute uses its own literal numbers.
     */
    int page_cnt = 0;

    /**
     * Lets the worker thread hand the list refresh to the main thread through handler.post.
     */
    private Runnable doUpdateGUI = new Runnable() {
		public void run() {
			Log.d("check","doUpdateGUI..1");
			updateGUI();
		}
	};

    boolean existSearchResult;
    String total_cnt;
	/**
	 * With this constructor gubun stays null, and onCreateView replaces it with "1", a value no
	 * branch below matches; url then stays null and threadProcessing calls no parser.
	 */
	public ListViewNews2(){};
	/**
	 * gubun picks the team: "2" to "11" each select a list address, a parser and a page size in
	 * the chains below.
	 */
	public ListViewNews2(String gubunReceive) {

		//파라미터 받기
		gubun = gubunReceive;
    }

    /**
     * Inflates the layout, picks the address and page size for gubun, sets up ads, the footer
     * button and pull-to-refresh, then starts the first fetch. The view must be inflated first
     * because getGoogleBanner2 and every findViewById call read from v.
     */
    @SuppressLint({ "ResourceAsColor", "NewApi" })
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	v = inflater.inflate(R.layout.show_list_search_news, container, false);
    	
		// The policy built here only calls permitNetwork, so network access on the thread that
		// calls this, the main thread, is allowed under this policy.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
    	
    	progressbar = (ProgressBar) v.findViewById(R.id.show_list_search_progressbar);
    	
    	// Stores package facts in static fields. If getPackageInfo throws NameNotFoundException,
    	// strAppVer keeps its earlier value, which is null on the first run.
    	pm = getActivity().getPackageManager();
		strAppId = getActivity().getPackageName();
    	try {
			strAppVer = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
        // A missing or empty gubun becomes "1". None of the branches below handle "1", so page_cnt
        // stays 0 and url stays null.
        if(gubun == null || gubun.equals("")) {	
        	gubun = "1";	// 구분

        }

		//--------------------------------각 팀별 링크 전달---------------------------------
        
        if (gubun.equals("2")) {
        	// The page size here matches the number of rows expected from one full page; for
        	// example, gubun "2" expects 15 rows. The addresses for "2", "4" and "9" end without a
        	// page value, because their parsers append "&page=" and a search query. The others end
        	// with a page parameter that the parser fills by appending page.
        	page_cnt = 15;
        	url = "http://m.news.naver.com/search.nhn?searchType=newest";
        } else if (gubun.equals("3")) {
        	page_cnt = 10;

        	url = "http://www.giantsclub.com/m/?pcode=849&P=";
        } else if (gubun.equals("4")) {
        	page_cnt = 9;
        	url = "http://m.news.naver.com/search.nhn?searchType=newest";
        	
        } else if (gubun.equals("5")) {
        	page_cnt = 15;
        	url = "http://m.doosanbears.com/mobile/mobileNewsList.do?viewPage=";
        } else if (gubun.equals("6")) {
        	page_cnt = 10;

        	url = "http://www.hanwhaeagles.co.kr/html/eagles/intro/eagles_notice_list.asp?page=";
        } else if (gubun.equals("7")) {
        	page_cnt = 6;

        	url = "http://www.samsunglions.com/m/intro/intro02.asp?page=";
        } else if (gubun.equals("8")) {
        	page_cnt = 5;

        	url = "http://m.heroesbaseball.co.kr/story/news/list.do?cPage=";
        } else if (gubun.equals("9")) {
        	page_cnt = 8;

        	url = "http://m.news.naver.com/search.nhn?searchType=newest";
        } else if (gubun.equals("10")) {
        	page_cnt = 10;

        	url = "http://m.ncdinos.com/ncboard/storylist?&setMode=mobile&page=";
        } else if (gubun.equals("11")) {
        	page_cnt = 10;

        	url = "http://www.ktwiz.co.kr/sports/site/baseball/magazine/article.do?iPg=";
        }
    	
        
        // Clipboard and input manager are kept in fields for other callers; nothing else in this
        // class reads clipboard.
        clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        Log.d("check","여기-0");
    	//겟 키패드
        imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		//광고 추가
        adView2 = (AdView) v.findViewById(R.id.mainLayout);
		
				// Value.checkAD acts as a shared once-only flag: the first view created while it
				// is "N" loads and shows the banner and sets it to "Y", and any later view hides
				// its banner instead.
				if(Value.checkAD.equals("N")) {
					getGoogleBanner2();
					Value.checkAD = "Y";
					adView2.setVisibility(View.VISIBLE);
				} else {
					adView2.setVisibility(View.GONE);
				}
		//광고 끝
		
		lv = (ListView)v.findViewById(R.id.show_list_search);
		Log.d("check","여기-1");
		//더보기버튼 생성
		btnLoadMore = new Button(getActivity());
		// The footer button starts hidden. onPostExecute shows it after a full page, or removes it
		// from the list after a short page.
		btnLoadMore.setText("뉴스목록 더보기");
		btnLoadMore.setVisibility(View.GONE);
		
		//검색결과 수
		txtTotal =  new TextView(getActivity());
		txtTotal.setTextSize(14);
		txtTotal.setTextColor(Color.parseColor("#B10B4D"));
        // The adapter wraps aryItem itself, so changes that updateGUI makes to aryItem appear
        // after notifyDataSetChanged.
        la = new ListAdapterNews2(getActivity(),R.layout.show_list_cell_subtitle_news, aryItem);
        
        // The footer is added only here, so once onPostExecute removes it, the button stays off
        // this list until the view is created again.
        lv.addFooterView(btnLoadMore);
        

		
        // newAdd tells the parsers whether to clear the lists ("new") or append to them ("add" or
        // "old"). The first load clears.
        newAdd = "new";
		page = 1;
		if(gubun.equals("10")) page = 0; // NC 는 0부터 10씩 (offset)
        
		//let's add pull refresh
        ((PullToRefreshListView)lv).setOnRefreshListener( new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull starts GetDataTask, which resets to the first page and reloads from
				// scratch.
				new GetDataTask().execute();
			}
		});
		
        btnLoadMore.setOnClickListener(new View.OnClickListener(){
          @Override
          public void onClick(View v) {
        	  
        	  // Reads the stored search counter, with 1 as the default when none is saved yet.
        	  SharedPreferences settings = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
			    searchCnt = settings.getInt("search_cnt2", 1);
			    
			    // cntSet saves the counter plus one and returns it; on a first click with nothing
			    // stored, 1 becomes 2.
			    searchCnt = cntSet(searchCnt);
        	  // "add" makes the next parse keep the rows already shown and append the new page
        	  // below them.
        	  newAdd = "add";
        		
        		if(gubun.equals("2")) {
        			
        			//-----------------------------------------------
    			    //Naver
    				page_cnt = 15;
    				// The address is set again on every click because each parser appends to url;
    				// without the reset, page numbers would pile up, for example "...P=1" turning
    				// into "...P=12".
    				page++;
    				url = "http://m.news.naver.com/search.nhn?searchType=newest";
    				
        		} else if(gubun.equals("3")) {

    				page_cnt = 10;
    				page++;
    				url = "http://www.giantsclub.com/m/?pcode=849&P=";
        		} else if(gubun.equals("4")) {
        			
        			//-----------------------------------------------
    			    //LG
    				page_cnt = 9;
    				page++;
    				url = "http://m.news.naver.com/search.nhn?searchType=newest";

        		} else if(gubun.equals("5")) {
        			
        			//-----------------------------------------------
    			    //Doosan
    				page_cnt = 15;
    				page++;
    				url = "http://m.doosanbears.com/mobile/mobileNewsList.do?viewPage=";

        		} else if(gubun.equals("6")) {
        			
        			//-----------------------------------------------
    			    //Hanwha
    				page_cnt = 10;
    				page++;
    				url = "http://www.hanwhaeagles.co.kr/html/eagles/intro/eagles_notice_list.asp?page=";

        		} else if(gubun.equals("7")) {
        			
        			//-----------------------------------------------
    			    //samsung sub
    				page_cnt = 5;
    				page++;
    				url = "http://www.samsunglions.com/m/intro/intro02.asp?page=";
    				
        		} else if(gubun.equals("8")) {
        			
        			//-----------------------------------------------
    			    //nexen sub
    				page_cnt = 5;
    				page++;
    				url = "http://m.heroesbaseball.co.kr/story/news/list.do?cPage=";
    				
        		} else if(gubun.equals("9")) {
        			
        			//-----------------------------------------------
    			    //sk
    				page_cnt = 8;
    				page++;
    				url = "http://m.news.naver.com/search.nhn?searchType=newest";

        		} else if(gubun.equals("10")) {
        			
        			//-----------------------------------------------
    			    //nc
    				page_cnt = 10;
    				// This list pages by an offset of 10 rather than by 1. The first load and a pull
    				// refresh start it at 0, so later loads ask for 10, 20 and so on.
    				page += 10;
    				url = "http://m.ncdinos.com/ncboard/storylist?&setMode=mobile&page=";

        		} else if(gubun.equals("11")) {
        			
        			//-----------------------------------------------
    			    //kt
    				page_cnt = 10;
    				page++;
    				url = "http://www.ktwiz.co.kr/sports/site/baseball/magazine/article.do?iPg=";
    				
        		} 
        		
				// A new task object is made each time because an AsyncTask can be executed only
				// once.
				getXmlAsync = new GetXmlAsync();
				getXmlAsync.execute();
        		
				// This runs before the fetch finishes, so it only redraws the current aryItem; the
				// new rows arrive later through updateGUI.
				la.notifyDataSetChanged(); // 리스트 갱신
					
        		
          }
        });
		
        // First fetch, using the page and url chosen above with newAdd set to "new".
        getXmlAsync = new GetXmlAsync();
		getXmlAsync.execute();
		Log.d("check","여기-2");
        return v;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
    }
	
	/**
	 * Must run on the main thread because it changes the adapter's list. It replaces aryItem with
	 * everything parsed so far, so a "new" load shows only fresh rows while an "add" load shows
	 * the old rows followed by the new page.
	 */
	private void updateGUI() {
		Log.d("check","updateGUI");
		aryItem.clear();
		aryItem.addAll(parsedItems);
    	la.notifyDataSetChanged(); // 리스트 갱신
	}
	
	 /**
	  * Runs on a worker thread. It starts from a copy of the shown rows, lets the parser for gubun
	  * add to it (or clear it on "new"), then posts updateGUI to the main thread.
	  */
	 private void threadProcessing() {
		 	// A fresh copy, so parsing never changes aryItem, which the adapter may be reading on
		 	// the main thread.
		 	parsedItems = new ArrayList<ListItemNews2>(aryItem);
		 
	    	if(gubun.equals("2")) {
	    		//-----------------------------------------------
			    //naver
	    		HTMLParsingKia(searchCnt, newAdd);
	 
			    
    		} else if(gubun.equals("3")) {
	    		//-----------------------------------------------
			    //롯데
	    		HTMLParsingLotte(searchCnt, newAdd);
			    
			    
    		} else if(gubun.equals("4")) {
    			
	    		//-----------------------------------------------
			    //LG
	    		HTMLParsingLg(searchCnt, newAdd);
			    
			    
    		} else if(gubun.equals("5")) {
    			
    			//-----------------------------------------------
			    //doosan
	    		HTMLParsingDoosan(searchCnt, newAdd);

			    
    		} else if(gubun.equals("6")) {
    			
    			//-----------------------------------------------
			    //hanwha
	    		HTMLParsingHanwha(searchCnt, newAdd);

			    
    		} else if(gubun.equals("7")) {
    			
    			//-----------------------------------------------
			    //SAMSUNG SUB
	    		HTMLParsingSamsung(searchCnt, newAdd);

    			
    		} else if(gubun.equals("8")) {
    			
    			//-----------------------------------------------
			    //NEXEN SUB
	    		HTMLParsingNexen(searchCnt, newAdd);

			    
    		} else if(gubun.equals("9")) {
    			
    			//-----------------------------------------------
			    //SK
	    		HTMLParsingSk(searchCnt, newAdd);

			    
			    
    		} else if(gubun.equals("10")) {
    			
    			//-----------------------------------------------
			    //NC
	    		HTMLParsingNc(searchCnt, newAdd);

			    
    		} else if(gubun.equals("11")) {
    			
    			//-----------------------------------------------
			    //KT
	    		HTMLParsingKt(searchCnt, newAdd);

			    
    		}
	    	
	    	
	    	// handler is bound to the main looper, so the posted refresh runs on the main thread,
	    	// not on this worker thread.
	    	handler.post(doUpdateGUI);
    	} 
	 
		/**
		 * Adds one to cnt and stores the result under "search_cnt2" in the "User" preferences,
		 * then returns it; commit writes the value before returning.
		 */
		public int cntSet(int cnt) {
			
			SharedPreferences settings = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = settings.edit(); 
			
			cnt = cnt + 1 ;
			
			prefEditor.putInt("search_cnt2",cnt);
			prefEditor.commit();
			
			return cnt;
		}

		/**
		 * Shared parser for gubun "2". It builds a search address with the page and an encoded
		 * query, downloads it as UTF-8, and turns each "news_wrap" block into a row.
		 */
		private void HTMLParsingKia(int sCnt, String newAdd) {

			URL nURL = null; 
			//보내기 전에 utf로 변경
			String tmpStr = "프로야구 타이거즈";		//팀명
			try { 
				
				// URLEncoder turns spaces into '+' and other non-ASCII characters into percent
				// escapes, so the query can be placed in the address.
				tmpStr = URLEncoder.encode(tmpStr, "UTF-8"); 
			} catch (UnsupportedEncodingException e1) { 
				e1.printStackTrace(); 
			}
			
			// For page 2 this gives "...searchType=newest&page=2&searchQuery=" followed by the
			// encoded query. url keeps this suffix, so callers set it again before every parse.
			url += "&page="+page + "&searchQuery="+tmpStr;
			
			try { 
				nURL = new URL(url); 
			} catch (MalformedURLException e) { 
				e.printStackTrace(); 
			} 
			HTMLStr = null; 
			InputStream html = null; 

			try { 
				// openStream does an HTTP GET on this worker thread and blocks until the response
				// begins.
				html = nURL.openStream(); 
			} catch (IOException e) { 
				e.printStackTrace(); 
			} 
			try { 
				
				// Jericho reads the whole stream when the Source is built, so the stream can be
				// closed right after.
				source = new Source(new InputStreamReader(html, "UTF-8"));
				html.close();
			} catch (UnsupportedEncodingException e) { 
				e.printStackTrace(); 
			} catch (IOException e) { 
				e.printStackTrace(); 
			}
			
			Log.d("check","newAdd: "+newAdd);
			
			// A "new" load clears both lists before any row is added; "add" and "old" keep what is
			// there and append.
			if(newAdd.equals("new")) {
				aryGeneral.clear();
				parsedItems.clear();
			}
			
			// add_cnt is set to 0 before parsing, and set to the final count only after the loop
			// ends.
			add_cnt = 0;

				Log.e("check","기아-check-1...url:"+url);
				List<Element> box_g = source.getAllElementsByClass("news_wrap");
				Log.e("check","box_g.size() :"+box_g.size());

				int chk_cnt = 0;
				for(int j=0; j<box_g.size(); j++) {
					String news_thumb;
					// A block whose content has no "<img src" text gets the thumbnail marker "NO";
					// otherwise the src of its first img is used.
					if(!box_g.get(j).getContent().toString().contains("<img src"))		//썸네일 없을 때
						news_thumb="NO";
					else {
						List<Element> b_news = box_g.get(j).getAllElements("img");
						news_thumb = b_news.get(0).getAttributeValue("src");

					}
 
						
					List<Element> news_l = box_g.get(j).getAllElementsByClass("news_tit");

					// Blocks without a "news_tit" element are skipped and do not count toward
					// add_cnt.
					if(news_l == null || news_l.size() == 0)
						continue;
					
					String news_title = news_l.get(0).getContent().toString(); 
					// This strips simple open, close and self-closing tags, then maps a few
					// entities to plain characters. For example, "<b>A</b> &lt;B&gt;
					// &quot;C&quot;" becomes "A [B] `C`", and "&#39;" turns into a space.
					news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
					news_title = news_title.replaceAll("&quot;", "`");
					news_title = news_title.replaceAll("&#39;", " ");
					news_title = news_title.replaceAll("&lt;", "[");
					news_title = news_title.replaceAll("&gt;", "]");
					

					Log.e("check","기아-news_title:"+news_title);
					// The date comes from the "sub_txt" element inside the first "news_tit"
					// element, with tags removed; the source text comes from the second "news_tit"
					// element, so each block needs at least two.
					String news_date = news_l.get(0).getAllElementsByClass("sub_txt").get(0).getContent().toString();
					news_date = news_date.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
					String news_source = news_l.get(1).getAllElementsByClass("sub_txt").get(0).getContent().toString();

					Log.e("check","기아-news_date:"+news_date);

					// The first anchor's href in the block is used as the link unchanged.
					String news_link = box_g.get(j).getAllElements("a").get(0).getAttributeValue("href");
					 
							 
					Log.e("check","기아-news_link: "+news_link);

		            Log.d("check","check-2...");
		            String linkDataStr = news_link;
		            String titleDataStr = news_title;
		            String sourceDataStr = news_source;
		            String thumbDataStr = news_thumb;
		            String dateDataStr = news_date;

					// Each row's button value is the team number itself; for example, gubun "2"
					// gives 2.
					intListButton = Integer.parseInt(gubun);

		            // The same five fields go into both the static aryGeneral list and
		            // parsedItems, so the two lists hold matching rows in the same order.
		            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
		            aryGeneral.add(d2);
		            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

					chk_cnt++;
				}
				Log.d("check","HTMLParsing4-끝");

				// Only rows that reach the end of the loop are counted; skipped blocks are not.
				add_cnt = chk_cnt;

				Log.d("check","add_cnt: "+add_cnt);
				
		}

	/**
	 * Parser for gubun "3". It reads the "li" items of the first "mnews-list" element, builds the
	 * full link from each relative href, and uses "NO" as the thumbnail. The source field stays
	 * empty.
	 */
	private void HTMLParsingLotte(int sCnt, String newAdd) {
		
		URL nURL = null; 

		// The page number is appended to the address, so "...P=" becomes "...P=1" on the first
		// load.
		url += page; 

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
		
		
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		String news_source = "";

		// Only the first element with this class is used; its "li" children become the rows.
		List<Element> tbody = source.getAllElementsByClass("mnews-list");
		Element tbody2 = tbody.get(0);
		List<Element> ttr = tbody2.getAllElements("li");
		Log.d("check","check-롯데...");
		
		int chk_cnt = 0;
		for(int j=0; j<ttr.size(); j++) {
			String news_link = ttr.get(j).getAllElements("a").get(0).getAttributeValue("href");
			
			// Dropping "amp;" turns escaped "&amp;" separators into '&'. For example,
			// "?a=1&amp;b=2" becomes "?a=1&b=2". The href is relative, so the site prefix follows.
			news_link = news_link.replaceAll("amp;", "");
			news_link = "http://www.giantsclub.com/m/"+ news_link;
			Log.d("check","news_link: "+news_link);
			//썸네일
			String news_thumb = "NO";

			// The title is the content of the first strong element in the item.
			String news_title = ttr.get(j).getAllElements("strong").get(0).getContent().toString();


	          news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	          news_title = news_title.replaceAll("&quot;", "`");
	          news_title = news_title.replaceAll("&#39;", " ");
	          news_title = news_title.replaceAll("&lt;", "[");
	          news_title = news_title.replaceAll("&gt;", "]");
	          // Unlike most of the parsers, this one also removes "&nbsp;" from the title.
	          news_title = news_title.replaceAll("&nbsp;", "");
			
				
			//날짜
			String news_date = ttr.get(j).getAllElementsByClass("mnews-date").get(0).getContent().toString(); 
			
			Log.d("check","news_link: "+news_link);
			Log.d("check","news_thumb: "+news_thumb);
			Log.d("check","news_title: "+news_title);
			Log.d("check","news_date: "+news_date);
            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
		
		
	}

	/**
	 * Parser for gubun "4". It uses the same search address as gubun "2" with a different query,
	 * but reads "thmb" blocks whose "rgt_tex" part holds the title and a "source|date" line.
	 */
	private void HTMLParsingLg(int sCnt, String newAdd) {
		
		URL nURL = null; 

		//보내기 전에 utf로 변경
		String tmpStr = "프로야구 LG트윈스";		//팀명
		try { 
			
			tmpStr = URLEncoder.encode(tmpStr, "UTF-8"); 
		} catch (UnsupportedEncodingException e1) { 
			e1.printStackTrace(); 
		}
		
		url += "&page="+page + "&searchQuery="+tmpStr;
		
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
		
		
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		Log.e("check","LG-check-1...url:"+url);
		// Each "thmb" element is one candidate row; a block without "rgt_tex" is skipped.
		List<Element> box_g = source.getAllElementsByClass("thmb");
		Log.e("check","box_g.size() :"+box_g.size());
		
		int chk_cnt = 0;
		for(int j=0; j<box_g.size(); j++) {
			String news_thumb;
			if(!box_g.get(j).getContent().toString().contains("<img src"))		//썸네일 없을 때
				news_thumb="NO";
			else {
				List<Element> b_news = box_g.get(j).getAllElements("img");
				news_thumb = b_news.get(0).getAttributeValue("src");
 
			}
			
			List<Element> news_l = box_g.get(j).getAllElementsByClass("rgt_tex");
			
			if(news_l == null || news_l.size() == 0)
				continue;
			
			String news_title = news_l.get(0).getAllElementsByClass("tit").get(0).getContent().toString(); 
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			

			Log.e("check","LG-news_title:"+news_title);
			//날짜
			String news_date = news_l.get(0).getAllElementsByClass("from").get(0).getContent().toString(); 
			news_date = news_date.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");

			// The "from" text is split on '|'; for example, "Daily|2 hours ago" gives source
			// "Daily" and date "2 hours ago". Text without a '|' has no index 1.
			String[] imsi_time = news_date.split("\\|");	//날자 자세히...
			
			news_date = imsi_time[1];						//날자 자세히...
			
			String news_source = imsi_time[0];

			Log.e("check","LG-news_date:"+news_date);

			String news_link = box_g.get(j).getAllElements("a").get(0).getAttributeValue("href");
			 
					 
			Log.e("check","LG-news_link: "+news_link);

            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

			chk_cnt++;
		}
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
	}

	/**
	 * Parser for gubun "5". It reads the "li" items of the first "bears_news" element. The href
	 * holds a script call, so an id is taken from it and placed in a detail address.
	 */
	private void HTMLParsingDoosan(int sCnt, String newAdd) {
		
		URL nURL = null; 

		url += page; 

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
		
		
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		String news_source = "";
		List<Element> tbody = source.getAllElementsByClass("bears_news");
		Element tbody2 = tbody.get(0);
		
		List<Element> tli = tbody2.getAllElements("li");

		Log.d("check","check-1...");
		int chk_cnt = 0;
		//goDetail('60008') 
		for(int j=0; j<tli.size(); j++) {
			//링크
			String news_link_no = tli.get(j).getAllElements("a").get(0).getAttributeValue("href");
			// For the href "goDetail('60008')", the first split leaves "60008')", the second keeps
			// "60008", and the link ends with "newsIdx=60008&newsKind=1".
			String news_link_id = news_link_no.split("goDetail\\('")[1].split("'\\)")[0];
			String news_link = "http://m.doosanbears.com/mobile/mobileNewsDetail.do?newsIdx="+ news_link_id + "&newsKind=1"; 
			//썸네일
			String news_thumb = "NO";
			
			//제목
			String news_title = tli.get(j).getAllElements("strong").get(0).getContent().toString();
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			
			
			// The date is the content of the first "daytime" element, kept as it is.
			String news_date = tli.get(j).getAllElementsByClass("daytime").get(0).getContent().toString();
			
			Log.d("check","news_link: "+news_link);
			Log.d("check","news_thumb: "+news_thumb);
			Log.d("check","news_title: "+news_title);
			Log.d("check","news_date: "+news_date);
            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
		
		
	}

	/**
	 * Parser for gubun "6". It reads the rows of the first tbody, skips notice rows, and takes the
	 * link and title from the second cell and the date from the third.
	 */
	private void HTMLParsingHanwha(int sCnt, String newAdd) {
		
		URL nURL = null; 

		url += page; 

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
			
			// This page is decoded as EUC-KR, not UTF-8 as in the other parsers.
			source = new Source(new InputStreamReader(html, "EUC-KR"));
			html.close();
		} catch (UnsupportedEncodingException e) { 
			e.printStackTrace(); 
		} catch (IOException e) { 
			e.printStackTrace(); 
		}
		
		
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		String news_source = "";
		List<Element> tbody = source.getAllElements("tbody");
		Element tbody2 = tbody.get(0);
		
		List<Element> ttr = tbody2.getAllElements("tr");

		Log.d("check","check-1...");
		int chk_cnt = 0;
		
		for(int j=0; j<ttr.size(); j++) {
			
			List<Element> ttd = ttr.get(j).getAllElements("td");
			
			// Rows whose first cell holds the "[공지]" marker are skipped before any other cell is
			// read, so they are not counted.
			if(ttd.get(0).getContent().toString().contains("[공지]"))		//공지사항 제외
				continue;
			
			//링크
			String news_link = ttd.get(1).getAllElements("a").get(0).getAttributeValue("href");
			// The relative href is prefixed with the site directory to make a full address.
			news_link = "http://www.hanwhaeagles.co.kr/html/eagles/intro/" + news_link; 
			Log.d("check","news_link: "+news_link);
			//썸네일
			String news_thumb = "NO";
			//제목
			String news_title = ttd.get(1).getAllElements("a").get(0).getContent().toString();
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			Log.d("check","news_title: "+news_title);
			
			String news_date = ttd.get(2).getContent().toString();
			
			Log.d("check","news_thumb: "+news_thumb);
			Log.d("check","news_date: "+news_date);
            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
		
	}

	/**
	 * Parser for gubun "7". It reads the "li" items of the first "mList3 lionNews" element and
	 * skips items whose cleaned title holds "[공지]". When it has just read page 1, it reads page 2
	 * as well.
	 */
	private void HTMLParsingSamsung(int sCnt, String newAdd) {
		
		URL nURL = null; 

		url += page; 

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
		
		
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		String news_source = "";
		List<Element> tbody = source.getAllElementsByClass("mList3 lionNews");
		
		List<Element> tli = tbody.get(0).getAllElements("li");

	
		Log.d("check","check-1...");
		int chk_cnt = 0;
		for(int j=0; j<tli.size(); j++) {
			
			//링크
			String news_link = tli.get(j).getAllElements("a").get(0).getAttributeValue("href");
			news_link = "http://www.samsunglions.com" + news_link; 

			//썸네일
			String news_thumb = "NO";

			//제목
			String news_title = tli.get(j).getAllElements("strong").get(0).getContent().toString();
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			
			// The notice check runs after the tags are removed, so a marker wrapped in markup
			// still matches.
			if(news_title.contains("[공지]"))		//공지사항 제외
				continue;
			
			String news_date = tli.get(j).getAllElements("span").get(0).getContent().toString();
			
			Log.d("check","news_link: "+news_link);
			Log.d("check","news_thumb: "+news_thumb);
			Log.d("check","news_title: "+news_title);
			Log.d("check","news_date: "+news_date);
            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
		
		// 첫 페이지를 읽은 뒤 다음 페이지까지 이어서 읽음
		if(page == 1) {
			// Trace of a first load: page 1 is parsed, page becomes 2, url is set again, and the
			// recursive call appends with "old". Inside it page is 2, so the recursion stops
			// there. A later load-more then asks for page 3. add_cnt ends as the page 2 count
			// alone, because the inner call resets it.
			page_cnt = 5;
	
			page++;
	
			url = "http://www.samsunglions.com/m/intro/intro02.asp?page=";
			HTMLParsingSamsung(searchCnt, "old");
			
		}

	}

	/**
	 * Parser for gubun "8". It reads the "li" items of the first "heroesNews" element and, like
	 * the gubun "7" parser, goes on to page 2 right after reading page 1.
	 */
	private void HTMLParsingNexen(int sCnt, String newAdd) {
		
		URL nURL = null; 

		url += page; 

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

		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		String news_source = "";
		List<Element> tbody = source.getAllElementsByClass("heroesNews");
		
		List<Element> tli = tbody.get(0).getAllElements("li");

		Log.d("check","check-1...");
		int chk_cnt = 0;
		
		for(int j=0; j<tli.size(); j++) {
			
			List<Element> imsi_thumb = tli.get(j).getAllElements("a");
			//썸네일
			String news_thumb = imsi_thumb.get(0).getAllElements("img").get(0).getAttributeValue("src");
			news_thumb = "http://m.heroesbaseball.co.kr" + news_thumb; 
			
			//링크
			List<Element> imsi_title = tli.get(j).getAllElements("div");
			//제목
			String news_title = imsi_title.get(0).getAllElements("a").get(0).getContent().toString();
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			// Unlike the other feeds, this one also removes "&apos;" outright.
			news_title = news_title.replaceAll("&apos;","");
			
			// The link is the text content of the second anchor in the first div, not an href
			// attribute. The date is that div's first span.
			String news_link = imsi_title.get(0).getAllElements("a").get(1).getContent().toString();
			String news_date = imsi_title.get(0).getAllElements("span").get(0).getContent().toString();
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		
		
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
		
		// 첫 페이지를 읽은 뒤 다음 페이지까지 이어서 읽음
		if(page == 1) {
			page_cnt = 5;
	
			page++;
	
			url = "http://m.heroesbaseball.co.kr/story/news/list.do?cPage=";
			HTMLParsingNexen(searchCnt, "old");
			
		}
		
	}

	/**
	 * Parser for gubun "9". Its steps match the gubun "4" parser, with a different search query
	 * and extra logging.
	 */
	private void HTMLParsingSk(int sCnt, String newAdd) {
		
		URL nURL = null; 

		//보내기 전에 utf로 변경
		String tmpStr = "프로야구 SK와이번스";		//팀명
		try { 
			
			tmpStr = URLEncoder.encode(tmpStr, "UTF-8"); 
		} catch (UnsupportedEncodingException e1) { 
			e1.printStackTrace(); 
		}
		
		// As in the gubun "2" parser, this adds to url, so callers set url again before each call.
		url += "&page="+page + "&searchQuery="+tmpStr;
		
		
		Log.e("check","sk-url: "+url);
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
		
		
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		List<Element> box_g = source.getAllElementsByClass("thmb");
		Log.e("check","SK-box_g.size() :"+box_g.size());
		
		int chk_cnt = 0;
		for(int j=0; j<box_g.size(); j++) {
			String news_thumb;
			if(!box_g.get(j).getContent().toString().contains("<img src"))		//썸네일 없을 때
				news_thumb="NO";
			else {
				List<Element> b_news = box_g.get(j).getAllElements("img");
				news_thumb = b_news.get(0).getAttributeValue("src");
 
			}
			
					
			List<Element> news_l = box_g.get(j).getAllElementsByClass("rgt_tex");
			
			if(news_l == null || news_l.size() == 0)
				continue;
			
			String news_title = news_l.get(0).getAllElementsByClass("tit").get(0).getContent().toString(); 
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			

			Log.e("check","SK-news_title:"+news_title);
			//날짜
			String news_date = news_l.get(0).getAllElementsByClass("from").get(0).getContent().toString(); 
			news_date = news_date.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");

			String[] imsi_time = news_date.split("\\|");	//날자 자세히...
			
			news_date = imsi_time[1];						//날자 자세히...
			
			String news_source = imsi_time[0];

			Log.e("check","SK-news_date:"+news_date);

			String news_link = box_g.get(j).getAllElements("a").get(0).getAttributeValue("href");
			 
					 
			Log.e("check","SK-news_link: "+news_link);

            Log.d("check","SK-news_link: "+news_link);
            Log.d("check","SK-news_thumb: "+news_thumb);
            Log.d("check","SK-news_title: "+news_title);
            Log.d("check","SK-news_date: "+news_date);
            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
	
	}

	/**
	 * Parser for gubun "10". Each "story_list_type_l" element is one row. Its page value is an
	 * offset: 0 on the first load, then 10, 20 and so on.
	 */
	private void HTMLParsingNc(int sCnt, String newAdd) {
		
		URL nURL = null; 

		url += page; 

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
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		String news_source = "";
		List<Element> tbody = source.getAllElementsByClass("story_list_type_l");
		
		Log.d("check","check-1...");
		int chk_cnt = 0;
		
		// Unlike the parsers that pick one container and walk its "li" items, this loop walks
		// every matching element.
		for(int j=0; j<tbody.size(); j++) {
			
			List<Element> tli = tbody.get(j).getAllElements("li");
			
			//링크
			String news_link = tbody.get(j).getAllElements("a").get(0).getAttributeValue("href");
			news_link = "http://m.ncdinos.com" + news_link; 

			//썸네일
			String news_thumb = tbody.get(j).getAllElements("img").get(0).getAttributeValue("src");

			//제목
			String news_title = tbody.get(j).getAllElements("span").get(0).getContent().toString();
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			
			// The title is the first span and the date the third span, so each element needs at
			// least three spans.
			String news_date = tbody.get(j).getAllElements("span").get(2).getContent().toString();
			
			Log.d("check","news_link: "+news_link);
			Log.d("check","news_thumb: "+news_thumb);
			Log.d("check","news_title: "+news_title);
			Log.d("check","news_date: "+news_date);
            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
		
	}

	/**
	 * Parser for gubun "11". It reads the "li" items of the first "alllist_style1" element. The id
	 * in each dt's script link is placed in an article address, and rows differ in layout
	 * depending on whether they have an image.
	 */
	private void HTMLParsingKt(int sCnt, String newAdd) {
		
		URL nURL = null; 

		url += page; 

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
		
		
		Log.d("check","newAdd: "+newAdd);
		
		if(newAdd.equals("new")) {
			aryGeneral.clear();
			parsedItems.clear();
		}
		
		add_cnt = 0;
		String news_source = "";
		List<Element> tbody = source.getAllElementsByClass("alllist_style1");
		Element tbody2 = tbody.get(0);
		List<Element> ttr = tbody2.getAllElements("li");

		Log.d("check","check-1...");
		int chk_cnt = 0;
		
		for(int j=0; j<ttr.size(); j++) {
			List<Element> tdt = ttr.get(j).getAllElements("dt");
			//링크
			String link_imsi = tdt.get(0).getAllElements("a").get(0).getAttributeValue("href");		//javascript:goView('257648','1');
			
			// For "javascript:goView('257648','1');" the first split leaves "257648','1');" and
			// the second keeps "257648".
			String link_num = link_imsi.split("goView\\('")[1].split("','1")[0];
			String news_link = "http://www.ktwiz.co.kr/sports/site/baseball/magazine/article_view.do?iIDX=" + link_num;
			Log.d("check","kt-news_link: "+news_link);
			
			//썸네일
			List<Element> tdd = ttr.get(j).getAllElements("dd");
			Log.d("check","tdd-size: "+tdd.size());
			List<Element> timg = ttr.get(j).getAllElementsByClass("img");
			Log.d("check","timg-size: "+timg.size());
			String news_thumb;
			
			// An item with an element of class "img" has a thumbnail. Only the part after "board/"
			// is URL-encoded and then put back after the fixed upload path, so for example "a
			// b.jpg" becomes "a+b.jpg".
			if(timg.size() > 0) {
					String thumb_src = timg.get(0).getAllElements("img").get(0).getAttributeValue("src");
					String thumb_right = thumb_src.split("board/")[1];			//utf 처리안됨(한글) 처리
					
					try {
						thumb_right = URLEncoder.encode(thumb_right, "utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					news_thumb = "http://www.ktwiz.co.kr/sports/data/_up/board/"+thumb_right;
				
			} else {
				news_thumb = "NO";
			}
			Log.d("check","kt-news_thumb: "+news_thumb);
			//제목
			List<Element> tdt2 = ttr.get(j).getAllElements("dt");
			String news_title = tdt2.get(0).getContent().toString();
			news_title = news_title.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			news_title = news_title.replaceAll("&quot;", "`");
			news_title = news_title.replaceAll("&#39;", " ");
			news_title = news_title.replaceAll("&lt;", "[");
			news_title = news_title.replaceAll("&gt;", "]");
			
			//날짜
			List<Element> tdd2 = ttr.get(j).getAllElements("dd");
			String news_date;
			
			// With an image the date sits in the third dd, and without one in the second, because
			// the image takes one dd slot.
			if(timg.size() > 0) {
				news_date = tdd2.get(2).getAllElements("span").get(0).getContent().toString();
			} else {
				news_date = tdd2.get(1).getAllElements("span").get(0).getContent().toString();
			}
			
			Log.d("check","news_title: "+news_title);
			Log.d("check","news_date: "+news_date);
            Log.d("check","check-2...");
            String linkDataStr = news_link;
            String titleDataStr = news_title;
            String sourceDataStr = news_source;
            String thumbDataStr = news_thumb;
            String dateDataStr = news_date;
			
			intListButton = Integer.parseInt(gubun);
            
            ListViewItem01 d2 = new ListViewItem01(sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr);
            aryGeneral.add(d2);
            parsedItems.add(new ListItemNews2(intLinstIcon, sourceDataStr, titleDataStr, linkDataStr, thumbDataStr, dateDataStr, intListButton));

            chk_cnt++;
            }
		Log.d("check","HTMLParsing4-끝");
		
		add_cnt = chk_cnt;

		Log.d("check","add_cnt: "+add_cnt);
	}
	
	  /**
	   * Runs threadProcessing off the main thread for the first load and each load-more, then
	   * shows or removes the footer and refreshes the list on the main thread.
	   */
	  class GetXmlAsync extends AsyncTask<String, Void, Void> {

		    @Override
		    protected void onPreExecute() {
		         super.onPreExecute();
		         Log.d("check","onPreExecute-1");
		         Log.d("check","onPreExecute-1-2");
		    }

		    @Override
		    protected Void doInBackground(String... aurl) {
		         try {
		        	 
		        	 	// The 500 ms pause comes before the parse, so every load waits at least
		        	 	// that long.
		        	 	Thread.sleep(500);
		        	 	
		        	 	Log.d("check","doInBackground-1");
		        	 	threadProcessing();
		        	 	

		         } catch (Exception e) {
		              // Any failure in fetching or parsing ends up here, so onPostExecute still
		              // runs and shows whatever rows were added before the failure.
		              e.printStackTrace();
		         }
		         return null;
		    }
		    
		    @Override
		    protected void onProgressUpdate(Void... progress) {
		         
		    }
		    
		    @Override
		    protected void onPostExecute(Void unused) {
		         Log.d("check","onPostExecute-1");

		    	 Log.d("check","onPostExecute-2");
		    	 
		    	 lv.setVisibility(View.VISIBLE);
		    	 Log.d("check","onPostExecute-3");
		    	 
		    	 // Made in onPostExecute, which runs on the main thread, so the new Handler is
		    	 // also tied to the main looper.
		    	 handler = new Handler();
		    	 Log.d("check","onPostExecute-4");
		    	 
		    	 Log.d("check","add_cnt: " + add_cnt);
		    	 
		    	 if(gubun.equals("2")) {
		    		//-----------------------------------------------
				     //Naver
		    		 Log.d("check","기아-add_cnt: " + add_cnt);
		    		 
				 	 // The footer stays only when exactly one full page arrived; for gubun "2"
				 	 // that is 15 rows. Fewer rows mean the last page was reached, and the footer
				 	 // is removed from the list.
				 	 if(add_cnt == 15) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
				 	 
	    		} else if(gubun.equals("3")) {
		    		//-----------------------------------------------
				     //롯데
	    			 Log.d("check","롯데-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 10) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
	    		} else if(gubun.equals("4")) {
	    			
		    		//-----------------------------------------------
				     //LG
	    			 Log.d("check","LG-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 9) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
					 
	    		} else if(gubun.equals("5")) {
	    			
	    			//-----------------------------------------------
				     //두산
	    			 Log.d("check","두산-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 15) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
	    		} else if(gubun.equals("6")) {
	    			
	    			//-----------------------------------------------
				     //한화
	    			 Log.d("check","한화-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 10) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
	    		} else if(gubun.equals("7")) {
	    			
	    			//-----------------------------------------------
				     //SAMSUNG SUB
	    			 Log.d("check","삼성-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 5) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }

	    			
	    		} else if(gubun.equals("8")) {
	    			
	    			//-----------------------------------------------
				     //NEXEN SUB
	    			 Log.d("check","넥센-add_cnt: " + add_cnt);
	    			 
				 	 // For gubun "8" the footer stays only when add_cnt is 10, which differs from
				 	 // its page_cnt of 5.
				 	 if(add_cnt == 10) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
	    		} else if(gubun.equals("9")) {
	    			
	    			//-----------------------------------------------
				     //SK
	    			 Log.d("check","SK-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 8) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
					 
	    		} else if(gubun.equals("10")) {
	    			
	    			//-----------------------------------------------
				     //NC
	    			 Log.d("check","NC-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 10) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
	    		} else if(gubun.equals("11")) {
	    			
	    			//-----------------------------------------------
				     //KT
	    			 Log.d("check","KT-add_cnt: " + add_cnt);
	    			 
				 	 if(add_cnt == 10) {
				 		 btnLoadMore.setVisibility(View.VISIBLE); 
				 	 } else {
				 		 lv.removeFooterView(btnLoadMore);
				 	 }
					 
	    		}
		    	 
		         // The adapter is set again after every fetch. It wraps aryItem, which takes the
		         // parsed rows here on the main thread.
		         lv.setAdapter(la);
		         lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		         Log.d("check","onPostExecute-5");
		         updateGUI(); // 리스트 갱신
		         
		    }

		    @Override
		    protected void onCancelled() {
		         super.onCancelled();
		    }

		}

	 /**
	  * Asks the user to confirm leaving. Confirming finishes the host activity; cancelling only
	  * closes the dialog. Nothing in this class calls it.
	  */
	 public void onBackPressed() 
	    {
	    	 Log.d("check","초기화면 백키..1");
	    	AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
			ad.setTitle("종료하시겠습니까?");
		
			ad.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
			        // getActivity must be non-null here, which holds while the fragment is still
			        // attached to its activity.
			        getActivity().finish();
				}
			});
		
			ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		
			// display dialog
			ad.show();
	    	
	    }
	 
	//let's add pull refresh  
	  private class GetDataTask extends AsyncTask<Void, Void, String[]> {
			
	        /**
	         * Reload for pull-to-refresh: it resets paging to the first page and newAdd to "new",
	         * sets url again, and parses. The parse runs in doInBackground and is not started as a
	         * separate GetXmlAsync.
	         */
	        @Override
	        protected String[] doInBackground(Void... params) {
	            try {
	                // "new" makes the parser clear both lists, so the refresh replaces the rows
	                // instead of adding to them.
	                newAdd = "new"; 
	        		page = 1;
	        		
	        		if(gubun.equals("2")) {
		        	    //Naver
	    				page_cnt = 15;
	    				url = "http://m.news.naver.com/search.nhn?searchType=newest";
	    				
	        		} else if(gubun.equals("3")) {
	        			
	    				page_cnt = 10;

	    				url = "http://www.giantsclub.com/m/?pcode=849&P=";
	        		} else if(gubun.equals("4")) {
	    			    //LG
	    				page_cnt = 9;

	    				url = "http://m.news.naver.com/search.nhn?searchType=newest";
	        		} else if(gubun.equals("5")) {
	    			    //Doosan
	    				page_cnt = 15;

	    				url = "http://m.doosanbears.com/mobile/mobileNewsList.do?viewPage=";
	        		} else if(gubun.equals("6")) {
	    			    //Hanwha
	    				page_cnt = 10;

	    				url = "http://www.hanwhaeagles.co.kr/html/eagles/intro/eagles_notice_list.asp?page=";
	    				
	        		} else if(gubun.equals("7")) {
	    			    //samsung sub
	    				page_cnt = 5;

	    				url = "http://www.samsunglions.com/m/intro/intro02.asp?page=";
	    				
	        		} else if(gubun.equals("8")) {
	    			    //nexen sub
	    				page_cnt = 5;

	    				url = "http://m.heroesbaseball.co.kr/story/news/list.do?cPage=";
	    				
	        		} else if(gubun.equals("9")) {
	    			    //sk
	    				page_cnt = 8;

	    				url = "http://m.news.naver.com/search.nhn?searchType=newest";

	        		} else if(gubun.equals("10")) {
	    			    //nc
	    				page_cnt = 10;
	    				// The gubun "10" list counts by offset, so its first page is 0, set after
	    				// the common reset to 1.
	    				page = 0;
	
	    				url = "http://m.ncdinos.com/ncboard/storylist?&setMode=mobile&page=";

	        		} else if(gubun.equals("11")) {
	    			    //kt
	    				page_cnt = 10;

	    				url = "http://www.ktwiz.co.kr/sports/site/baseball/magazine/article.do?iPg=";
	    				
	        		} 
	        		
	        		// This runs on the task's worker thread. A failed fetch or parse is caught
	        		// here like in GetXmlAsync, and the rows read so far are shown.
	        		threadProcessing();
	            	

	                // Here the pause comes after the parse, the reverse of GetXmlAsync.
	                Thread.sleep(500);
	            } catch (Exception e) {
	            	e.printStackTrace();
	            }
	            
	            return null;
	        }
	        
	        @Override
	        protected void onPostExecute(String[] result) {
	        	// Unlike GetXmlAsync, this does not touch the footer, so a footer removed earlier
	        	// stays removed after a refresh.
	        	handler = new Handler();
	        	Log.d("check","onPostExecute-GetDataTask");
	        	Log.d("check","add_cnt: " + add_cnt);

	            lv.setAdapter(la);
			    lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			    Log.d("check","onPostExecute-GetDataTask");
			    updateGUI();
			    
			  //let's add pull refresh
			    ((PullToRefreshListView) lv).onRefreshComplete();
	            
	            // onRefreshComplete runs before this, so the pull header is released once the rows
	            // are in place.
	            super.onPostExecute(result);
	        }
	    }

	  //Google Banner 추가
	private void getGoogleBanner2() {
		// Look up the AdView as a resource and load a request. 
		
		AdView adView = (AdView) v.findViewById(R.id.mainLayout); 
		
		// Builds a request that marks the emulator and one more device id as test devices, then
		// loads it into the AdView found in v. v must be inflated before this is called.
		AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // 테스트 디바이스 추가
	    	.addTestDevice("TEST_DEVICE_ID")
	    	.build();		
		adView.loadAd(adRequest); 
		
	}     
	  
	  //SOFT-KEY 제어
	  private InputMethodManager imm;
	  /**
	   * Shows the keyboard for et when b is true and hides it otherwise. b must not be null,
	   * because comparing it with true unboxes it. Each branch looks up its own InputMethodManager
	   * instead of using the imm field.
	   */
	  public void softKeyBoardControl(EditText et,Boolean b){
			
			// SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline if
			// et does not have focus.
			if(b == true){
				//show soft key keyboard
				InputMethodManager imm= (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
				
			}else{
				InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  
				mgr.hideSoftInputFromWindow(et.getWindowToken(), 0); 
			}
		}
	}
