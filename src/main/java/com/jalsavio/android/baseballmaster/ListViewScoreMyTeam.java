/*
 * Shows one team's baseball games for a chosen day, plus that team's batting and pitching tables,
 * by scraping remote HTML pages. The team spinner and the previous/next day buttons each rebuild
 * the query in url and start a GetXmlAsync. On a background thread, threadProcessing runs
 * HTMLParsing4 to turn each game box into a ListItemMyTeam in parsedItems, then posts updateGUI to
 * the main-looper handler, which copies them into aryItem behind the adapter. When the load came
 * from the spinner (first_check 0), a further thread runs HTMLParsing5 and then HTMLParsing6; the
 * second joins both generated documents and loads them into the WebView, so the order matters.
 * Pull-to-refresh repeats the game parse through GetDataTask, and url, chkTeamId, currDate,
 * plusMinus and the counters are shared across all these steps.
 */
package com.jalsavio.android.baseballmaster;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Browser;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

public class ListViewScoreMyTeam extends SherlockFragment {

	/**
	 * Static, so it is shared by every instance of this fragment; onCreate sets it to the host
	 * activity's base context.
	 */
	public static Context context;
	public static PackageManager pm;
	/**
	 * Static list that HTMLParsing4 clears and refills with one ListViewItemScore per game; its
	 * size becomes add_cnt.
	 */
	static ArrayList<ListViewItemScore> aryGeneral = new ArrayList<ListViewItemScore>();
	static String strTitle = "";
	/**
	 * Drawable ids passed along with each game: intLinstIcon and intListButton go into every
	 * ListItemMyTeam that HTMLParsing4 builds.
	 */
	static int intBackground = R.drawable.back_for_waiting;
	static int intLinstIcon = R.drawable.icon01_list_icon;
	static int intListButton = R.drawable.icon01_list_button;
	/**
	 * Holds the last spinner position picked in onItemSelected.
	 */
	static int searchItem = 0;
	ListAdapterMyTeam la;
	public static MediaPlayer player;
	String gubun;
	TextView txtTotal;
	String total_cnt;
	Button btnLoadMore; 
	/**
	 * The adapter's backing list; only updateGUI changes it, and always on the UI thread.
	 */
	ArrayList<ListItemMyTeam> aryItem = new ArrayList<ListItemMyTeam>();
	Calendar calendar;
	ListView lv;
	static String sch_sel="2";
	TextView dateText;
	private InputMethodManager imm;
	private int searchCnt;
	ProgressBar progressbar;
	ProgressDialog dialog;
	ProgressDialog dialog2;
	/**
	 * Set to 1 in onCreateView.
	 */
	int page=1;
	/**
	 * Bound to the main looper so that threadProcessing, running on a background thread, can post
	 * updateGUI to the UI thread; the onPostExecute methods later replace it with a Handler made
	 * on the UI thread, which uses the same looper.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	private String newAdd;
	private String sendResult = "";
	public static String strAppVer;
	public static String strAppId;
	static EditText et;
	public static String currDate;
	public static Button share = null;
	public static Dialog msgDialog = null;
	public static EditText edit = null;
	private SimpleAdapter adapter2;
	private List<AddressItem> addressItems;
	private ListView addressListView;
	
	public static WebView mWeb;
	Button kakao_btn = null;
	Button facebook_btn = null;
	Button share_btn = null;
	String dayWeek;
	public static int kakao_name;
	private String HTMLStr;

	private int[] to = { android.R.id.text1 };

	private LinearLayout mSearchBar;
	
	private boolean isToggle = false;

	private Button mSearchButton;
	
	/**
	 * Day offset from today for the shown date: the previous and next buttons step it by one and
	 * getDate(plusMinus) turns it into a yyyyMMdd string.
	 */
	int page_cnt=0;
	int plusMinus=0;
	/**
	 * Number of game boxes found by the last HTMLParsing4 run; GetXmlAsync shows the no-game view
	 * when it is 0.
	 */
	int data_cnt;
	int row_cnt;
	int add_cnt;
	/**
	 * 0 when a load comes from the spinner (no progress dialog, stat tables reloaded), 1 when it
	 * comes from a date button (progress dialog shown, then cancelled).
	 */
	int first_check;
	/**
	 * Index in the team resource array whose team number matches the saved team id; stays 0 if
	 * none matches.
	 */
	int first_team_seq;
	boolean first_team = true;
	View v;
	TextView noGameText;
	Button noGameBtn;
	boolean existSearchResult;
	/**
	 * Team id and name read from the "pref" preferences in onCreateView.
	 */
	String save_teamid="";
	String save_teamname="";
	private GetXmlAsync getXmlAsync;
	LinearLayout scoreBoardLinear;
	
	public ListViewScoreMyTeam() {
	}
	
	/**
	 * Stores the given value in gubun.
	 */
	public ListViewScoreMyTeam(String gubunReceive) {
		this.gubun=gubunReceive;
	}
	@SuppressLint({ "ResourceAsColor", "NewApi" })
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Must come first: every findViewById below, and getGoogleBanner2, read from v.
		v = inflater.inflate(R.layout.activity_score_myteam, container, false);

