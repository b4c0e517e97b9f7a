/*
 * Tests the baseball news screen, ListViewNews3 at menu row 6, against the "kbaseball" feed from
 * NewsPages. The first test checks how the top row and the later rows lay out their fields,
 * follows a row tap into WebViewActivityNewsDetail5 and inspects the rebuilt article HTML, then
 * waits for the game ticker and its live link. The second test covers row times, the top image
 * link, articles that fall back to loading their page, the load-error notice, pull-to-refresh and
 * a ticker day without games.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubsite.NewsPages;

@RunWith(RobolectricTestRunner.class)
public class BaseballNewsTest {

	private static ListViewNews3 openBaseballNews() {
		ListViewNews3 news = (ListViewNews3) Screens.open(6).fragment;
		// Waits for the adapter, at least one item and urlLink; all three are needed before rows
		// or the top image are used.
		Screens.until(() -> news.lv.getAdapter() != null && !news.aryItem.isEmpty() && news.urlLink != null);
		return news;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The texts of the ticker's two views. */
	private static List<String> ticker(ListViewNews3 news) {
		List<String> texts = new ArrayList<>();
		// Reads every child of the switcher, so a text counts whether it is showing now or queued
		// next.
		for (int i = 0; i < news.mSwitcher.getChildCount(); i++) {
			texts.add(((TextView) news.mSwitcher.getChildAt(i)).getText().toString());
		}
		return texts;
	}

	/** Opens the article screen with the intent a tap started, and lets it load. */
	private static WebViewActivityNewsDetail5 article(Intent started) {
		// A tap must have started WebViewActivityNewsDetail5. Robolectric only records the intent,
		// so the test builds the activity from it.
		assertEquals(WebViewActivityNewsDetail5.class.getName(), started.getComponent().getClassName());
		WebViewActivityNewsDetail5 article = Robolectric.buildActivity(WebViewActivityNewsDetail5.class, started).setup().get();
		WebView web = (WebView) article.findViewById(R.id.web);
		// Either kind of load counts: rebuilt HTML through loadDataWithBaseURL, or the page itself
		// by URL.
		Screens.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null || shadowOf(web).getLastLoadedUrl() != null);
		return article;
	}

	@Test
	public void feedRowsOpenTheRebuiltArticleAndTickerShowsTodaysGames() {
		ListViewNews3 news = openBaseballNews();
		List<String[]> items = NewsPages.items("kbaseball");
		assertEquals(items.size(), news.aryItem.size());
		View top = Screens.row(news.lv, 0);
		// Row 0 uses the title layout and hides the first subtitle cell, unlike the rows after it.
		assertEquals(View.VISIBLE, top.findViewById(R.id.show_list_cell_subtitle_title).getVisibility());
		assertEquals(View.GONE, top.findViewById(R.id.show_list_cell_subtitle1).getVisibility());
		assertEquals(items.get(0)[5], text(top, R.id.top_title_view));
		// The second top line joins fields 2 and 3 with two spaces.
		assertEquals(items.get(0)[2] + "  " + items.get(0)[3], text(top, R.id.top_title_view2));
		View row = Screens.row(news.lv, 1);
		assertEquals(items.get(1)[2], text(row, R.id.subtext1));
		assertEquals(items.get(1)[5], text(row, R.id.show_list_cell_subtitle_text1));

		row.findViewById(R.id.show_list_cell_subtitle).performClick();
		WebViewActivityNewsDetail5 article = article(shadowOf(news.getActivity()).getNextStartedActivity());
		String html = shadowOf((WebView) article.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<em class='info_cp'>" + items.get(1)[2] + "</em>"));
		assertTrue(html.contains("<h3 class='tit_view'>" + items.get(1)[5] + "</h3>"));
		assertTrue(html.contains("<span class='txt_info'>" + items.get(1)[2] + " 스포츠팀</span>"));
		// Field 6 is the body. The rebuilt page contains it, has a full-width element and has no
		// related-articles block.
		assertTrue(html.contains(items.get(1)[6]) && html.contains("width=\"100%\"") && !html.contains("관련기사"));

		// 3200 ms of settling gives the ticker time to load. Either of the day's two listed games
		// may be showing then, so the assertion accepts either one.
		Screens.settle(3200);
		List<String> ticker = ticker(news);
		assertTrue(ticker.toString(), ticker.contains(" ❏ KIA 4 - 1 두산 [경기중] ") || ticker.contains(" ❏ 한화 18:30 삼성 [경기전] "));
		news.liveLink.performClick();
		// The live link is built from today's yyyyMMdd date, the literal HTOB0 and the first four
		// characters of that date, the year.
		assertEquals("http://m.sports.naver.com/baseball/gamecenter/kbo/index.nhn?tab=relay&gameId=" + V.getDate(0) + "HTOB0"
				+ V.getDate(0).substring(0, 4), shadowOf(news.getActivity()).getNextStartedActivity().getDataString());
	}

	@Test
	public void datesOfEveryMonthTopImageFallbacksNoGameAndRefresh() {
		ListViewNews3 news = openBaseballNews();
		List<String[]> items = NewsPages.items("kbaseball");
		for (int i = 1; i < items.size(); i++) {
			// Row 0 is skipped; every other row's time equals field 3 unchanged.
			assertEquals(items.get(i)[3], news.aryItem.get(i).time);
		}

		news.topImage.performClick();
		Intent first = shadowOf(news.getActivity()).getNextStartedActivity();
		// The top image opens the first item's article, whose URL ends with its field 1.
		assertEquals("http://v.media.daum.net/v/" + items.get(0)[1], first.getStringExtra("url"));

		// an article without a body, or one that cannot be read: the page itself is loaded here
		Screens.row(news.lv, 3).findViewById(R.id.show_list_cell_subtitle).performClick();
		WebViewActivityNewsDetail5 bare = article(shadowOf(news.getActivity()).getNextStartedActivity());
		// Field 6, the body, is empty for this item, so the article screen loads the page instead
		// of rebuilding it.
		assertEquals("", items.get(3)[6]);
		// The fallback URL reuses the item's id (field 1) on the news.v host with ?f=m appended.
		assertEquals("https://news.v.daum.net/v/" + items.get(3)[1] + "?f=m", shadowOf((WebView) bare.findViewById(R.id.web)).getLastLoadedUrl());
		assertFalse(bare.isFinishing());
		// An id the stub site does not know also falls back to loading the page by URL, and the
		// screen stays open.
		WebViewActivityNewsDetail5 missing = article(new Intent(news.getActivity(), WebViewActivityNewsDetail5.class).putExtra("url", "http://v.media.daum.net/v/999999"));
		assertEquals("https://news.v.daum.net/v/999999?f=m", shadowOf((WebView) missing.findViewById(R.id.web)).getLastLoadedUrl());
		assertFalse(missing.isFinishing());

		// a load error: notice, then close
		WebViewActivityNewsDetail5 failing = article(first);
		WebView web = (WebView) failing.findViewById(R.id.web);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Checked while the activity is still open, before the error is raised.
		Screens.assertOutsideLinksOpenOnce(web, failing);
		// The failing URL differs from the page that was loaded, yet the notice still appears.
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "connect", "https://news.v.daum.net/v/1");
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("네트워크 상태가 원활하지 않습니다. 잠시 후 다시 시도해 주세요.", shadowOf(notice).getMessage().toString());
		// The activity stays open until the notice's button is pressed.
		assertFalse(failing.isFinishing());
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles so the effects of the click run before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(failing.isFinishing());

		// An item is removed first, so the size check below shows that the pull reloads the whole
		// list.
		news.aryItem.remove(0);
		Screens.pull((ListView) news.lv);
		Screens.until(() -> news.aryItem.size() == items.size());
		assertEquals(items.get(0)[5], news.aryItem.get(0).title);

		// a day without games on the ticker
		ListViewNews3 quiet = new ListViewNews3("1");
		// Set before the fragment is attached, so the ticker's first load already uses it. With 10
		// the ticker reaches a day without games, the same offset for which HelpersTest gets NO
		// from V.getDate(10).
		quiet.plusMinus = 10;
		news.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, quiet).commit();
		// Runs the transaction now, so quiet is attached before the wait starts.
		news.getActivity().getSupportFragmentManager().executePendingTransactions();
		Screens.until(() -> ticker(quiet).contains("오늘은 경기가 없습니다^^"));
		assertTrue(ticker(quiet).contains("오늘은 경기가 없습니다^^"));
		// On a day without games the link text becomes the schedule label.
		assertEquals("경기일정", quiet.liveLink.getText().toString());
	}
}
