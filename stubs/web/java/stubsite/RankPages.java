// Stub web site: the league record page (standings, team attack and defense, batter and pitcher
// rankings) and the top-5 page, worked out from teams.tsv and players.tsv.
package stubsite;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RankPages {

	/** trnk.daum: box_g 0 standings, 1 team attack, 2 team defense, 3 batters, 4 pitchers. */
	static String leagueRecord() {
		List<String[]> teams = sorted(StubSite.rows("teams"), -1, 0);
		StringBuilder page = new StringBuilder("<html><head><meta charset='utf-8'></head><body>\n");
		page.append("<div class='box_g'><h3 class='tit_g'>종합 순위</h3><table class='tbl'><thead><tr><th>순위</th><th>팀</th>"
				+ "<th>경기</th><th>승</th><th>무</th><th>패</th><th>승률</th><th>승차</th></tr></thead><tbody>\n");
		String[] leader = teams.get(0);
		for (int i = 0; i < teams.size(); i++) {
			String[] t = teams.get(i);
			int w = Integer.parseInt(t[5]);
			int l = Integer.parseInt(t[7]);
			String gb = i == 0 ? "-" : String.format(Locale.US, "%.1f",
					((Integer.parseInt(leader[5]) - w) + (l - Integer.parseInt(leader[7]))) / 2.0);
			page.append("<tr><td>").append(i + 1).append("</td><td><img src='").append(ScorePages.logo(t, 20))
					.append("' width=\"20\" height=\"20\" alt=''>").append(t[3]).append("</td><td>").append(w + l + Integer.parseInt(t[6]))
					.append("</td><td>").append(w).append("</td><td>").append(t[6]).append("</td><td>").append(l)
					.append("</td><td>").append(String.format(Locale.US, "%.3f", pct(t))).append("</td><td>").append(gb).append("</td></tr>\n");
		}
		page.append("</tbody></table><div class='desc_result'><p>승률 = 승 ÷ (승+패), 무승부 제외</p></div></div>\n");
		page.append(teamTable("구단 공격 순위", sorted(StubSite.rows("teams"), 8, 1), new String[] {"타율", "홈런", "득점", "도루"}, 8));
		page.append(teamTable("구단 수비 순위", sorted(StubSite.rows("teams"), 12, -1), new String[] {"평균자책", "탈삼진", "WHIP"}, 12));
		page.append(playerTable("타자 순위", players("b"), 12, 1, new String[] {"타율", "경기", "안타", "홈런", "타점"}, new int[] {12, 0, 3, 6, 7}));
		page.append(playerTable("투수 순위", players("p"), 13, -1, new String[] {"평균자책", "경기", "승", "패", "탈삼진"}, new int[] {13, 0, 1, 2, 9}));
		return page.append("</body></html>").toString();
	}

	private static double pct(String[] team) {
		return Double.parseDouble(team[5]) / (Double.parseDouble(team[5]) + Double.parseDouble(team[7]));
	}

	/** Rows sorted by column (or by winning rate when column is -1), high first when order is 0 or 1. */
	private static List<String[]> sorted(List<String[]> rows, int column, int order) {
		List<String[]> sorted = new ArrayList<>(rows);
		sorted.sort((a, b) -> {
			double x = column < 0 ? pct(a) : Double.parseDouble(a[column]);
			double y = column < 0 ? pct(b) : Double.parseDouble(b[column]);
			return order < 0 ? Double.compare(x, y) : Double.compare(y, x);
		});
		return sorted;
	}

	private static String teamTable(String title, List<String[]> teams, String[] heads, int from) {
		StringBuilder box = new StringBuilder("<div class='box_g'><h3 class='tit_g'>").append(title)
				.append("</h3><table class='tbl'><thead><tr><th>순위</th><th>팀</th>");
		for (String head : heads) {
			box.append("<th>").append(head).append("</th>");
		}
		box.append("</tr></thead><tbody>\n");
		for (int i = 0; i < teams.size(); i++) {
			box.append("<tr><td>").append(i + 1).append("</td><td>").append(teams.get(i)[3]).append("</td>");
			for (int c = 0; c < heads.length; c++) {
				box.append("<td>").append(teams.get(i)[from + c]).append("</td>");
			}
			box.append("</tr>\n");
		}
		return box.append("</tbody></table></div>\n").toString();
	}

	/** Every player of kind b or p: team no, name, then the record tables' figures. */
	static List<String[]> players(String kind) {
		List<String[]> players = new ArrayList<>();
		for (String[] p : StubSite.rows("players")) {
			if (p[1].equals(kind)) {
				String[] row = new String[2 + 16];
				row[0] = p[0];
				row[1] = p[2];
				System.arraycopy(ScorePages.figures(p), 0, row, 2, 16);
				players.add(row);
			}
		}
		return players;
	}

	/** A ranking: the first ten rows shown, the rest display:none until "more". */
	private static String playerTable(String title, List<String[]> players, int figure, int order, String[] heads, int[] figures) {
		StringBuilder box = new StringBuilder("<div class='box_g'><h3 class='tit_g'>").append(title)
				.append("</h3><div class='wrap_record'><table class='tbl'><thead><tr><th>순위</th><th>선수</th><th>팀</th>");
		for (String head : heads) {
			box.append("<th>").append(head).append("</th>");
		}
		box.append("</tr></thead><tbody>\n");
		List<String[]> ranked = sorted(players, figure + 2, order);
		for (int i = 0; i < ranked.size(); i++) {
			String[] p = ranked.get(i);
			box.append(i < 10 ? "<tr>" : "<tr style=\"display:none\">").append("<td>").append(i + 1).append("</td><td>")
					.append(p[1]).append("</td><td>").append(ScorePages.team(p[0])[3]).append("</td>");
			for (int f : figures) {
				box.append("<td>").append(p[f + 2]).append("</td>");
			}
			box.append("</tr>\n");
		}
		return box.append("</tbody></table></div></div>\n").toString();
	}

	private static final String[][] TOP5 = {
			{"b", "타율", "12"}, {"b", "홈런", "6"}, {"b", "타점", "7"}, {"b", "득점", "8"}, {"b", "안타", "3"},
			{"b", "2루타", "4"}, {"b", "3루타", "5"}, {"b", "도루", "9"}, {"b", "볼넷", "10"}, {"b", "삼진", "11"},
			{"b", "출루율", "13"}, {"b", "장타율", "14"}, {"b", "OPS", "15"}, {"b", "타수", "2"}, {"b", "경기", "0"},
			{"p", "평균자책점", "13", "-1"}, {"p", "승리", "1"}, {"p", "탈삼진", "9"}, {"p", "WHIP", "14", "-1"}, {"p", "이닝", "5"}};

	/** Record/Main.aspx: one record block per category, 15 batters' first, then pitchers'. */
	static String top5() {
		StringBuilder page = new StringBuilder("<html><head><meta charset='utf-8'></head><body><div class='record_list'>\n");
		for (String[] category : TOP5) {
			int figure = Integer.parseInt(category[2]);
			List<String[]> ranked = sorted(players(category[0]), figure + 2, category.length > 3 ? -1 : 1);
			String[] best = ranked.get(0);
			page.append("<div class='record'><div class='title_bar'><span class='title'>").append(category[1])
					.append("</span></div><div class='list'><div class='player_first_thumb'><img id='img_").append(best[1])
					.append("' src='http://www.koreabaseball.com/file/person/").append(best[1]).append("_100x120.jpg' alt=''></div>")
					.append("<div class='player_top5'><ol>");
			for (int i = 0; i < 5; i++) {
				String[] p = ranked.get(i);
				page.append("<li><strong>").append(i + 1).append("</strong> ").append(p[1]).append(" (")
						.append(ScorePages.team(p[0])[3]).append(") ").append(p[figure + 2]).append("</li>");
			}
			page.append("</ol></div></div></div>\n");
		}
		return page.append("</div></body></html>").toString();
	}
}