		// Replaces the calling thread's StrictMode policy with one that only permits network
		// access.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();  
		StrictMode.setThreadPolicy(policy);
		
		// With no saved team, or an empty id, the hard-coded id "389" and its team name are used
		// instead.
		save_teamid = Utils.getStringFromPreferences(getActivity(), "pref", "teamID");
		save_teamname = Utils.getStringFromPreferences(getActivity(), "pref", "teamName");
		if(save_teamid==null || save_teamid.length()<1) {
			save_teamid="389"; save_teamname="KIA 타이거즈";
		}

		progressbar = (ProgressBar) v
		.findViewById(R.id.show_list_search_progressbar);
		
		// Click sound played at the start of each button handler.
		player = MediaPlayer.create(getActivity(), R.raw.click);

		scoreBoardLinear = (LinearLayout) v
		.findViewById(R.id.scoreBoardLinear);
		
		// If the package lookup fails, the trace is printed and strAppVer keeps its earlier value.
		try {
			strAppVer = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		// Base query address; the spinner listener rebuilds url with the date and team parameters
		// before any fetch runs.
		url="http://m.score.sports.media.daum.net/schedule/baseball/kbo/main.daum?";
		Log.d("check","여기-0");

		noGameText = (TextView) v.findViewById(R.id.noGame);
		noGameBtn = (Button) v.findViewById(R.id.noGame_btn);

		// Overview mode with a wide viewport lets the generated stat tables fit the screen width.
		mWeb = (WebView) v.findViewById(R.id.web);
		mWeb.getSettings().setLoadWithOverviewMode(true);
		mWeb.getSettings().setUseWideViewPort(true);

		// This subclass overrides onPageFinished without calling super, so MyWebClient's own
		// onPageFinished does not run for this WebView; link handling still comes from
		// MyWebClient.
		mWeb.setWebViewClient(new MyWebClient(){

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d("check","여기체크-onPageFinished");
			}
		});

		dateText = (TextView) v.findViewById(R.id.scoreDate);
		
		// Today's label, for example "5월 3일(토)", built from the 0-based month plus one and
		// getWeek.
		calendar = Calendar.getInstance();
		dayWeek=getWeek(calendar);
		String dateStr = String.format("%d월 %d일", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
		dateText.setText(dateStr+"("+dayWeek+")");
		
		// Each entry is split on "-" into name, team number and id, so "A-389-B" gives name A,
		// number 389 and id B. The arrays hold 30 slots, so the resource must have at most 30
		// entries, each with at least three parts.
		String[] team_array = getResources().getStringArray(R.array.search_spinner_items_team2);
		String[] team_name = new String[30];
		String[] team_no = new String[30];
		String[] team_id = new String[30];
		for(int i=0; i<team_array.length; i++) {
			String[] imsi_title = team_array[i].split("-");
			team_name[i] = imsi_title[0];
			team_no[i] = imsi_title[1];
			team_id[i] = imsi_title[2];
			
			// When several entries share the saved number, the last one wins.
			if(team_no[i].equals(save_teamid)) {
				first_team_seq=i;
			}
		}
		Log.d("check","first_team_seq:"+first_team_seq);
		
		
		// Also rewrites dateText as a side effect of getDate.
		currDate=getDate(0);
		Spinner s = (Spinner) v.findViewById(R.id.show_list_search_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.search_spinner_items_team,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);
		// The spinner reports this initial selection to the listener as well, which starts the
		// first load of games and stat tables. The spinner is filled from a different array than
		// team_array, so positions in the two arrays must line up for team_no[p] to match.
		s.setSelection(first_team_seq);
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int p, long id) {

				// The team number is taken by position from team_no, the array built above from
				// the other resource.
				searchItem = p;				
				chkTeamId = team_no[p];
				Log.d("check","currDate:"+currDate);
				url="http://m.score.sports.media.daum.net/schedule/baseball/kbo/main.daum?";
				// currDate is yyyyMMdd, so "20150503" gives game_year=2015, game_month=05,
				// game_day=03 and date=20150503, followed by team_id.
				String tYear=currDate.substring(0,4);
				String tMonth=currDate.substring(4,6);
				String tDay=currDate.substring(6,8);
				url = url + "game_year="+tYear+"&game_month="+tMonth+"&game_day="+tDay+
				"&date="+currDate+"&team_id="+chkTeamId;
				Log.d("check","MyTeam 시작 url="+url);

				// 0 means no progress dialog now, and onPostExecute reloads the batting and
				// pitching tables for the newly chosen team.
				first_check=0;
				getXmlAsync = new GetXmlAsync();
				getXmlAsync.execute();
				Log.d("check","여기-5");

			}

