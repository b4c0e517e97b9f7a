// Stub web site: the baseball news feed and its article pages, and the sports portal's latest news
// by category, from the category items of news.tsv.
package stubsite;

import java.util.Map;

public class SportsPages {

	static final int ID = NewsPages.ID, SOURCE = NewsPages.SOURCE, TITLE = NewsPages.TITLE, BODY = NewsPages.BODY;

	static String enclosure(String[] n) {
		return NewsPages.image(n) == null ? null : "http://t1.daumcdn.net/news/" + n[ID] + "_" + n[NewsPages.IMAGE] + ".jpg";
	}

	/** media.daum.net/syndication/baseball.rss: the kbaseball items, each linking its article. */
	static String baseballFeed() {
		StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel><title>야구</title>\n");
		for (String[] n : NewsPages.items("kbaseball")) {
			feed.append("<item><title>").append(NewsPages.xml(n[TITLE])).append("</title><link>http://v.media.daum.net/v/")
					.append(n[ID]).append("</link><description>").append(NewsPages.xml(n[BODY])).append("</description><pubDate>")
					.append(NewsPages.format(n, "EEE, dd MMM yyyy HH:mm:ss")).append(" +0900</pubDate><dc:creator>")
					.append(NewsPages.xml(n[SOURCE])).append("</dc:creator>");
			if (enclosure(n) != null) {
				feed.append("<enclosure url=\"").append(enclosure(n)).append("\" type=\"image/jpeg\"/>");
			}
			feed.append("</item>\n");
		}
		return feed.append("</channel></rss>").toString();
	}

	/** news.v.daum.net/v/ID?f=m: head (source, title, byline) and the news_view body; an item without text has no body. */
	static String article(String path) {
		String[] n = NewsPages.item(path.substring(path.lastIndexOf('/') + 1));
		if (n == null) {
			return null;
		}
		StringBuilder page = new StringBuilder("<html><head><meta charset='utf-8'><title>").append(n[TITLE])
				.append("</title></head><body>\n<div class='head_view'><em class='info_cp'>").append(n[SOURCE])
				.append("</em><h3 class='tit_view'>").append(n[TITLE]).append("</h3><span class='info_view'><span class='txt_info'>")
				.append(n[SOURCE]).append(" 스포츠팀</span><span class='txt_info'>입력 ").append(NewsPages.format(n, "yyyy.MM.dd. HH:mm"))
				.append("</span></span></div>\n");
		if (!n[BODY].isEmpty()) {
			page.append("<div class='news_view'><div id='harmonyContainer'>");
			if (enclosure(n) != null) {
				page.append("<img src='").append(enclosure(n)).append("' width=\"658\">");
			}
			page.append("<p>").append(n[BODY]).append("</p></div><div class=\"link_news\" id=\"link_news\"><a href='#'>관련기사</a></div></div>\n");
		}
		return page.append("</body></html>").toString();
	}

	static final int CATEGORY_PAGE = 10;

	/** m.sports.naver.com/CATEGORY/index.nhn?type=latest&page=N: newslst_item entries; a page past the last is empty. */
	static String latest(String path, Map<String, String> q) {
		String category = path.substring(1, path.indexOf('/', 1));
		StringBuilder page = new StringBuilder("<html><head><meta charset='utf-8'></head><body>\n<ul class='newslst'>\n");
		java.util.List<String[]> items = NewsPages.items(category);
		int from = (StubSite.number(q.get("page"), 1) - 1) * CATEGORY_PAGE;
		for (int i = Math.max(from, 0); i < Math.min(items.size(), from + CATEGORY_PAGE); i++) {
			String[] n = items.get(i);
			page.append("<li class='newslst_item'><a class='link' href='https://m.sports.naver.com/").append(category)
					.append("/news/read.nhn?oid=001&amp;aid=").append(n[ID]).append("'>");
			if (NewsPages.image(n) != null) {
				// later entries load lazily, as the portal's do
				page.append("<div class='thumb'>").append(i - from < 3 ? "<img src='" + NewsPages.image(n) + "'"
						: "<img src='data:image/gif;base64,R0lGODlhAQABAAAAACw=' lazy-src='" + NewsPages.image(n) + "'").append(" alt=''></div>");
			}
			page.append("<div class='text'><span class='title'>").append(n[TITLE]).append("</span><span class='info'><span class='time'>")
					.append(NewsPages.format(n, "yyyy.MM.dd HH:mm")).append("</span><span class='provider'>").append(n[SOURCE])
					.append("</span></span></div></a></li>\n");
		}
		return page.append("</ul></body></html>").toString();
	}
}
