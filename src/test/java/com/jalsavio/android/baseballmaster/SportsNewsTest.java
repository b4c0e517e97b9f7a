/*
 * Robolectric tests of the news list screens opened on menu rows 3, 5 and 13. Each screen shows a
 * progress dialog, fills aryItem from the first page, and uses a footer button to append the next
 * page. A row click opens the article link in an outside app, and a pull reloads the first page.
 * The expected texts come from NewsPages.items, so the checks follow that data.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubsite.NewsPages;

@RunWith(RobolectricTestRunner.class)
public class SportsNewsTest {

	private static ListViewNewsENT openCategory(int row) {
		ListViewNewsENT news = (ListViewNewsENT) Screens.open(row).fragment;
		// The ProgressHUD must already be the latest dialog when the screen opens, before any
		// loading has been run.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressHUD);
		Screens.until(() -> news.lv.getAdapter() != null);
		return news;
	}

	/**
	 * This throws if the top row's image is not a BitmapDrawable.
	 */
	private static Bitmap topBitmap(View row) {
		return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
	}

	@Test
	public void categoryListsNewsLoadsNextPageAndOpensLinks() {
		ListViewNewsENT news = openCategory(3);
		// By the asserts below, index 5 of an item is the title, index 2 the second line of the
		// top row, and index 1 the article id in the link.
		List<String[]> items = NewsPages.items("kbaseball");
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		// The first page holds 10 items, and the load-more button is the list's single footer.
		assertEquals(10, news.aryItem.size());
		assertEquals(1, news.lv.getFooterViewsCount());
		assertEquals(View.VISIBLE, news.btnLoadMore.getVisibility());
		View top = Screens.row(news.lv, 0);
		assertEquals(items.get(0)[5], ((TextView) top.findViewById(R.id.top_title_view)).getText().toString());
		assertEquals(items.get(0)[2], ((TextView) top.findViewById(R.id.top_title_view2)).getText().toString());
		View row = Screens.row(news.lv, 4);
		assertEquals(items.get(4)[5], ((TextView) row.findViewById(R.id.show_list_cell_subtitle_text1)).getText().toString());
		// The row shows the item's date in the form yyyy.MM.dd HH:mm.
		assertEquals("2017.06.18 17:05", ((TextView) row.findViewById(R.id.subtext2)).getText().toString());

		news.btnLoadMore.performClick();
		Screens.settle(100);
		// One load-more click appends every remaining item, so the list then matches the whole
		// category.
		assertEquals(items.size(), news.aryItem.size());
		assertEquals(items.get(10)[5], news.aryItem.get(10).title);

		Screens.row(news.lv, 1).findViewById(R.id.show_list_cell_subtitle).performClick();
		Screens.settle(4000);
		Intent view = shadowOf(news.getActivity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://m.sports.naver.com/kbaseball/news/read.nhn?oid=001&aid=" + items.get(1)[1], view.getDataString());

		// The constructor's only effect that matters here is that it must not change this screen.
		// The pull after it must still bring back exactly the 10 items of this category's first
		// page.
		new ListViewNewsENT("79"); // another category's screen made meanwhile does not change this one's
		Screens.pull((ListView) news.lv);
		Screens.until(() -> news.aryItem.size() == 10);
		assertEquals(10, news.aryItem.size());
	}

	@Test
	public void firstRowImageByOrientationAndEmptyCategoryToast() {
		ListViewNewsENT landscape = openCategory(3);
		View top = Screens.row(landscape.lv, 0);
		Screens.until(() -> ((ImageView) top.findViewById(R.id.imageView1)).getDrawable() != null);
		// Category 3's first image keeps its full 640 by 400 size.
		assertEquals(640, topBitmap(top).getWidth());
		assertEquals(400, topBitmap(top).getHeight());

		ListViewNewsENT portrait = openCategory(5);
		View cropped = Screens.row(portrait.lv, 0);
		Screens.until(() -> ((ImageView) cropped.findViewById(R.id.imageView1)).getDrawable() != null);
		// Category 5's first image comes out at 200 by 150.
		assertEquals(200, topBitmap(cropped).getWidth());
		assertEquals(150, topBitmap(cropped).getHeight());

		ListViewNewsENT empty = openCategory(13);
		// Row 13's category has no items, so the list stays empty and a toast reports it. The
		// toast text begins with a space.
		assertEquals(0, empty.aryItem.size());
		assertEquals(" 검색정보가 없습니다", ShadowToast.getTextOfLatestToast());
	}
}
