// Stub web site: each club's own news list and article pages (and the portal's news search for
// KIA, LG and SK), from news.tsv, in the markup of the club's parser, a page at a time.
package stubsite;

import java.util.List;
import java.util.Map;

public class ClubPages {

	/** Items on one list page, by club code 2..11. */
	static final int[] PAGE_SIZE = {0, 0, 15, 10, 9, 15, 10, 5, 10, 8, 10, 10};

	static final int ID = NewsPages.ID, TITLE = NewsPages.TITLE, BODY = NewsPages.BODY, IMAGE = NewsPages.IMAGE;

	/** The club's items on page (1-based), or null past the pages. */
	static List<String[]> page(int club, int page) {
		List<String[]> items = NewsPages.items(String.valueOf(club));
		int from = (page - 1) * PAGE_SIZE[club];
		if (page < 1 || from > items.size()) {
			return null;
		}
		return items.subList(from, Math.min(items.size(), from + PAGE_SIZE[club]));
	}

	static String html(String body) {
		return "<html><head><meta charset='utf-8'></head><body>\n" + body + "</body></html>";
	}

	private static String image(String host, String path, String[] n) {
		return host + path + n[ID] + "_" + (n[IMAGE].isEmpty() ? "110x75" : n[IMAGE]) + ".jpg";
	}

	/** m.news.naver.com/search.nhn?searchType=newest&page=N&searchQuery=…: KIA's news_wrap list, or LG's and SK's thmb list. */
	static String portalSearch(Map<String, String> q) {
		String query = q.get("searchQuery");
		int club = query == null ? 0 : query.contains("타이거즈") ? 2 : query.contains("트윈스") ? 4 : query.contains("와이번스") ? 9 : 0;
		List<String[]> items = club == 0 ? null : page(club, StubSite.number(q.get("page"), 1));
		if (items == null) {
			return null;
		}
		StringBuilder list = new StringBuilder("<ul class='news_list'>\n");
		for (String[] n : items) {
			String img = NewsPages.image(n) == null ? "" : "<img src='" + NewsPages.image(n) + "' width='110' height='75' alt=''>";
			String link = NewsPages.articleLink(n).replace("&", "&amp;");
			if (club == 2) {
				list.append("<li><div class='news_wrap'><a href='").append(link).append("'>").append(img).append("</a>")
						.append("<div class='news_tit'>").append(n[TITLE]).append(" <span class='sub_txt'>")
						.append(NewsPages.format(n, "yyyy.MM.dd HH:mm")).append("</span></div><div class='news_tit'><span class='sub_txt'>")
						.append(n[NewsPages.SOURCE]).append("</span></div></div></li>\n");
			} else {
				list.append("<li><div class='thmb'><a href='").append(link).append("'>").append(img).append("</a>")
						.append("<div class='rgt_tex'><strong class='tit'>").append(n[TITLE]).append("</strong><span class='from'>")
						.append(n[NewsPages.SOURCE]).append("|").append(NewsPages.format(n, "yyyy.MM.dd HH:mm"))
						.append("</span></div></div></li>\n");
			}
		}
		return html(list.append("</ul>\n").toString());
	}

	/** giantsclub.com/m/?pcode=849&P=N (list) or &mode=view&idx=ID (article). */
	static String lotte(Map<String, String> q) {
		if ("view".equals(q.get("mode"))) {
			String[] n = NewsPages.item(q.get("idx"));
			return n == null ? null : html("<div class='mboard-view'><h3>" + n[TITLE] + "</h3><div class='mboard-view-cont'>"
					+ "<img src='" + image("http://www.giantsclub.com", "/upload/news/", n) + "'><p>" + n[BODY] + "</p></div></div>\n");
		}
		List<String[]> items = page(3, StubSite.number(q.get("P"), 1));
		if (items == null) {
			return null;
		}
		StringBuilder list = new StringBuilder("<ul class='mnews-list'>\n");
		for (String[] n : items) {
			list.append("<li><a href='?pcode=849&amp;mode=view&amp;idx=").append(n[ID]).append("'><strong>").append(n[TITLE])
					.append("</strong><span class='mnews-date'>").append(NewsPages.format(n, "yyyy-MM-dd")).append("</span></a></li>\n");
		}
		return html(list.append("</ul>\n").toString());
	}