			public void onNothingSelected(AdapterView<?> parent) {
				V.sToast(getActivity(), "검색 대상을 변경하지 않았습니다.");
			}

		});


		// Steps one day back; getDate recomputes from today plus plusMinus, not from the
		// previously shown currDate, so at an offset of -1 a second tap gives today minus two
		// days.
		btnPrev = (Button)v.findViewById(R.id.btn_before);
		btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				player.start();				
				plusMinus-=1;

				currDate=getDate(plusMinus);
				Log.d("check","currDate:"+currDate);
				url="http://m.score.sports.media.daum.net/schedule/baseball/kbo/main.daum?";
				String tYear=currDate.substring(0,4);
				String tMonth=currDate.substring(4,6);
				String tDay=currDate.substring(6,8);
				url = url + "game_year="+tYear+"&game_month="+tMonth+"&game_day="+tDay+
				"&date="+currDate+"&team_id="+chkTeamId;
				Log.d("check","url="+url);

				// 1 makes onPreExecute show the progress dialog and onPostExecute cancel it,
				// without refetching the stat tables, since the team is unchanged.
				first_check=1;
				getXmlAsync = new GetXmlAsync();
				getXmlAsync.execute();

			}
		});

		// Same as the previous-day button, one day forward.
		btnNext = (Button)v.findViewById(R.id.btn_next);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				player.start();		
				plusMinus+=1;

				currDate=getDate(plusMinus);
				Log.d("check","currDate:"+currDate);
				url="http://m.score.sports.media.daum.net/schedule/baseball/kbo/main.daum?";
				String tYear=currDate.substring(0,4);
				String tMonth=currDate.substring(4,6);
				String tDay=currDate.substring(6,8);
				url = url + "game_year="+tYear+"&game_month="+tMonth+"&game_day="+tDay+
				"&date="+currDate+"&team_id="+chkTeamId;
				first_check=1;
				Log.d("check","url="+url);

				
				getXmlAsync = new GetXmlAsync();
				getXmlAsync.execute();
			}
		});

		// Opens MainActivity2 with CLEAR_TOP, an existing instance above the stack being reused;
		// the static menu_move is set to 6 before the start call so the activity can read it.
		noGameBtn = (Button) v.findViewById(R.id.noGame_btn);
		noGameBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				player.start();	
				Intent intent  = new Intent(getActivity(), MainActivity2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				MainActivity2.menu_move = 6;
				Log.d("check", "뉴스버튼이동클릭..1");
				getActivity().startActivity(intent);
				Log.d("check", "뉴스버튼이동클릭..2");

			}
		});

		// Needs v already inflated, because the ad view is looked up from it.
		getGoogleBanner2();
		
		lv = (ListView) v.findViewById(R.id.scoreBoardListView);
		Log.d("check","여기-1");
		// Built now but not attached to the list until an AsyncTask's onPostExecute calls
		// setAdapter.
		la = new ListAdapterMyTeam(getActivity(), R.layout.activity_score_item, aryItem);

		newAdd = "new";
		page = 1;
		
		// The list view in the layout must be a PullToRefreshListView for the cast below; a pull
		// reruns the game parse for the current url.
		Log.d("check","여기-2");

		((PullToRefreshListView) lv)
		.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Do work to refresh the list here.
				new GetDataTask().execute();
			}
		});

		return v;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so a later instance overwrites what an earlier one set.
		context = getActivity().getBaseContext();
	}
	

	
	/**
	 * Returns today plus iDay days as yyyyMMdd and, as a side effect, writes that day's label into
	 * dateText, so dateText must already be found.
	 */
	public String getDate(int iDay) {
		Calendar temp = Calendar.getInstance();
	    StringBuffer sbDate = new StringBuffer();
		
		// Calendar.add rolls over month and year, so on January 1 with iDay -1 the result is the
		// previous year's December 31, "YYYY1231".
		temp.add(Calendar.DATE, iDay);

		int nYear = temp.get(Calendar.YEAR);
		int nMonth2 = temp.get(Calendar.MONTH) + 1;
		int nMonth = temp.get(Calendar.MONTH);
		int nDay = temp.get(Calendar.DAY_OF_MONTH);

		// Resets the shared calendar field to now; the returned date comes only from temp.
		calendar = Calendar.getInstance();
		dayWeek=getWeek(temp);
		String dateStr = String.format("%d월 %d일", nMonth + 1, nDay);
		dateText.setText(dateStr+"("+dayWeek+")");
		
	    sbDate.append(nYear);
         // Zero padding keeps the string eight characters long, e.g. month 5 and day 3 become "05"
         // and "03", which the substring(0,4), (4,6) and (6,8) calls in the listeners rely on.
         if ( nMonth2 < 10 ){      
 	      sbDate.append("0");      
 	    }
 	    sbDate.append(nMonth2);
 	    
        if ( nDay < 10 ){      
     	      sbDate.append("0");      
     	    }
     	    sbDate.append(nDay);
		
	    return sbDate.toString();
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK to a one-character Korean weekday.
	 */
	public static String getWeek(Calendar paramCalendar) {
	    String s;

	    switch (paramCalendar.get(Calendar.DAY_OF_WEEK)) {

	    case Calendar.SUNDAY:
	        s = "일";
	        break;
	    case Calendar.MONDAY:
	        s = "월";
	        break;
	    case Calendar.TUESDAY:
	        s = "화";
	        break;
	    case Calendar.WEDNESDAY:
	        s = "수";
	        break;
	    case Calendar.THURSDAY:
	        s = "목";
	        break;
	    case Calendar.FRIDAY:
	        s = "금";
	        break;
	    case Calendar.SATURDAY:
	        s = "토";
	        break;
	    // Not reached for the seven standard DAY_OF_WEEK values.
	    default:
	        s = null;
	        break;
	    }

	    return s;
	}

	/**
	 * Posted by threadProcessing so the adapter is updated on the UI thread.
	 */
	private Runnable doUpdateGUI = new Runnable() {

		public void run() {
			Log.d("check", "doUpdateGUI..1");
			updateGUI();
		}
	};

	// 파싱한 목록은 UI 스레드에서만 어댑터 목록에 옮긴다
	private ArrayList<ListItemMyTeam> parsedItems = new ArrayList<ListItemMyTeam>();

	/**
	 * Replaces the adapter's contents with the last completed parse. It runs once from the posted
	 * runnable and again from onPostExecute; the second call copies the same list again.
	 */
	private void updateGUI() {
		Log.d("check", "updateGUI");
		aryItem.clear();
		aryItem.addAll(parsedItems);
		la.notifyDataSetChanged();
	}

	/**
	 * Called from doInBackground; any exception from the parse skips the post and goes up to that
	 * method's catch.
	 */
	private void threadProcessing() {
		HTMLParsing4(searchCnt, newAdd);
	
		handler.post(doUpdateGUI);
	}
	
	String url;
	String webUrl;
	String chkTeamId;
	String chkTeamShort;
	
	/**
	 * Increments cnt and stores the new value under "search_cnt2" in the "User" preferences, so 4
	 * stores and returns 5; commit writes synchronously.
	 */
	public int cntSet(int cnt) {

		SharedPreferences settings = getActivity().getSharedPreferences(
				"User", getActivity().MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		int searchCnt2 = cnt;
		
		searchCnt2++;
		prefEditor.putInt("search_cnt2", searchCnt2);
		prefEditor.commit();

		return searchCnt2;
	}
	
	
	/**
	 * Builds one list entry per game box in the page at url, and does not touch any view.
	 */
	private void HTMLParsing4(int sCnt, String newAdd) {
		
		URL nURL = null;
		try {
			nURL= new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// If the URL is malformed or the stream fails to open, nURL or html stays null and the
		// reader creation below throws a NullPointerException that no catch here handles. The run
		// then ends in doInBackground's catch with aryGeneral, parsedItems and data_cnt unchanged.
		HTMLStr=null;
		Source source = null;
		InputStream html = null;
		try {
			html = nURL.openStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// The page is read as UTF-8 and closed once Source has consumed it.
			source = new Source(new InputStreamReader(html, "UTF-8"));
			html.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Log.d("check", "newAdd: " + newAdd);

		// Cleared here, so if a later step throws, aryGeneral is left partly filled while
		// parsedItems keeps the previous result.
		aryGeneral.clear();
		ArrayList<ListItemMyTeam> items = new ArrayList<ListItemMyTeam>();
		add_cnt = 0;
		// Each element with class box_g is one game; zero boxes gives data_cnt 0 and an empty
		// list.
		List<Element> box_g = source.getAllElementsByClass("box_g");
		data_cnt=box_g.size();
		Log.d("check", "box_g카운트:" + box_g.size());
		List<Element> txt_time;
		List<Element> txt_state;
		List<Element> txt_place;
		List<Element> info_game;
		List<Element> wrap_btn;
		List<Element> away_1;
		List<Element> home_1;
		List<Element> info_type1;
		List<Element> info_type2;

		String game_time,game_park,game_status;
		String pitch_status,save_pitcher;
		String home_team_name,away_team_name, home_team_logo,away_team_logo;
		String home_team_score, away_team_score;
		String live_link, detail_link;
		
		// Each box must contain txt_time, txt_place, txt_state and at least two info_game
		// elements, or the get calls below throw and abort the whole parse.
		for (int i = 0; i < box_g.size(); i++) {
			save_pitcher="";
			// 게임시간
			txt_time = box_g.get(i).getAllElementsByClass("txt_time");
			game_time = txt_time.get(0).getContent().toString();
			// Removes pairs of spaces, tabs and line breaks that surround the time text in the
			// markup.
			game_time = game_time.replaceAll("  ", "");
			game_time = game_time.replaceAll("\t", "");
			game_time = game_time.replaceAll("\r\n", "");
			game_time = game_time.replaceAll("\n", "");

			// 게임구장
			txt_place = box_g.get(i).getAllElementsByClass("txt_place");
			game_park = txt_place.get(0).getContent().toString();

			// 게임상태
			txt_state = box_g.get(i).getAllElementsByClass("txt_state");
			game_status  = txt_state.get(0).getContent().toString();
			Log.d("check", "game_status:" + game_status);

			// 게임정보
			info_game = box_g.get(i).getAllElementsByClass("info_game");
			// In each info_game element, span 0 holds the logo image, span 1 the name and span 2
			// the score; element 0 is used for the away side and 1 for the home side.
			away_1 = info_game.get(0).getAllElements("span");
			away_team_name = away_1.get(1).getContent().toString();
			away_team_logo = away_1.get(0).getAllElements("img").get(0).getAttributeValue("src");
			// Strips simple tags such as <em> or <a href=...> from the name, leaving its text.
			away_team_name = away_team_name.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			away_team_score = away_1.get(2).getContent().toString();
			

			home_1 = info_game.get(1).getAllElements("span");
			home_team_name = home_1.get(1).getContent().toString();
			home_team_logo = home_1.get(0).getAllElements("img").get(0).getAttributeValue("src");
			home_team_name = home_team_name.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
			home_team_score = home_1.get(2).getContent().toString();

			wrap_btn = box_g.get(i).getAllElementsByClass("wrap_btn");
			
			// Cancelled (취소) or postponed (연기) games get a single space for both links; other
			// games need a wrap_btn element with at least two anchors, live first and detail
			// second.
			if(game_status.contains("취소") || game_status.contains("연기")) {
				live_link = " ";
				detail_link = " ";
			}else {
				live_link = wrap_btn.get(0).getAllElements("a").get(0).getAttributeValue("href");
				detail_link = wrap_btn.get(0).getAllElements("a").get(1).getAttributeValue("href");
			}

			
			// 투수정보
			if(game_status.contains("종료")) {
				// For a finished game (종료), txt_info 0 and 1 are the winning and losing pitchers
				// and an optional third is the save, e.g. " 승리:A, 패전:B, 세이브:C".
				info_type2 = box_g.get(i).getAllElementsByClass("info_type2");
				List<Element> pitch_state = info_type2.get(0).getAllElementsByClass("txt_info");
				String win_pitcher = pitch_state.get(0).getContent().toString();
				String lose_pitcher = pitch_state.get(1).getContent().toString();
				if(pitch_state.size()>2) {
					save_pitcher = ", 세이브:"+pitch_state.get(2).getContent().toString();				
				}
				save_pitcher = save_pitcher.replaceAll("  ", "");
				save_pitcher = save_pitcher.replaceAll("\t", "");
				pitch_status =  " 승리:"+win_pitcher+", 패전:"+lose_pitcher+save_pitcher;
				
			}else {
				// For other games the first two info_type1 contents, stripped of tags, are joined
				// with " , "; with no info_type1 element the status is a single space.
				info_type1 = box_g.get(i).getAllElementsByClass("info_type1");
			
				if(info_type1.size()>0) {
					String home_pitcher = info_type1.get(0).getContent().toString();
					String away_pitcher = info_type1.get(1).getContent().toString();
				
					home_pitcher = home_pitcher.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
					away_pitcher = away_pitcher.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
					pitch_status = home_pitcher+" , "+away_pitcher;					
				}else {
					pitch_status=" ";
				}
			}

			 // The same fields go both into the static aryGeneral and, with the icon ids, into the
			 // local list shown on screen.
			 ListViewItemScore d3 = new ListViewItemScore(
					 game_time, game_status, game_park, away_team_name, home_team_name, 
					 away_team_logo, home_team_logo, away_team_score, home_team_score, live_link, detail_link, pitch_status);
			 aryGeneral.add(d3);
			  
				items.add(
						new ListItemMyTeam(intLinstIcon,
								game_time, 
								game_status,
								game_park, 
								away_team_name, 
								home_team_name, 
								away_team_logo,
								home_team_logo,
								away_team_score,
								home_team_score,
								live_link,
								detail_link,
								pitch_status,
								intListButton));

		} //1게임 정보 for		

		Log.d("check", "HTMLParsing4-끝");
		// The field is replaced with a complete new list rather than filled in place, so updateGUI
		// on the UI thread only ever copies a finished parse.
		parsedItems = items;

		// Equals data_cnt when every box parsed.
		add_cnt = aryGeneral.size();
		Log.d("check", "add_cnt: " + add_cnt);

	}
	
	
	String html_total1, html_total2;
	/**
	 * Fetches the batting record page and builds a standalone HTML document in html_total1;
	 * nothing is shown here, because HTMLParsing6 later displays it together with the pitching
	 * table.
	 */
	private void HTMLParsing5(String address) {
		
		URL nURL = null;
		try {
			nURL= new URL(address);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		HTMLStr=null;
		Source source = null;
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
		
		// The page is later loaded with the asset folder as its base URL, so the relative
		// style1.css resolves to an app asset.
		String html_head = "<html lang='ko'><head>";
		html_head += "<meta charset='utf-8'>"
			+"<meta name='viewport' content='user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width' />";
		html_head += "<link rel='stylesheet' href='http://s1.daumcdn.net/svc/original/U03/cssjs/media/scp/planus/20150306141252/sportsdb.min.css' />";
		// Relative sheet: the base URL used when the page is loaded makes it resolve inside the
		// app's assets.
		html_head += "<link rel='stylesheet' href='style1.css' />";
	    html_head += "</head><body bgcolor='565656'>";
	    html_head += "<div class='section_schedule2' align='left'>";
   
	    html_head += "<div class='top_teaminfo'>";
		String html_head2=source.getAllElementsByClass("top_teaminfo").get(0).getContent().toString();
		// Both dates are compared as integers, e.g. 20150301 < 20150328, so before Value.open_date
		// the 118x118 team image is shrunk to 0x0 and from that day on to 60x60.
		if(Integer.parseInt(V.getDate(0)) < Integer.parseInt(Value.open_date)) 
		  html_head2=html_head2.replaceAll("width=\"118\" height=\"118\"", "width='0' height='0'");
		else
		  html_head2=html_head2.replaceAll("width=\"118\" height=\"118\"", "width='60' height='60'");
		html_head += html_head2;
	    html_head += "</div></div>";
		
		
		Log.d("check", "html_head:" + html_head);

		// Header of 18 stat columns and one empty spacer column; each body row below gets a
		// matching empty cell.
		html_head += "<div class='wrap_schedule wrap_record'>";
	    html_head += "<div class='inner_record'>";
		html_head += "<div class='team_rank team_type2'>";
		html_head += "<table class='tbl tbl_record' id='table1'>";
		html_head += "<caption class='screen_hide'>야구 타자 순위표</caption>";
		html_head += "<colgroup>";
		html_head += "<col class='col1'><col class='col2'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'><col class='col8'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'><col class='col8'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'><col class='col8'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'><col class='col8'>";
		html_head += "</colgroup>";
		html_head += "<thead>";
		html_head += "<tr scope='col' ><td colspan=2 align=left><font color='red'><b>\u274f 타격성적</font></b></td></tr>";
    	html_head += "<th scope='col' width='4%'>순위</th><th scope='col' width='6%'>선수</th><th scope='col' width='4%'>경기</th>";
    	html_head += "<th scope='col' width='4%'>타석</th><th scope='col' width='4%'>타수</th><th scope='col' width='4%'>안타</th>";
    	html_head += "<th scope='col' width='4%'>2루타</th><th scope='col' width='4%'>3루타</th><th scope='col' width='4%'>홈런</th>";
		html_head += "<th scope='col' width='4%'>타점</th><th scope='col' width='4%'>득점</th><th scope='col' width='4%'>도루</th>";
		html_head += "<th scope='col' width='4%'>사사구</th><th scope='col' width='4%'>삼진</th><th scope='col' width='5%' class='on'>타율</th>";
		html_head += "<th scope='col' width='5%'>출루율</th><th scope='col' width='5%'>장타율</th><th scope='col' width='5%'>OPS</th>";
		html_head += "<th scope='col' width='20%'></th>";
		html_head += "</tr>";
    	html_head += "</thead>";

		String html_body= "";
		String html_end = "</div></div></div></div></body></html>";
		
		// Only the first tbody on the page is copied; a page with none throws here.
		List<Element> tbody = source.getAllElements("tbody");

		html_body += "<tbody>";
		List<Element> ttr = tbody.get(0).getAllElements("tr");
		List<Element> ttd;
		// Cells are copied as-is in source order, the first with the num_rank class, so the header
		// assumes the source row has the same columns.
		for(int i=0;i<ttr.size();i++) {
			html_body += "<tr>";
			ttd = ttr.get(i).getAllElements("td");
			for(int j=0;j<ttd.size();j++) {
				
				if(j==0) 
				  html_body += "<td class='num_rank'>"+ttd.get(j).getContent().toString()+"</td>";
				else if(j==1)
				  html_body += "<td >"+ttd.get(j).getContent().toString()+"</td>";	
		    	else 
				  html_body += "<td>"+ttd.get(j).getContent().toString()+"</td>";
			}
			html_body += "<td></td>";
			html_body += "</tr>";
			
		}
		html_body += "</tbody></table>";
		// Stored in a field so HTMLParsing6, running next on the same thread, can prepend it.
		html_total1 = html_head + html_body + html_end;

		int SDK_INT = android.os.Build.VERSION.SDK_INT;
		Log.d("check", "SDK_INT:"+SDK_INT);

		Log.d("check", "HTMLParsing4-끝");

	}

	
	/**
	 * Fetches the pitching record page, builds its table the same way as HTMLParsing5, then shows
	 * both documents in the WebView.
	 */
	private void HTMLParsing6(String address) {
		
		URL nURL = null;
		
		try {
			nURL= new URL(address);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		HTMLStr=null;
		Source source = null;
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
		
		// Pitching header: 17 stat columns plus the spacer, and no team info block.
		String html_head = "<html lang='ko'><head>";
		html_head += "<meta charset='utf-8'>"
			+"<meta name='viewport' content='user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width' />";
		html_head += "<link rel='stylesheet' href='http://s1.daumcdn.net/svc/original/U03/cssjs/media/scp/planus/20150306141252/sportsdb.min.css' />";
		html_head += "<link rel='stylesheet' href='http://s1.daumcdn.net/svc/original/U03/cssjs/media/scp/planus/20150306141252/sportsdb.extra.min.css' />";
	    
	    html_head += "</head><body bgcolor='565656'>";
		html_head += "<div id='daumWrap' class='sports_type2'>";

		html_head += "<div class='wrap_schedule wrap_record'>";
	    html_head += "<div class='inner_record'>";
		html_head += "<div class='team_rank team_type2'>";
		html_head += "<table class='tbl tbl_record' id='table1'>";
		html_head += "<caption class='screen_hide'>야구 투수 순위표</caption>";
		html_head += "<colgroup>";
		html_head += "<col class='col1'><col class='col2'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'><col class='col8'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'><col class='col8'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'><col class='col8'><col class='col8'><col class='col8'>";
		html_head += "<col class='col8'>";
		html_head += "</colgroup>";
		html_head += "<thead>";
		html_head += "<tr scope='col' ><td colspan=2 align=left><font color='red'><b>\u274f 투수성적</font></b></td></tr>";
    	html_head += "<th scope='col' width='4%'>순위</th><th scope='col' width='6%'>선수</th><th scope='col' width='4%'>경기</th>";
    	html_head += "<th scope='col' width='4%'>승</th><th scope='col' width='4%'>패</th><th scope='col' width='4%'>세이브</th>";
    	html_head += "<th scope='col' width='4%'>홀드</th><th scope='col' width='5%'>이닝</th><th scope='col' width='5%'>투구수</th>";
		html_head += "<th scope='col' width='5%'>피안타</th><th scope='col' width='4%'>피홈런</th><th scope='col' width='4%'>탈삼진</th>";
		html_head += "<th scope='col' width='4%'>사사구</th><th scope='col' width='4%'>실점</th><th scope='col' width='6%'>자책</th>";
		html_head += "<th scope='col' width='6%'>평균자책</th><th scope='col' width='6%'>WHIP</th>";
		html_head += "<th scope='col' width='6%'>QS</th>";
		html_head += "<th scope='col' width='15%'></th>";
		
		html_head += "</tr>";
    	html_head += "</thead>";

		String html_body= "";
		String html_end = "</div></div></div></div></body></html>";
		
		// As in HTMLParsing5, only the first tbody is used.
		List<Element> tbody = source.getAllElements("tbody");

		html_body += "<tbody>";
		List<Element> ttr = tbody.get(0).getAllElements("tr");
		List<Element> ttd;
		for(int i=0;i<ttr.size();i++) {
			html_body += "<tr>";
			ttd = ttr.get(i).getAllElements("td");
			for(int j=0;j<ttd.size();j++) {
				
				if(j==0) 
				  html_body += "<td class='num_rank'>"+ttd.get(j).getContent().toString()+"</td>";
				else if(j==1)
				  html_body += "<td >"+ttd.get(j).getContent().toString()+"</td>";	
		    	else 
				  html_body += "<td>"+ttd.get(j).getContent().toString()+"</td>";
			}
			html_body += "<td></td>";
			html_body += "</tr>";
			
		}
		html_body += "</tbody></table>";
		html_total2 = html_head + html_body + html_end;

		int SDK_INT = android.os.Build.VERSION.SDK_INT;
		Log.d("check", "SDK_INT:"+SDK_INT);
	      // html_total1 must already be set; the thread in GetXmlAsync runs HTMLParsing5 first.
	      // The two full documents are simply concatenated into one string.
	      final String page = html_total1+html_total2;
	      // The load is posted because this method runs on a worker thread while the WebView must
	      // be used on the UI thread; SDK_INT is captured as an effectively final local.
	      mWeb.post(new Runnable() { public void run() {
	      // The only difference between the branches is the encoding argument: "charset=UTF-8"
	      // above Gingerbread, "UTF-8" otherwise.
	      if (SDK_INT > Build.VERSION_CODES.GINGERBREAD ) {
	    	  mWeb.loadDataWithBaseURL("file:///android_asset/", page, "text/html",
					"charset=UTF-8", null);
	      }else {
	    	  mWeb.loadDataWithBaseURL("file:///android_asset/", page, "text/html",
					"UTF-8", null);
	      }
	      } });

		Log.d("check", "HTMLParsing4-끝");

	}

	
	Button btnPrev;
	Button btnHome;
	Button btnNext;
	
	/**
	 * Shows a confirm dialog: the positive button finishes the host activity, and the negative one
	 * only closes the dialog.
	 */
	public void onBackPressed() {
		Log.d("check", "초기화면 백키..1");
		    new AlertDialog.Builder(getActivity())
		    .setTitle("종료하시겠습니까?")
		    
		   .setPositiveButton("확인", new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface dialog, int which) {

		    	 getActivity().finish();
		     }
		   })
		    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface arg0, int arg1) {
		    
		  
		    }
		   }).show();
		   
	}


	public static int DIALOG_KAKAO    = 9;
	public static int DIALOG_FACEBOOK = 10;


	/**
	 * Web links stay in the WebView; other schemes are sent to other apps.
	 */
	class MyWebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			Log.d("check", "여기는동영상..1");
			// Returning false lets the WebView load http and https links itself.
			if(url.startsWith("http://") || url.startsWith("https://")) {
				return false;
			}

			// Other schemes are handed to an external app, once, by the last try below
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.putExtra(Browser.EXTRA_APPLICATION_ID, getActivity().getPackageName());

			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.putExtra(Browser.EXTRA_APPLICATION_ID, getActivity()
					.getPackageName());

			boolean handled = false;

			// sms and mailto become SENDTO and tel becomes CALL; these new intents replace the
			// VIEW intent, along with the category and extra added above.
			if (url.startsWith("sms:")) {
				intent = new Intent(Intent.ACTION_SENDTO,Uri.parse(url));
			}
			if (url.startsWith("tel:")) {
				intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
			}
			if (url.startsWith("mailto:")) {
				intent = new Intent(Intent.ACTION_SENDTO, Uri
						.parse(url));
			}

			// If no app can handle the intent, the method falls through and returns false, so the
			// WebView tries to load the URL itself.
			try {
				startActivity(intent);
				return true;
			} catch (ActivityNotFoundException ex) {
				// Not an application registered
			}


			return handled;
		}

		/**
		 * Only logs and defers to the default behaviour.
		 */
		public void onPageFinished(WebView view, String url) {

			Log.d("check","여기는동영상..3");

			super.onPageFinished(view, url);

		}
	}



	/**
	 * Loads a banner into the AdView in v.
	 */
	private void getGoogleBanner2() {

		AdView adView = (AdView)v.findViewById(R.id.mainLayout);
		// The emulator and the listed device id are marked as test devices.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID")
		.build();
		adView.loadAd(adRequest);


	}


	/**
	 * 소프트키보드 컨트롤
	 */
	public void softKeyBoardControl(EditText et, Boolean b) {
		// true shows the keyboard for et; false hides it using et's window token. A null b throws
		// when unboxed.
		if(b==true) {
			//소프트키보드 열기
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
		}else {
			//소프트키보드 닫기
			InputMethodManager mgr = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(et.getWindowToken(), 0);	
		}
	}

	
	/**
	 * Pull-to-refresh reload: reparses the current url without touching the no-game view or the
	 * stat tables.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			try {
				threadProcessing();
				// Runs after the parse, so the refresh spinner stays visible at least one second
				// longer.
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Shows the list and scoreboard even when the refresh found no games.
			lv.setVisibility(View.VISIBLE);
			scoreBoardLinear.setVisibility(View.VISIBLE);

			// Created on the UI thread, so it still posts to the main looper.
			handler = new Handler();
			Log.d("check", "onPostExecute-GetDataTask");
			Log.d("check", "add_cnt: "+add_cnt);

			lv.setAdapter(la);
			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			Log.d("check", "onPostExecute-GetDataTask");

			// Must run before onRefreshComplete so the list already holds the new rows when the
			// refresh header closes.
			updateGUI();

			// Call onRefreshComplete when the list has been refreshed.
			((PullToRefreshListView) lv).onRefreshComplete();

			super.onPostExecute(result);
		}
	}

	
	/**
	 * Main loader for the spinner and the date buttons; doInBackground catches every exception, so
	 * onPostExecute runs even when the fetch failed.
	 */
	class GetXmlAsync extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			  Log.d("check", "onPreExecute-1");
			  
			  Log.d("check", "onPreExecute-1-2");
			 

			// The dialog exists only for date-button loads; onPostExecute cancels it in the
			// matching case.
			if(first_check==1) dialog  	= ProgressDialog.show(getActivity(), "", " Loading..\n Please Wait");
		}

		protected Void doInBackground(String... aurl) {
			try {
				// Half-second pause before the fetch.
				Thread.sleep(500);
				Log.d("check","doInBackground-1");

				threadProcessing();

			} catch (Exception e) {
				e.printStackTrace();

			}
			return null;
		}

		protected void onProgressUpdate(Void... progress) {		


		}

		protected void onPostExecute(Void unused) {
			Log.d("check","onPostExecute-1");
			Log.d("check","onPostExecute-2");
			
			
			// Set again below from data_cnt; this first call has no lasting effect of its own.
			lv.setVisibility(View.VISIBLE);
			
			Log.d("check","onPostExecute-3");

			handler = new Handler();
			Log.d("check","onPostExecute-4");
			Log.d("check", "add_cnt: "+add_cnt);

			// data_cnt comes from the last successful parse, so after a failed fetch the previous
			// day's visibility is kept.
			if(data_cnt==0) {  // 경기 없으면 
				noGameText.setVisibility(View.VISIBLE);
				noGameBtn.setVisibility(View.GONE);
				lv.setVisibility(View.GONE);
				scoreBoardLinear.setVisibility(View.GONE);
				scoreBoardLinear.setBackgroundColor(getResources().getColor(R.color.black));
				
			}else {
				noGameText.setVisibility(View.GONE);
				noGameBtn.setVisibility(View.GONE);
				lv.setVisibility(View.VISIBLE);
				scoreBoardLinear.setVisibility(View.VISIBLE);
				scoreBoardLinear.setBackgroundColor(getResources().getColor(R.color.mlb_gray));
			}

			// Setting the adapter again on each load resets the list's position.
			lv.setAdapter(la); 
			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			Log.d("check","onPostExecute-5");

			// Copies parsedItems now even if the posted runnable has not run yet.
			updateGUI();
			// Relies on first_check still holding the value seen in onPreExecute: for 0 the stat
			// pages are fetched on a new thread, batting before pitching because HTMLParsing6 uses
			// html_total1; otherwise the progress dialog from onPreExecute is cancelled.
			if(first_check==0) {
				new Thread() { public void run() { try {
				// Both stat pages are keyed by chkTeamId, the team number set by the spinner
				// listener.
				String address="http://score.sports.media.daum.net/record/baseball/kbo/tinf_plrrec_b.daum?team_id="+chkTeamId;
				HTMLParsing5(address);

				String address2="http://score.sports.media.daum.net/record/baseball/kbo/tinf_plrrec_p.daum?team_id="+chkTeamId;
				HTMLParsing6(address2);
				} catch (Exception e) { e.printStackTrace(); } } }.start();

			}else dialog.cancel();
		}

		protected void onCancelled() {
			super.onCancelled();
		}
	}

}
