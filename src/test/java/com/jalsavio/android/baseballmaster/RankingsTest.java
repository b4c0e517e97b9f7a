/*
 * Robolectric tests that drive the team and player ranking screens, opened on menu rows 1 and 2
 * through Screens.open. After each tab button click they read the HTML the screen last handed to
 * its WebView and check it for headings and table cells. They then check which button is shown as
 * pressed. Each page is read only after a fixed wait, because the pages are built by background
 * work that the main looper has to run.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

	/**
	 * Runs 500 ms of real time and looper time so the background load can finish. It then returns
	 * the data of the last loadData call that the Robolectric shadow recorded. A page sent with
	 * loadDataWithBaseURL is not seen here.
	 */
	private static String page(WebView web) {
		Screens.settle(500);
		return shadowOf(web).getLastLoadData().data;
	}

	/** The pressed button is underlined and gray, the others plain and dimgray. */
	private static void assertPressed(Button pressed, Button... others) {
		// The colours come from the app's resources, so this check follows any change to the gray
		// and dimgray values.
		int gray = pressed.getResources().getColor(R.color.gray);
		int dimgray = pressed.getResources().getColor(R.color.dimgray);
		CharSequence text = pressed.getText();
		// The pressed button needs exactly one UnderlineSpan. Plain String text fails the
		// instanceof Spanned check, so an unstyled label fails here.
		assertTrue(text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), UnderlineSpan.class).length == 1);
		// The background is cast to ColorDrawable. A background of any other kind throws
		// ClassCastException instead of failing the assert.
		assertEquals(gray, ((ColorDrawable) pressed.getBackground()).getColor());
		for (Button other : others) {
			CharSequence plain = other.getText();
			// An unspanned label passes, and so does a Spanned one that has no underline.
			assertFalse(plain instanceof Spanned && ((Spanned) plain).getSpans(0, plain.length(), UnderlineSpan.class).length > 0);
			assertEquals(dimgray, ((ColorDrawable) other.getBackground()).getColor());
		}
	}

	@Test
	public void teamRankingSwitchesBetweenStandingsAttackAndDefense() {
		ListViewRankingTeam team = (ListViewRankingTeam) Screens.open(1).fragment;
		String standings = page(team.mWeb);
		assertTrue(standings.contains("Team 순위") && standings.contains("팀이름") && standings.contains("게임차"));
		// The KIA row of the standings table, with its cells in the order the page writes them and
		// "-" in the last cell.
		assertTrue(standings.contains("KIA</td><td>144</td><td>87</td><td>1</td><td>56</td><td>0.608</td><td>-"));
		assertTrue(standings.contains("width=\"20\" height=\"20\""));
		// The standings page must contain neither the attack nor the defense headings.
		assertFalse(standings.contains("승률 =") || standings.contains("공격") || standings.contains("평균자책"));

		team.btnAttack.performClick();
		String attack = page(team.mWeb);
		assertTrue(attack.contains("Team 공격순위") && attack.contains("<td>1</td><td>KIA</td><td>0.302</td><td>170</td>"));
		assertFalse(attack.contains("Team 순위") || attack.contains("평균자책"));
		assertPressed(team.btnAttack, team.btnTeam, team.btnDefense);

		team.btnDefense.performClick();
		String defense = page(team.mWeb);
		assertTrue(defense.contains("Team 수비순위") && defense.contains("<td>1</td><td>LG</td><td>4.30</td>"));
		assertFalse(defense.contains("공격순위") || defense.contains("게임차"));
		assertPressed(team.btnDefense, team.btnTeam, team.btnAttack);

		team.btnTeam.performClick();
		// Going back to the team tab must give exactly the same HTML as the first load, character
		// for character.
		assertEquals(standings, page(team.mWeb));
		assertPressed(team.btnTeam, team.btnAttack, team.btnDefense);
		Screens.assertOutsideLinksOpenOnce(team.mWeb, team.getActivity());
	}

	@Test
	public void playerRankingShowsBattersPitchersAndTopFives() {
		ListViewRankingPlayer player = (ListViewRankingPlayer) Screens.open(2).fragment;
		String batters = page(player.mWeb);
		assertTrue(batters.contains("<td>1</td><td>최선우</td><td>LG</td><td>0.354</td>"));
		// The batter page hides no elements with display:none and has no pitching column.
		assertFalse(batters.contains("display:none") || batters.contains("평균자책"));
		assertTrue(batters.contains("<td>30</td>"));

		player.btn_pitching.performClick();
		String pitchers = page(player.mWeb);
		assertTrue(pitchers.contains("평균자책") && pitchers.contains("이도현") && pitchers.contains("<td>20</td>"));
		assertFalse(pitchers.contains("최선우") || pitchers.contains("display:none"));
		assertPressed(player.btn_pitching, player.btn_batting, player.btn_bat5, player.btn_pitch5);

		player.btn_bat5.performClick();
		String bat5 = page(player.mWeb);
		// Counts the marker by splitting on it: n occurrences give n + 1 parts, so "a X b X c"
		// gives 3 parts, which is 2 markers. The count would be one short only if the page ended
		// on the marker, because split drops trailing empty parts.
		assertEquals(15, bat5.split("class='title_bar'").length - 1);
		assertTrue(bat5.contains(">타율</span>") && bat5.contains(">경기</span>") && bat5.contains("<img width='55px' id='img_최선우'"));
		assertFalse(bat5.contains("평균자책점"));
		assertPressed(player.btn_bat5, player.btn_batting, player.btn_pitching, player.btn_pitch5);

		player.btn_pitch5.performClick();
		String pitch5 = page(player.mWeb);
		// The pitcher top-five page has 5 title bars, against 15 on the batter top-five page.
		assertEquals(5, pitch5.split("class='title_bar'").length - 1);
		assertTrue(pitch5.contains(">평균자책점</span>") && pitch5.contains(">WHIP</span>") && pitch5.contains("<img width='55px' id="));
		assertFalse(pitch5.contains(">타율</span>"));
		assertPressed(player.btn_pitch5, player.btn_batting, player.btn_pitching, player.btn_bat5);
	}
}
