/*
 * Static helpers for date text, toasts, device and network details, logging under one fixed tag,
 * and scraping a live-score HTML page. DomParserLive downloads the page and finds each element
 * with class box_g. From fixed positions inside each one it pulls the time, venue, state, both
 * teams' names, scores and logos, and two links, then packs everything into one delimited string.
 * getDate and getWeek format Calendar values. The toast helpers differ in duration, placement, and
 * whether the toast is cut short.
 */
package com.jalsavio.android.baseballmaster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

public class V {

	private final static String TAG = "FrameWork";
	public final static String TAG(){
		return TAG;
	}

	/**
	 * Returns the date iDay days from now, in the default time zone, as yyyyMMdd with zero-padded
	 * month and day; for example, month 3 and day 7 of year Y give "Y0307". A negative iDay goes
	 * back in time, and Calendar.add carries over into the month and year.
	 */
	public static String getDate(int iDay) {
		Calendar temp = Calendar.getInstance();
		StringBuffer sbDate = new StringBuffer();
		temp.add(Calendar.DATE, iDay);

		int nYear = temp.get(Calendar.YEAR);

		// Calendar months run 0-11, so January is 0 and prints as "01" after adding 1.
		int nMonth = temp.get(Calendar.MONTH) + 1;

		int nDay = temp.get(Calendar.DAY_OF_MONTH);

		sbDate.append(nYear);

		if (nMonth < 10) {
			sbDate.append("0");
		}
		sbDate.append(nMonth);
		if (nDay < 10) {
			sbDate.append("0");
		}

		sbDate.append(nDay);
		return sbDate.toString();
	}

	/**
	 * Maps each of the seven DAY_OF_WEEK values to a one-character Korean weekday name; null comes
	 * back only for any other value.
	 */
	public static String getWeek(Calendar paramCalendar){
		// 1=일, 2=월, 3=화, 4=수, 5=목, 6=금, 7=토
		String week = null;

		switch (paramCalendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			week = "일";
			break;
		case Calendar.MONDAY:
			week = "월";
			break;	
		case Calendar.TUESDAY:
			week = "화";
			break;
		case Calendar.WEDNESDAY:
			week = "수";
			break;
		case Calendar.THURSDAY:
			week = "목";
			break;
		case Calendar.FRIDAY:
			week = "금";
			break;
		case Calendar.SATURDAY:
			week = "토";
			break;
		}

		return week;
	}