	/** m.doosanbears.com/mobile/mobileNewsList.do?viewPage=N */
	static String doosanList(Map<String, String> q) {
		List<String[]> items = page(5, StubSite.number(q.get("viewPage"), 1));
		if (items == null) {
			return null;
		}
		StringBuilder list = new StringBuilder("<ul class='bears_news'>\n");
		for (String[] n : items) {
			list.append("<li><a href=\"javascript:goDetail('").append(n[ID]).append("')\"><strong>").append(n[TITLE])
					.append("</strong><span class='daytime'>").append(NewsPages.format(n, "yyyy.MM.dd")).append("</span></a></li>\n");
		}
		return html(list.append("</ul>\n").toString());
	}

	/** m.doosanbears.com/mobile/mobileNewsDetail.do?newsIdx=ID */
	static String doosanArticle(Map<String, String> q) {
		String[] n = NewsPages.item(q.get("newsIdx"));
		return n == null ? null : html("<div class='news_view'><h3>" + n[TITLE] + "</h3><div class='news_interview'><img src='"
				+ image("http://m.doosanbears.com", "/upload/news/", n) + "'><p>" + n[BODY] + "</p></div></div>\n");
	}

	/** hanwhaeagles.co.kr/html/eagles/intro/eagles_notice_list.asp?page=N, sent in EUC-KR: a notice row, then the news rows. */
	static String hanwhaList(Map<String, String> q) {
		List<String[]> items = page(6, StubSite.number(q.get("page"), 1));
		if (items == null) {
			return null;
		}
		StringBuilder list = new StringBuilder("<table class='board'><thead><tr><th>번호</th><th>제목</th><th>날짜</th></tr></thead><tbody>\n"
				+ "<tr><td>[공지]</td><td><a href='eagles_notice_view.asp?idx=0'>홈페이지 게시판 이용 안내</a></td><td>2017-01-02</td></tr>\n");
		for (String[] n : items) {
			list.append("<tr><td>").append(n[ID]).append("</td><td><a href='eagles_notice_view.asp?idx=").append(n[ID]).append("'>")
					.append(n[TITLE]).append("</a></td><td>").append(NewsPages.format(n, "yyyy-MM-dd")).append("</td></tr>\n");
		}
		return "<html><head><meta charset='euc-kr'></head><body>\n" + list.append("</tbody></table>\n</body></html>");
	}

	/** hanwhaeagles.co.kr/html/eagles/intro/eagles_notice_view.asp?idx=ID, sent in EUC-KR */
	static String hanwhaArticle(Map<String, String> q) {
		String[] n = NewsPages.item(q.get("idx"));
		return n == null ? null : "<html><head><meta charset='euc-kr'></head><body>\n<h3>" + n[TITLE] + "</h3><div class='detail'>"
				+ "<p style='font-size:12pt;'><img src='" + image("http://www.hanwhaeagles.co.kr", "/upload/news/", n) + "'><br>"
				+ n[BODY] + "</p></div>\n</body></html>";
	}

	/** samsunglions.com/m/intro/intro02.asp?page=N */
	static String samsungList(Map<String, String> q) {
		List<String[]> items = page(7, StubSite.number(q.get("page"), 1));
		if (items == null) {
			return null;
		}
		StringBuilder list = new StringBuilder("<ul class='mList3 lionNews'>\n");
		for (String[] n : items) {
			list.append("<li><a href='/m/intro/intro02_view.asp?idx=").append(n[ID]).append("'><strong>").append(n[TITLE])
					.append("</strong><span>").append(NewsPages.format(n, "yyyy.MM.dd")).append("</span></a></li>\n");
		}
		return html(list.append("</ul>\n").toString());
	}

