// Stub web site: the score portal's day schedule and team record pages, from games.tsv, teams.tsv
// and players.tsv, in the markup the app's parsers read.
package stubsite;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class ScorePages {

	static final String SITE = "http://m.score.sports.media.daum.net";

	static String[] team(String no) {
		for (String[] t : StubSite.rows("teams")) {
			if (t[0].equals(no)) {
				return t;
			}
		}
		return null;
	}

	static String logo(String[] team, int size) {
		return SITE + "/img/kbo/" + team[1] + "_" + size + "x" + size + ".png";
	}

	/** Days from today to yyyyMMdd, or null when it is no date. */
	static Integer dayOffset(String yyyymmdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
		format.setLenient(false);
		try {
			Date date = format.parse(yyyymmdd);
			Date today = format.parse(format.format(new Date()));
			return (int) Math.round((date.getTime() - today.getTime()) / 86400000.0);
		} catch (ParseException | NullPointerException e) {
			return null;
		}
	}

	/** main.daum?date=yyyyMMdd[&team_id=N]: one box_g per game of that day (of that team). */
	static String schedule(Map<String, String> q) {
		Integer day = dayOffset(q.get("date"));
		if (day == null) {
			return null;
		}
		String teamId = q.get("team_id");
		StringBuilder page = new StringBuilder("<html><head><meta charset='utf-8'></head><body><div class='list_schedule'>\n");
		for (String[] g : StubSite.rows("games")) {
			if (Integer.parseInt(g[0]) != day || (teamId != null && !teamId.equals(g[3]) && !teamId.equals(g[5]))) {
				continue;
			}
			String[] away = team(g[3]);
			String[] home = team(g[5]);
			String state = g[2];
			String gameId = q.get("date") + away[1] + home[1];
			page.append("<div class='box_g'>\n<span class='txt_time'>").append(g[1]).append("</span>")
					.append("<span class='txt_place'>").append(home[4]).append("</span>")
					.append("<span class='txt_state'>").append(state).append("</span>\n");
			page.append(side(away, g[4])).append(side(home, g[6]));
			if (!state.contains("취소") && !state.contains("연기")) {
				page.append("<div class='wrap_btn'><a href='").append(SITE).append("/live/").append(gameId)
						.append("'>문자중계</a><a href='").append(SITE).append("/preview/").append(gameId)
						.append("'>경기정보</a></div>\n");
			}
			String[] pitchers = g[7].isEmpty() ? new String[0] : g[7].split(",");
			if (state.contains("종료")) {
				page.append("<div class='info_type2'>");
				String[] labels = {"승", "패", "세"};
				for (int i = 0; i < pitchers.length; i++) {
					page.append("<span class='txt_tit'>").append(labels[i]).append("</span><span class='txt_info'>")
							.append(pitchers[i]).append("</span>");
				}
				page.append("</div>\n");
			} else {
				for (String pitcher : pitchers) {
					page.append("<div class='info_type1'><em>선발</em> ").append(pitcher).append("</div>");
				}
				page.append("\n");
			}
			page.append("</div>\n");
		}
		return page.append("</div></body></html>").toString();
	}

	private static String side(String[] team, String score) {
		return "<div class='info_game'><span class='thumb_team'><img src='" + logo(team, 60) + "' width='30' height='30' alt=''></span>"
				+ "<span class='txt_team'>" + team[3] + "</span><span class='num_score'>" + score + "</span></div>\n";
	}

	/** tinf_plrrec_b.daum / tinf_plrrec_p.daum?team_id=N: top_teaminfo and a tbody of the team's players. */
	static String teamRecord(Map<String, String> q, String kind) {
		String[] team = team(q.get("team_id"));
		if (team == null) {
			return null;
		}
		StringBuilder page = new StringBuilder("<html><head><meta charset='utf-8'></head><body>\n<div class='top_teaminfo'>")
				.append("<img src='").append(logo(team, 118)).append("' width=\"118\" height=\"118\" alt=''>")
				.append("<strong class='tit_team'>").append(team[2]).append("</strong>")
				.append("<span class='txt_record'>").append(team[5]).append("승 ").append(team[6]).append("무 ")
				.append(team[7]).append("패</span></div>\n<table><tbody>\n");
		String letter = kind.equals("batters") ? "b" : "p";
		int rank = 0;
		for (String[] p : StubSite.rows("players")) {
			if (!p[0].equals(team[0]) || !p[1].equals(letter)) {
				continue;
			}
			page.append("<tr><td>").append(++rank).append("</td><td>").append(p[2]).append("</td>");
			for (String figure : figures(p)) {
				page.append("<td>").append(figure).append("</td>");
			}
			page.append("</tr>\n");
		}
		return page.append("</tbody></table></body></html>").toString();
	}

	/** A player's figures as the record tables show them, rates worked out from the counts. */
	static String[] figures(String[] p) {
		int[] n = new int[p.length - 3];
		for (int i = 0; i < n.length; i++) {
			n[i] = Integer.parseInt(p[i + 3]);
		}
		if (p[1].equals("b")) {
			// G PA AB H 2B 3B HR RBI R SB BB SO, then AVG OBP SLG OPS
			double avg = (double) n[3] / n[2];
			double obp = (double) (n[3] + n[10]) / n[1];
			double slg = (double) (n[3] + n[4] + 2 * n[5] + 3 * n[6]) / n[2];
			return join(n, String.format(Locale.US, "%.3f", avg), String.format(Locale.US, "%.3f", obp),
					String.format(Locale.US, "%.3f", slg), String.format(Locale.US, "%.3f", obp + slg));
		}
		// G W L SV HLD IP NP H HR SO BB R ER, then ERA WHIP QS
		double era = 9.0 * n[12] / n[5];
		double whip = (double) (n[7] + n[10]) / n[5];
		return join(n, String.format(Locale.US, "%.2f", era), String.format(Locale.US, "%.2f", whip),
				String.valueOf(n[0] / 2));
	}

	private static String[] join(int[] n, String... rates) {
		String[] all = new String[n.length + rates.length];
		for (int i = 0; i < n.length; i++) {
			all[i] = String.valueOf(n[i]);
		}
		System.arraycopy(rates, 0, all, n.length, rates.length);
		return all;
	}
}
