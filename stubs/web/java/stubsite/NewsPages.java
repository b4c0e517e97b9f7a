// Stub web site: the news portal's search feed and article pages, from news.tsv.
package stubsite;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewsPages {

	/** Club code 2..11 to the nickname the search query names. */
	static final String[] NICKNAMES = {"", "", "타이거즈", "자이언츠", "트윈스", "베어스", "이글스", "라이온스", "히어로즈", "와이번스", "다이노스", "위즈"};

	/** news.tsv columns */
	static final int GROUP = 0, ID = 1, SOURCE = 2, DATE = 3, IMAGE = 4, TITLE = 5, BODY = 6;

	public static List<String[]> items(String group) {
		List<String[]> items = new ArrayList<>();
		for (String[] n : StubSite.rows("news")) {
			if (n[GROUP].equals(group)) {
				items.add(n);
			}
		}
		return items;
	}

	static String[] item(String id) {
		for (String[] n : StubSite.rows("news")) {
			if (n[ID].equals(id)) {
				return n;
			}
		}
		return null;
	}

	static Date date(String[] item) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).parse(item[DATE]);
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The item's date in pattern, or "" for an item without a date. */
	static String format(String[] item, String pattern) {
		if (item[DATE].isEmpty()) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date(item));
	}

	/** The item's image URL, its size in the name, or null when it has none. */
	static String image(String[] item) {
		return item[IMAGE].isEmpty() ? null : "http://imgnews.pstatic.net/image/" + item[ID] + "_" + item[IMAGE] + ".jpg";
	}

	static String articleLink(String[] item) {
		return "http://m.news.naver.com/read.nhn?oid=001&aid=" + item[ID];
	}

	static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** search.naver?where=rss&query=…: the items of the clubs whose nickname the query holds. */
	static String searchFeed(Map<String, String> q) {
		String query = q.get("query");
		if (!"rss".equals(q.get("where")) || query == null) {
			return null;
		}
		StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>")
				.append(xml(query)).append("</title>\n");
		for (int club = 2; club < NICKNAMES.length; club++) {
			if (!query.contains(NICKNAMES[club])) {
				continue;
			}
			for (String[] n : items(String.valueOf(club))) {
				feed.append("<item><title>").append(xml(n[TITLE])).append("</title><link>").append(xml(articleLink(n)))
						.append("</link><description>").append(xml(n[BODY])).append("</description><pubDate>")
						.append(n[DATE].isEmpty() ? "" : format(n, "EEE, dd MMM yyyy HH:mm:ss") + " +0900").append("</pubDate><author>")
						.append(xml(n[SOURCE])).append("</author>");
				if (image(n) != null) {
					feed.append("<media:thumbnail url=\"").append(image(n)).append("\"/>");
				}
				feed.append("</item>\n");
			}
		}
		return feed.append("</channel></rss>").toString();
	}

	/** read.nhn?aid=…: a portal article, its text in newsct_body. */
	static String article(Map<String, String> q) {
		String[] n = item(q.get("aid"));
		if (n == null) {
			return null;
		}
		return "<html><head><meta charset='utf-8'><title>" + n[TITLE] + "</title></head><body>\n<div class='media_end_head'><h2 class='media_end_head_headline'>"
				+ n[TITLE] + "</h2><span class='media_end_head_info_datestamp_time'>" + n[DATE] + "</span></div>\n"
				+ "<div id='dic_area' class='newsct_body'>" + (image(n) == null ? "" : "<img src='" + image(n) + "'><br>")
				+ n[BODY] + "</div>\n<div class='copyright'>ⓒ " + n[SOURCE] + "</div></body></html>";
	}
}