	/** samsunglions.com/m/intro/intro02_view.asp?idx=ID: images under a site-relative /upload/ */
	static String samsungArticle(Map<String, String> q) {
		String[] n = NewsPages.item(q.get("idx"));
		return n == null ? null : html("<h3>" + n[TITLE] + "</h3><div class='article'><img src='"
				+ image("", "/upload/news/", n) + "'><p>" + n[BODY] + "</p></div>\n");
	}

	/** m.heroesbaseball.co.kr/story/news/list.do?cPage=N: the article text rides in the second link */
	static String nexenList(Map<String, String> q) {
		List<String[]> items = page(8, StubSite.number(q.get("cPage"), 1));
		if (items == null) {
			return null;
		}
		StringBuilder list = new StringBuilder("<ul class='heroesNews'>\n");
		for (String[] n : items) {
			list.append("<li><a href='#'><img src='").append(image("", "/upload/news/", n)).append("' alt=''></a><div><a href='#'>")
					.append(n[TITLE]).append("</a><a class='txt' style='display:none'>").append(n[BODY]).append("</a><span>")
					.append(NewsPages.format(n, "yyyy-MM-dd")).append("</span></div></li>\n");
		}
		return html(list.append("</ul>\n").toString());
	}

	/** m.ncdinos.com/ncboard/storylist?&setMode=mobile&page=OFFSET: the ten items from that offset, 0 the newest */
	static String ncList(Map<String, String> q) {
		List<String[]> all = NewsPages.items("10");
		int from = StubSite.number(q.get("page"), 0);
		if (from < 0 || from > all.size()) {
			return null;
		}
		List<String[]> items = all.subList(from, Math.min(all.size(), from + PAGE_SIZE[10]));
		StringBuilder list = new StringBuilder();
		for (String[] n : items) {
			list.append("<div class='story_list_type_l'><a href='/ncboard/storyview?idx=").append(n[ID]).append("'><img src='")
					.append(image("http://m.ncdinos.com", "/upload/story/", n)).append("' alt=''><span class='tit'>").append(n[TITLE])
					.append("</span><span class='cate'>뉴스</span><span class='date'>").append(NewsPages.format(n, "yyyy.MM.dd"))
					.append("</span></a></div>\n");
		}
		return html(list.toString());
	}

	/** m.ncdinos.com/ncboard/storyview?idx=ID */
	static String ncArticle(Map<String, String> q) {
		String[] n = NewsPages.item(q.get("idx"));
		return n == null ? null : html("<h3>" + n[TITLE] + "</h3><div class='contents'><img src='"
				+ image("http://m.ncdinos.com", "/upload/story/", n) + "'><p>" + n[BODY] + "</p></div>\n");
	}

	/** ktwiz.co.kr/sports/site/baseball/magazine/article.do?iPg=N: the image dd only where the item has one */
	static String ktList(Map<String, String> q) {
		List<String[]> items = page(11, StubSite.number(q.get("iPg"), 1));
		if (items == null) {
			return null;
		}
		StringBuilder list = new StringBuilder("<ul class='alllist_style1'>\n");
		for (String[] n : items) {
			list.append("<li><dl><dt><a href=\"javascript:goView('").append(n[ID]).append("','1');\">").append(n[TITLE]).append("</a></dt>");
			if (!n[IMAGE].isEmpty()) {
				list.append("<dd class='img'><img src='").append(image("", "/sports/data/_up/board/", n)).append("' alt=''></dd>");
			}
			list.append("<dd class='txt'>").append(n[BODY], 0, 20).append("…</dd><dd><span>")
					.append(NewsPages.format(n, "yyyy.MM.dd")).append("</span></dd></dl></li>\n");
		}
		return html(list.append("</ul>\n").toString());
	}

	/** ktwiz.co.kr/sports/site/baseball/magazine/article_view.do?iIDX=ID: site-relative images */
	static String ktArticle(Map<String, String> q) {
		String[] n = NewsPages.item(q.get("iIDX"));
		return n == null ? null : html("<h3>" + n[TITLE] + "</h3><div class='board_contents1'><img src='"
				+ image("", "/sports/data/_up/board/", n) + "'><p>" + n[BODY] + "</p></div>\n");
	}
}
