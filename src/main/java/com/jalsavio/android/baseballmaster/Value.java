/*
 * Holds app-wide values: a key, a log tag and a server address behind getter methods, page and
 * feed addresses for scores, schedules, standings and news, and season date strings. A few public
 * fields are not final (checkAD, topName, web_move and two ad placement IDs), so any class can
 * change them at run time, and every reader in the process sees the change.
 */
package com.jalsavio.android.baseballmaster;

public class Value {
	
	private static final String KEY = "YOUR_16_CHAR_KEY";
	/**
	 * Built with new String, so these are separate run-time objects rather than interned literals;
	 * compare them with equals, not ==.
	 */
	private static final String TAG = new String("GUN");
	private static final String IP = new String("http://server.example/app/");
	private static final String DOMAIN = new String("");
	/**
	 * Not final, so these act as shared run-time state rather than constants and reset to these
	 * values each time the process starts.
	 */
	public static String checkAD = "N";
	public static String topName = "";
	public static String web_move = "1";
	public static String FACEBOOK_NATIVE_UNIT_ID1 = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
	public static String FACEBOOK_FULL_UNIT_ID1 = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
	public final static String FACEBOOK_BANNER_UNIT_ID1 = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public final static String checkUrl1 = "http://203.0.113.10/mlb/score_iframe.php";
	/**
	 * checkUrlScore and checkUrlMyScore hold the same address, ending in "?" so that query
	 * parameters can be appended directly.
	 */
	public final static String checkUrlScore = "http://m.score.sports.media.daum.net/schedule/baseball/kbo/main.daum?";
	public final static String checkUrlMyScore = "http://m.score.sports.media.daum.net/schedule/baseball/kbo/main.daum?";
	public final static String checkUrlKorean = "http://203.0.113.10/mlb/stats_korean.php";
	public final static String checkUrlNewsAlarm2 = "http://media.daum.net/syndication/baseball.rss";
	/**
	 * Addresses that end in "=" are incomplete on their own and need a page number or search term
	 * appended to form a full request.
	 */
	public final static String checkUrlNews = "https://m.sports.naver.com/kbaseball/index.nhn?type=latest&page=";  //뉴스 URL
	public final static String checkUrlNews2 = "http://newssearch.naver.com/search.naver?where=rss&query="; //뉴스 URL 2
	public final static String checkUrlNewsDoosan = "http://m.doosanbears.com/mobile/mobileNewsList.do?viewPage="; //두산 뉴스
	/**
	 * These entries, together with the SK entry below, hold the same search address with no
	 * team-specific parameter in it.
	 */
	public final static String checkUrlNewsKia = "http://m.news.naver.com/search.nhn?searchType=newest";
	public final static String checkUrlNewsLG = "http://m.news.naver.com/search.nhn?searchType=newest";
	public final static String checkUrlNewsLotte = "http://www.giantsclub.com/m/?pcode=849&P=";
	public final static String checkUrlNewsNc = "http://m.ncdinos.com/ncboard/storylist?&setMode=mobile&page="; //nc 뉴스
	public final static String checkUrlNewsHanhwa = "http://www.hanwhaeagles.co.kr/html/eagles/intro/eagles_notice_list.asp?page="; //한화 뉴스
	public final static String checkUrlNewsKT = "http://www.ktwiz.co.kr/sports/site/baseball/magazine/article.do?iPg="; //KT 뉴스
	public final static String checkUrlNewsNexon = "http://m.heroesbaseball.co.kr/story/news/list.do?cPage="; //넥센 뉴스
	public final static String checkUrlNewsSamsung = "http://www.samsunglions.com/m/intro/intro02.asp?page=";
	public final static String checkUrlNewsSK = "http://m.news.naver.com/search.nhn?searchType=newest";
	
	
	/**
	 * Callers reach the private tag, server address, domain and key only through these getters.
	 */
	public static final String getTAG(){ return TAG;}
	public static final String IP(){ return IP;}
	public static final String DOMAIN(){ return DOMAIN;}
	public static final String getKey(){ return KEY;}


	public final static String checkUrlNlRank = "http://m.score.sports.media.daum.net/record/baseball/kbo/trnk.daum"; //리그 순위
	public final static String checkUrlSchedule = "http://m.score.sports.media.daum.net/schedule/baseball/kbo/main.daum?date_sort=month"; //리그 일정
	/**
	 * Dates are yyyyMMdd strings, the same format V.getDate produces, so comparing them as strings
	 * gives the same order as comparing the dates.
	 */
	public static final String playoff_date1 = "20171015";
	public static final String playoff_date2 = "20171023";
	public static final String korean_series_date = "20171119";
	public static final String open_date = "20180408";
	public static final String close_date = "20171003";

}
