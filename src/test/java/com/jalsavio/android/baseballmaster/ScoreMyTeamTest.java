/*
 * Robolectric tests of the my-team scoreboard opened on menu row 0. The games of one day appear as
 * list rows, and the chosen team's record tables go into the WebView kept in the static field
 * ListViewScoreMyTeam.mWeb. btn_before and btn_next move one day at a time, the team spinner
 * changes the team, and a pull on the list reloads it. The expected rows are fixed per day
 * relative to today: -2 a tie, -1 finished, 0 playing, +1 not started, +2 no game, +3 postponed.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.Settings;

@RunWith(RobolectricTestRunner.class)
public class ScoreMyTeamTest {

	private static ListViewScoreMyTeam openScoreboard() {
		ListViewScoreMyTeam score = (ListViewScoreMyTeam) Screens.open(0).fragment;
		// The screen counts as ready only once the list has an adapter and mWeb has received a
		// loadDataWithBaseURL call. mWeb is read through the class because the field is static.
		Screens.until(() -> score.lv.getAdapter() != null && shadowOf(ListViewScoreMyTeam.mWeb).getLastLoadDataWithBaseURL() != null);
		return score;
	}

	/** Moves one day with btn_before or btn_next and waits for the reload. */
	private static void move(ListViewScoreMyTeam score, int button) {
		score.v.findViewById(button).performClick();
		// until tests its condition before running the looper even once. A dialog that is not
		// already showing right after the click therefore ends the wait at once, leaving only the
		// final 200 ms settle.
		Screens.until(() -> !score.dialog.isShowing());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int colour(View row, int id) {
		return ((TextView) row.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void savedTeamOpensOnItsGamesOfTodayWithRecordTables() {
		// The team is saved before the screen opens, so it starts on team ID 385 and the spinner
		// shows its name.
		Settings.saveUserData2(RuntimeEnvironment.getApplication(), "385", "두산 베어스");
		ListViewScoreMyTeam score = openScoreboard();

		assertEquals("두산 베어스", ((Spinner) score.v.findViewById(R.id.show_list_search_spinner)).getSelectedItem());
		Calendar today = Calendar.getInstance();
		// Calendar.MONTH counts from zero, hence the +1: month index 5 prints as 6월. The weekday
		// is the short Korean form, for example 일 for Sunday.
		assertEquals(String.format("%d월 %d일(%s)", today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE),
				new SimpleDateFormat("E", Locale.KOREAN).format(today.getTime())), score.dateText.getText().toString());

		assertEquals(1, score.lv.getAdapter().getCount());
		View row = Screens.row(score.lv, 0);
		// These are the first eight visible TextView texts in tree order. Screens.texts skips
		// views that are not VISIBLE, so hiding a view in the row layout shifts every position in
		// this list.
		assertEquals(Arrays.asList("18:30", "잠실", "경기중", "KIA", "4", "1", "두산", "선발 이도현 , 선발 최민규"),
				Screens.texts(row).subList(0, 8));
		ImageView logo = (ImageView) row.findViewById(R.id.score_item_awayteam_logo);
		// The logo is loaded asynchronously, so the test waits until a bitmap is set and then
		// expects it 60 px wide.
		Screens.until(() -> logo.getDrawable() instanceof BitmapDrawable);
		assertEquals(60, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

		String html = shadowOf(ListViewScoreMyTeam.mWeb).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("타격성적") && html.contains("황선우") && html.contains("윤유찬"));
		assertTrue(html.contains("투수성적") && html.contains("송찬솔") && html.contains("조연우"));
		// The record page names the saved team and leaves out the opposing starter.
		assertTrue(html.contains("두산 베어스") && !html.contains("이도현"));
		Screens.assertOutsideLinksOpenOnce(ListViewScoreMyTeam.mWeb, score.getActivity());
	}

	@Test
	public void buttonsLinksAndScoreColoursFollowTheGameState() {
		ListViewScoreMyTeam score = openScoreboard();
		int red = score.getResources().getColor(R.color.red);
		int blue = score.getResources().getColor(R.color.blue);

		// today: KIA 4 at 두산 1, still playing
		View playing = Screens.row(score.lv, 0);
		assertEquals(View.VISIBLE, playing.findViewById(R.id.score_item_live_r).getVisibility());
		// The leading side's score is red and the trailing side's is blue. Here the away side
		// leads 4 to 1.
		assertEquals(red, colour(playing, R.id.score_item_awayteam_score));
		assertEquals(blue, colour(playing, R.id.score_item_hometeam_score));
		// The game id joins today's V.getDate(0) with the fixed codes "HT" and "OB" and a trailing
		// "0". The live and record links differ only in their tab parameter.
		String gameId = V.getDate(0) + "HT" + "OB" + "0";
		playing.findViewById(R.id.score_item_live_btn).performClick();
		assertEquals("http://m.sports.naver.com/baseball/gamecenter/kbo/index.nhn?tab=relay&gameId=" + gameId,
				shadowOf(score.getActivity()).getNextStartedActivity().getDataString());
		playing.findViewById(R.id.score_item_result_btn).performClick();
		Intent record = shadowOf(score.getActivity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, record.getAction());
		assertEquals("http://m.sports.naver.com/baseball/gamecenter/kbo/index.nhn?tab=record&gameId=" + gameId, record.getDataString());

		// yesterday: KIA 2 at LG 5, over, with a save
		move(score, R.id.btn_before);
		View over = Screens.row(score.lv, 0);
		// A finished game hides the live marker. Because the home side won, the colours are the
		// reverse of today's.
		assertEquals(View.GONE, over.findViewById(R.id.score_item_live_r).getVisibility());
		assertEquals(blue, colour(over, R.id.score_item_awayteam_score));
		assertEquals(red, colour(over, R.id.score_item_hometeam_score));
		// The result text begins with a space.
		assertEquals(" 승리:김태오, 패전:이준서, 세이브:정하람", text(over, R.id.score_item_result));

		// two days ago: KIA 3 at 롯데 3, a tie
		move(score, R.id.btn_before);
		View tie = Screens.row(score.lv, 0);
		// A tie colours both scores red.
		assertEquals(red, colour(tie, R.id.score_item_awayteam_score));
		assertEquals(red, colour(tie, R.id.score_item_hometeam_score));

		// tomorrow: 한화 at KIA, not started: analysis button with the page's own link, no score colours
		move(score, R.id.btn_next);
		move(score, R.id.btn_next);
		move(score, R.id.btn_next);
		View coming = Screens.row(score.lv, 0);
		Button analysis = (Button) coming.findViewById(R.id.score_item_result_btn);
		assertEquals("전력분석", analysis.getText().toString());
		assertEquals("-", text(coming, R.id.score_item_awayteam_score));
		// A game that has not started colours its status blue. Its score shows "-" and uses
		// neither score colour.
		assertEquals(colour(coming, R.id.score_item_game_status), blue);
		assertTrue(colour(coming, R.id.score_item_awayteam_score) != red && colour(coming, R.id.score_item_awayteam_score) != blue);
		analysis.performClick();
		// The analysis link is the preview URL for V.getDate(1) plus "HHHT", which comes from the
		// day's page.
		assertEquals("http://m.score.sports.media.daum.net/preview/" + V.getDate(1) + "HHHT",
				shadowOf(score.getActivity()).getNextStartedActivity().getDataString());

		// in three days: 삼성 at KIA, postponed: neither result nor vod button
		move(score, R.id.btn_next);
		move(score, R.id.btn_next);
		View postponed = Screens.row(score.lv, 0);
		assertEquals("연기", text(postponed, R.id.score_item_game_status));
		assertEquals(View.GONE, postponed.findViewById(R.id.score_item_result_btn).getVisibility());
		assertEquals(View.GONE, postponed.findViewById(R.id.score_item_vod_btn).getVisibility());

		// the postponed game's row, recycled for tomorrow's game, shows its buttons again
		move(score, R.id.btn_before);
		move(score, R.id.btn_before);
		score.lv.getAdapter().getView(0, postponed, score.lv);
		assertEquals(View.VISIBLE, postponed.findViewById(R.id.score_item_result_btn).getVisibility());
		assertEquals(View.VISIBLE, postponed.findViewById(R.id.score_item_vod_btn).getVisibility());
	}

	@Test
	public void dayWithoutGameShowsNoticeAndTeamChoiceAndPullReload() {
		ListViewScoreMyTeam score = openScoreboard();
		move(score, R.id.btn_next);
		move(score, R.id.btn_next);
		// currDate is static and follows each move: two steps from today give V.getDate(2).
		assertEquals(V.getDate(2), ListViewScoreMyTeam.currDate);
		assertEquals(View.VISIBLE, score.noGameText.getVisibility());
		assertEquals(View.GONE, score.lv.getVisibility());

		move(score, R.id.btn_before);
		assertEquals(View.GONE, score.noGameText.getVisibility());
		assertEquals(View.VISIBLE, score.lv.getVisibility());
		assertEquals("한화", text(Screens.row(score.lv, 0), R.id.score_item_awayteam_name));

		// 한화 plays KIA tomorrow too; 삼성 does not
		Spinner team = (Spinner) score.v.findViewById(R.id.show_list_search_spinner);
		// Spinner position 5 is the team named 삼성 라이온즈. The wait ends when the record page shows
		// that name, which marks the reload as finished.
		team.setSelection(5);
		Screens.until(() -> shadowOf(ListViewScoreMyTeam.mWeb).getLastLoadDataWithBaseURL().data.contains("삼성 라이온즈"));
		assertEquals(View.VISIBLE, score.noGameText.getVisibility());

		// Position 4 goes back to 한화 이글스, which does play tomorrow.
		team.setSelection(4);
		Screens.until(() -> shadowOf(ListViewScoreMyTeam.mWeb).getLastLoadDataWithBaseURL().data.contains("한화 이글스"));
		assertEquals("한화", text(Screens.row(score.lv, 0), R.id.score_item_awayteam_name));

		// The list is emptied first so that the wait below ends only when the pull's reload has
		// filled it again. The 200 px drag starts at the list's top.
		score.aryItem.clear();
		score.la.notifyDataSetChanged();
		Screens.pull((ListView) score.lv);
		Screens.until(() -> !score.aryItem.isEmpty());
		// After the reload there is again exactly one game, the one at KIA.
		assertEquals(1, score.lv.getAdapter().getCount());
		assertEquals("KIA", text(Screens.row(score.lv, 0), R.id.score_item_hometeam_name));
	}
}
