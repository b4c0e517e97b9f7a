/*
 * Tests ListViewNews, opened from menu rows 14, 19 and 23 for feeds 2, 7 and 11 from NewsPages. It
 * checks row texts and their date format, and the tap that opens the article link. It also covers
 * a noon item's hour, thumbnails with the club image fallback, pull-to-refresh, and a feed item
 * without a date.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubsite.NewsPages;

@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

	private static ListViewNews openNews(int menuRow) {
		ListViewNews news = (ListViewNews) Screens.open(menuRow).fragment;
		// Waits until the list shows at least one row.
		Screens.until(() -> news.lv.getAdapter() != null && news.lv.getAdapter().getCount() > 0);
		return news;
	}

	@Test
	public void clubRowListsItsNewsAndTapOpensTheLink() throws Exception {
		ListViewNews news = openNews(14);
		List<String[]> items = NewsPages.items("2");
		assertEquals(items.size(), news.lv.getAdapter().getCount());
		SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat shown = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		for (int i = 0; i < items.size(); i++) {
			String[] n = items.get(i);
			List<String> texts = Screens.texts(Screens.row(news.lv, i));
			// Texts 0, 1 and 3 of a row are field 2, field 5 and field 3, the last reformatted
			// from yyyy-MM-dd HH:mm to yyyy.MM.dd HH:mm; text 2 is not compared.
			assertEquals(Arrays.asList(n[2], n[5], shown.format(data.parse(n[3]))), Arrays.asList(texts.get(0), texts.get(1), texts.get(3)));
		}

		Screens.row(news.lv, 1).findViewById(R.id.show_list_cell_subtitle).performClick();
		// 3000 ms of settling lets the tap's link open before the started intent is read.
		Screens.settle(3000);
		Intent view = shadowOf(news.getActivity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://m.news.naver.com/read.nhn?oid=001&aid=" + items.get(1)[1], view.getDataString());
		// The tap starts exactly one intent.
		assertNull(shadowOf(news.getActivity()).getNextStartedActivity());
	}

	@Test
	public void itemInTheTwelveOClockHourKeepsItsHour() {
		ListViewNews news = openNews(19);
		List<String[]> items = NewsPages.items("7");
		int noon = 0;
		while (!items.get(noon)[3].contains(" 12:")) noon++;
		assertEquals(items.get(noon)[3].replace('-', '.'), Screens.texts(Screens.row(news.lv, noon)).get(3));
	}

	@Test
	public void itemWithoutThumbnailShowsClubImageAndPullReplacesRows() {
		ListViewNews news = openNews(14);
		int count = news.aryItem.size();
		assertEquals("NO", news.aryItem.get(2).thumb);
		// The thumbnail URL is built from the item's fields 1 and 4.
		assertEquals("http://imgnews.pstatic.net/image/" + NewsPages.items("2").get(0)[1] + "_" + NewsPages.items("2").get(0)[4] + ".jpg", news.aryItem.get(0).thumb);

		View row = Screens.row(news.lv, 2);
		// Rows without a thumbnail load the club image from the adapter's mas_url.
		assertEquals("http://203.0.113.10/baseball_master/mas_kia2.png", news.la.mas_url);
		Screens.until(() -> ((ImageView) row.findViewById(R.id.list_icon)).getDrawable() != null);
		ImageView icon = (ImageView) row.findViewById(R.id.list_icon);
		assertNotNull(icon.getDrawable());
		// The icon holds the downloaded club image, 110 pixels wide.
		assertEquals(110, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

		// An item is removed first, so the count check below shows that the pull replaces rows
		// rather than appending them.
		news.aryItem.remove(0);
		Screens.pull((ListView) news.lv);
		Screens.until(() -> news.aryItem.size() == count);
		assertEquals(count, news.aryItem.size());
		assertEquals(count, news.lv.getAdapter().getCount());

		// kt's feed ends with an item without a date: the feed still loads, that row without a time
		ListViewNews kt = openNews(23);
		List<String[]> items = NewsPages.items("11");
		assertEquals(items.size(), kt.aryItem.size());
		assertEquals("", items.get(items.size() - 1)[3]);
		assertEquals("", kt.aryItem.get(items.size() - 1).time);
	}
}
