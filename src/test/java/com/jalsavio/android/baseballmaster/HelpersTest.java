/*
 * Unit-tests helpers of Utils and V, with Robolectric providing a Context. It covers text
 * splitting and entity cleanup, the custom toast, a list stored in SharedPreferences and read
 * back, the address from a geocoding JSON answer, day offsets and weekday names, and the live
 * score parser on the stub site.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A map holding only a "no" key, the shape of a stored list entry in these tests.
	 */
	private static HashMap<String, String> item(String no) {
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("no", no);
		return item;
	}

	@Test
	public void splitStringAndConvertEntities() {
		char[] text = new char[300];
		Arrays.fill(text, 'a');
		List<String> pieces = Utils.splitString(new String(text), 132);
		// 300 characters split into pieces of at most 132: 132, 132 and the 36 left over.
		assertEquals(Arrays.asList(132, 132, 36), Arrays.asList(pieces.get(0).length(), pieces.get(1).length(), pieces.get(2).length()));
		// The one-argument overload returns no pieces for an empty string.
		assertEquals(Collections.emptyList(), Utils.splitString(""));

		// "&amp;lt;" ends up as "<", so a double-escaped entity is decoded fully.
		assertEquals("<i>\"A\" & 'B'", Utils.convertEntities("&amp;lt;i&gt;&quot;A&quot; &amp; &#39;B&#39;"));
		// Tags, the tab and &nbsp; are all dropped, leaving only the text.
		assertEquals("홈런!", Utils.convertEntities("<b>홈런!<br>\t&nbsp;"));
		assertNull(Utils.convertEntities(null));

		V.ToastCustom(context, "검색정보가 없습니다");
		assertEquals("검색정보가 없습니다", ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
	}

	@Test
	public void listRoundTripSkipsNumbersAndChecksDuplicates() {
		// A key never written reads as null, not as an empty list.
		assertNull(Utils.readList(context, "teams"));
		List<HashMap<String, String>> teams = new ArrayList<HashMap<String, String>>();
		teams.add(item("389"));
		teams.add(item("385"));
		Utils.writeList(context, teams, "teams");
		List<HashMap<String, String>> read = Utils.readList(context, "teams");
		assertEquals(teams, read);
		assertTrue(Utils.checkDuplicate(context, read, "no", "385"));
		assertFalse(Utils.checkDuplicate(context, read, "no", "390"));
		// An empty value counts as a duplicate.
		assertTrue(Utils.checkDuplicate(context, read, "no", ""));

		// Written as JSON text to the "prefs" file; reading skips the bare number 7 in the array.
		context.getSharedPreferences("prefs", 0).edit().putString("mixed", "[{\"no\":\"1\"},7,{\"no\":\"2\"}]").commit();
		assertEquals(Arrays.asList(item("1"), item("2")), Utils.readList(context, "mixed"));
	}

	@Test
	public void addressFromGeocodingAnswer() {
		// Only the first result's formatted_address is used.
		assertEquals("서울특별시 중구 세종대로 110", Utils.getAddressFromJSON(
				"{\"status\":\"OK\",\"results\":[{\"address_components\":[],\"formatted_address\":\"서울특별시 중구 세종대로 110\"},"
						+ "{\"address_components\":[],\"formatted_address\":\"other\"}]}"));
		// No results and text that is not JSON both give an empty string.
		assertEquals("", Utils.getAddressFromJSON("{\"status\":\"ZERO_RESULTS\",\"results\":[]}"));
		assertEquals("", Utils.getAddressFromJSON("not json"));
	}

	@Test
	public void datesAndWeekdays() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Compared with Calendar for 40 days in each direction, which crosses month boundaries.
		for (int day = -40; day <= 40; day++) {
			Calendar expected = Calendar.getInstance();
			expected.add(Calendar.DATE, day);
			assertEquals(format.format(expected.getTime()), V.getDate(day));
		}
		Calendar sunday = Calendar.getInstance();
		// The day set here is a Sunday, so seven one-day steps give the weekdays from Sunday to
		// Saturday.
		sunday.set(2017, Calendar.OCTOBER, 15);
		StringBuilder week = new StringBuilder();
		for (int i = 0; i < 7; i++) {
			week.append(V.getWeek(sunday));
			sunday.add(Calendar.DATE, 1);
		}
		assertEquals("일월화수목금토", week.toString());
	}

	@Test
	public void liveParserReadsEachGameOfTheDay() {
		String today = V.getDate(0);
		// Builds today's score page URL from the yyyyMMdd date split into year, month and day.
		String page = Value.checkUrlScore + "game_year=" + today.substring(0, 4) + "&game_month=" + today.substring(4, 6)
				+ "&game_day=" + today.substring(6) + "&date=" + today;
		String[] games = V.DomParserLive(page).split("\\|");
		// The result is YES followed by one entry per game, so this day has four games.
		assertEquals(5, games.length);
		assertEquals("YES", games[0]);
		String logo = "http://m.score.sports.media.daum.net/img/kbo/";
		// Each game has eleven comma-separated fields: time, stadium, state, then each side's team
		// and score, two links, and two logo URLs.
		assertEquals(Arrays.asList("18:30", "잠실", "경기중", "KIA", "4", "두산", "1",
				"http://m.score.sports.media.daum.net/live/" + today + "HTOB",
				"http://m.score.sports.media.daum.net/preview/" + today + "HTOB", logo + "HT_60x60.png", logo + "OB_60x60.png"),
				Arrays.asList(games[1].split(",")));
		assertEquals("18:30,대구,경기전,한화,-,삼성,-", games[2].substring(0, games[2].indexOf(",http")));
		// A cancelled game has blank links, each written as a single space, but still has both
		// logos.
		assertEquals("18:30,문학,취소,넥센,-,SK,-, , ," + logo + "WO_60x60.png," + logo + "SK_60x60.png", games[3]);

		String empty = V.getDate(10);
		// A day ten days ahead has no games, so the parser returns just NO.
		assertEquals("NO", V.DomParserLive(Value.checkUrlScore + "date=" + empty));
	}
}
