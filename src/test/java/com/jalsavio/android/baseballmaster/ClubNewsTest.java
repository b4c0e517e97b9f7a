/*
 * Tests the club news screens, ListViewNews2 at menu rows 24 to 33 for clubs 2 to 11, against the
 * NewsPages feed keyed by each club number. It checks a first page with a load-more footer, the
 * second page, and the WebViewActivityNewsDetail2 article screen, which rebuilds the body from the
 * club page. It also covers refresh by pull, each club's parser, a recycled row without a
 * thumbnail, and the fallback to loading the original page.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubsite.Device;
import stubsite.NewsPages;

@RunWith(RobolectricTestRunner.class)
public class ClubNewsTest {

	private static ListViewNews2 openClub(int club) {
		// The menu row is 22 + club, so club 5 opens row 27.
		ListViewNews2 news = (ListViewNews2) Screens.open(22 + club).fragment;
		Screens.until(() -> news.lv.getAdapter() != null && !news.aryItem.isEmpty());
		return news;
	}

	/** Taps row i and opens the article screen with the intent the tap started. */
	private static WebViewActivityNewsDetail2 tap(ListViewNews2 news, int i) {
		Screens.row(news.lv, i).findViewById(R.id.show_list_cell_subtitle).performClick();
		Intent article = shadowOf(news.getActivity()).getNextStartedActivity();
		assertEquals(WebViewActivityNewsDetail2.class.getName(), article.getComponent().getClassName());
		// Robolectric only records the started intent, so the test builds the activity from it.
		return Robolectric.buildActivity(WebViewActivityNewsDetail2.class, article).setup().get();
	}

	private static String page(WebViewActivityNewsDetail2 article) {
		WebView web = (WebView) article.findViewById(R.id.web);
		// Waits for rebuilt HTML, not a URL load; the last test covers pages loaded by URL.
		Screens.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void clubNewsLoadsMoreOpensArticleAndRefreshes() {
		ListViewNews2 news = openClub(5);
		List<String[]> items = NewsPages.items("5");
		// Club 5's first load stops at 15 items and leaves the rest to the load-more footer.
		assertEquals(15, news.aryItem.size());
		assertEquals(1, news.lv.getFooterViewsCount());
		assertEquals(View.VISIBLE, news.btnLoadMore.getVisibility());
		assertEquals(items.get(0)[5], news.aryItem.get(0).title);
		// The time is the first ten characters of field 3 with '-' turned to '.', so yyyy-MM-dd
		// becomes yyyy.MM.dd.
		assertEquals(items.get(0)[3].substring(0, 10).replace('-', '.'), news.aryItem.get(0).time);
		ImageView clubImage = (ImageView) Screens.row(news.lv, 0).findViewById(R.id.list_icon);
		// Row 0's icon is the club's own logo drawable.
		assertEquals(R.drawable.mas_doosan, shadowOf(clubImage.getDrawable()).getCreatedFromResId());

		news.btnLoadMore.performClick();
		Screens.until(() -> news.aryItem.size() == items.size());
		assertEquals(items.get(15)[5], news.aryItem.get(15).title);
		// Once every item is loaded, the footer is removed.
		assertEquals(0, news.lv.getFooterViewsCount());

		// Row 16 comes from the second page.
		WebViewActivityNewsDetail2 article = tap(news, 16);
		assertEquals(items.get(16)[5], ((TextView) article.findViewById(R.id.title)).getText().toString());
		// The article screen shows the row's time after the "작성일: " prefix.
		assertEquals("작성일: " + news.aryItem.get(16).time, ((TextView) article.findViewById(R.id.date)).getText().toString());
		assertEquals("두산뉴스", ((TextView) article.findViewById(R.id.top)).getText().toString());
		assertTrue(page(article).contains(items.get(16)[6]) && page(article).contains("<img width=100% src="));
		// The back button on the article screen closes it.
		article.findViewById(R.id.btn_before).performClick();
		assertTrue(article.isFinishing());

		Screens.pull((ListView) news.lv);
		// A pull reloads only the first page, so the size returns to 15.
		Screens.until(() -> news.aryItem.size() == 15);
		assertEquals(items.get(0)[5], news.aryItem.get(0).title);
	}

	@Test
	public void eachClubsParserReadsItsListAndItsArticleRebuildsTheBody() {
		// First-page sizes differ per club, so each club's parser is checked against its own
		// count. Index club - 2 maps clubs 2 to 11 onto both arrays.
		int[] firstLoad = {15, 10, 9, 15, 10, 10, 12, 8, 10, 10};
		String[] names = {"KIA", "롯데", "LG", "두산", "한화", "삼성", "넥센", "SK", "NC", "kt"};
		for (int club = 2; club <= 11; club++) {
			ListViewNews2 news = openClub(club);
			List<String[]> items = NewsPages.items(String.valueOf(club));
			assertEquals(names[club - 2], firstLoad[club - 2], news.aryItem.size());
			for (int i = 0; i < news.aryItem.size(); i++) {
				// Only prefixes are compared: each title must begin with field 5, and each time
				// with the year of field 3.
				assertTrue(names[club - 2] + " " + i, news.aryItem.get(i).title.startsWith(items.get(i)[5]));
				assertTrue(news.aryItem.get(i).time.startsWith(items.get(i)[3].substring(0, 4)));
			}
			// Opening a club row sets Value.topName from the first word of its menu label; the
			// article screen shows it with "뉴스" as its top text.
			assertEquals(names[club - 2], Value.topName);
			WebViewActivityNewsDetail2 article = tap(news, 0);
			assertEquals(names[club - 2] + "뉴스", ((TextView) article.findViewById(R.id.top)).getText().toString());
			assertTrue(names[club - 2], page(article).contains(items.get(0)[6]));
		}
	}

	@Test
	public void recycledRowWithoutThumbnailKeepsTheClubLogo() {
		ListViewNews2 news = openClub(2);
		// Row 0 has a thumbnail and row 2 has none ("NO").
		assertTrue(!news.aryItem.get(0).thumb.equals("NO") && news.aryItem.get(2).thumb.equals("NO"));
		// Dropping row 0's cached image forces a fresh load, which may still be in progress when
		// the view is reused for row 2 below; the icon must still end up as the club logo.
		Picasso.with(news.getActivity()).invalidate(news.aryItem.get(0).thumb);
		View row = Screens.row(news.lv, 0);
		news.lv.getAdapter().getView(2, row, news.lv);
		Screens.settle(2000);
		ImageView icon = (ImageView) row.findViewById(R.id.list_icon);
		assertEquals(R.drawable.mas_kia, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void articleThatCannotBeReadOrLacksItsBodyOpensTheOriginalPage() {
		Device.prepare();
		// With topName set to another club, club 5's article is not rebuilt, and the original URL
		// is loaded instead.
		Value.topName = "롯데";
		String otherClubsArticle = "http://m.doosanbears.com/mobile/mobileNewsDetail.do?newsIdx=" + NewsPages.items("5").get(0)[1];
		// Two fallbacks: an article from another club's site, and an id the stub site does not
		// have.
		for (String url : new String[] {otherClubsArticle, "http://www.giantsclub.com/m/?pcode=849&mode=view&idx=999999"}) {
			Intent intent = new Intent().putExtra("url", url).putExtra("title", "t").putExtra("time", "2017.10.20");
			WebView web = (WebView) Robolectric.buildActivity(WebViewActivityNewsDetail2.class, intent).setup().get().findViewById(R.id.web);
			Screens.until(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
			assertEquals(url, shadowOf(web).getLastLoadedUrl());
		}
	}
}