	// 와이파이 
	public static String WifiCheck(Context c){
		// Returns "WIFI" when a Wi-Fi network is available, otherwise "MOBILE" when a mobile one
		// is, otherwise "". Being available means the network could be used, not that it is
		// connected. If a network type is absent, getNetworkInfo gives null, and the caught
		// exception leaves "".
		String status = "";
		try {
			ConnectivityManager cm = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (wifi.isAvailable()) {
				status = "WIFI";
			} else if (mobile.isAvailable()) {
				status = "MOBILE";
			} else {
				status = "";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return status;
	}
	//현재시간확인
	public static void tToast(Context c){
		// Shows the current local time without zero padding; for example, 09:05:03 appears as
		// 9:5:3.
		Calendar calendar = Calendar.getInstance();
		int mHour = calendar.get(Calendar.HOUR_OF_DAY);
		int mMinute = calendar.get(Calendar.MINUTE);
		int mSecond = calendar.get(Calendar.SECOND);
		Toast.makeText(c, "현재시간: " + mHour + ":" + mMinute + ":" + mSecond, Toast.LENGTH_LONG).show();
	}
	//토스트메세지
	public static void sToast(Context c, String s) {
		final Toast toast = Toast.makeText(c, s, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// Cancels the toast after 500 ms, before LENGTH_SHORT would end it. Each call starts its
		// own Timer thread, which ends after that one task.
		final Timer timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				try {
					toast.cancel();
				} catch (Exception e) {
					e.printStackTrace();
				}
				timer.cancel();
			}
		};
		timer.schedule(timerTask, 500);
	}

	public static void lToast(Context c, String s){
		Toast.makeText(c, s, Toast.LENGTH_LONG).show();
	}


	/**
	 * Both err and log write under the fixed tag that TAG() returns, at error and debug level
	 * respectively.
	 */
	public static void err(String msg){
		Log.e(TAG(), msg);
	}

	public static void log(String message) {
		Log.d(TAG(), message);
	}



	public static String getModel() {
		String model = Build.MODEL;
		return model;
	}

	public static String getDevice() {
		String device = Build.DEVICE;
		return device;
	}

	/**
	 * Always returns the first array entry, a model code and a display name joined by '|',
	 * whatever the current device is.
	 */
	public static String getModelName() {
		String Model[] = { "IM-A-710K|베가X", "SHW-M130K|갤럭시K"};
		return Model[0];
	}

	/**
	 * getLine1Number can be null or empty when the SIM does not report a number, and it needs
	 * phone-state permission; without it a SecurityException reaches the caller. getDeviceId below
	 * has the same permission rule.
	 */
	public static String getPhoneNumber(Context context) {
		TelephonyManager mgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNum = mgr.getLine1Number();
		return phoneNum;

	}

	public static String getDeviceId(Context context) {
		TelephonyManager mgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = mgr.getDeviceId();
		return deviceId;

	}

	/**
	 * Uses a platform list-item layout, whose root is a TextView, as the toast's view. The toast
	 * is centred vertically and shifted 80 px down.
	 */
	public static void ToastCustom(Context context, String message) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Toast mToast = new Toast (context.getApplicationContext());
		TextView view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, null);
		view.setText(message);
		mToast.setView(view);
		mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 80);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}


	/**
	 * Returns "NO" when the page has no box_g elements. Otherwise it returns "YES" followed by one
	 * "|"-prefixed record per element, each with 11 comma-separated fields: time, venue, state,
	 * away name, away score, home name, home score, live link, detail link, away logo, home logo.
	 * Fields are not escaped, so a comma or "|" inside one shifts later fields. A bad address or
	 * failed connection is printed, and the null reference then throws NullPointerException to the
	 * caller.
	 */
	public static String DomParserLive(String addr) {
		Log.e("check", "V.addr: "+addr);
		URL nURL = null;
		try {
			nURL = new URL(addr);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		InputStream html = null;

		Source source = null;


		try {
			html = nURL.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			source = new Source(new InputStreamReader(html, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		List<Element> box_g = source.getAllElementsByClass("box_g");
		Log.d("check","box_g카운트:"+box_g.size());
		String return_status;
		if(box_g.size()==0){
			return_status = "NO";
		}
		else{
			return_status = "YES";
		}
		for(int i=0;i<box_g.size();i++){
			List<Element> txt_time = box_g.get(i).getAllElementsByClass("txt_time");
			String game_time = txt_time.get(0).getContent().toString();
			// Deletes pairs of spaces, tabs and line breaks from the time text so it fits on one
			// line inside the record.
			game_time = game_time.replaceAll("  ","");
			game_time = game_time.replaceAll("\t","");
			game_time = game_time.replaceAll("\r\n","");
			game_time = game_time.replaceAll("\n","");

			List<Element> txt_place = box_g.get(i).getAllElementsByClass("txt_place");
			String game_park = txt_place.get(0).getContent().toString();

			List<Element> txt_state = box_g.get(i).getAllElementsByClass("txt_state");
			String game_status = txt_state.get(0).getContent().toString();


			List<Element> info_game = box_g.get(i).getAllElementsByClass("info_game");
			// Spans must come in the order logo, name, score: span 0 holds the logo image, span 1
			// the name and span 2 the score. info_game 0 is the away team and info_game 1 the home
			// team; a missing element throws IndexOutOfBoundsException.
			List<Element> away_1 = info_game.get(0).getAllElements("span");
			String away_team_1 = away_1.get(1).getContent().toString();
			String away_team_logo = away_1.get(0).getAllElements("img").get(0).getAttributeValue("src");
			// Deletes opening, closing and self-closing tags that have simple attributes; for
			// example, "Team<sup><img src=x></sup>" becomes "Team".
			String away_team_name = away_team_1.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");    //<sup><img()></sup>삭제쿼리
			String away_team_score = away_1.get(2).getContent().toString();

			List<Element> home_1 = info_game.get(1).getAllElements("span");		
			String home_team_1 = home_1.get(1).getContent().toString();
			String home_team_logo = home_1.get(0).getAllElements("img").get(0).getAttributeValue("src");
			String home_team_name = home_team_1.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");			
			String home_team_score = home_1.get(2).getContent().toString();


			List<Element> wrap_btn = box_g.get(i).getAllElementsByClass("wrap_btn");
			String live_link = null;
			String detail_link = null;
			// A state containing either Korean word makes both links a single space, so the record
			// still has 11 fields without reading wrap_btn.
			if(game_status.contains("취소") || game_status.contains("연기")){
				live_link = " ";
				detail_link = " ";

			}
			else{
				live_link = wrap_btn.get(0).getAllElements("a").get(0).getAttributeValue("href");
				detail_link = wrap_btn.get(0).getAllElements("a").get(1).getAttributeValue("href");
			}


			String all_string = game_time+","+game_park+","+game_status;
			all_string = all_string + ","+away_team_name+","+away_team_score+","+home_team_name+","+home_team_score;
			all_string = all_string+","+live_link+","+detail_link+","+away_team_logo+","+home_team_logo;
			return_status = return_status + "|" + all_string;

		}
		Log.d("check","return_status:"+return_status);
		return return_status;
	}



}
