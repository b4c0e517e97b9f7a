// Stub web site: stands in for the outside web sites the app reads (news portals, score and record
// pages, club sites, article pages, images), which cannot be reached here. Every http and https URL
// the app opens comes here (see the pom's -Djava.protocol.handler.pkgs=stubsite). Pages are rendered
// from the data files in stubs/web/data and from what the URL asks; an unknown URL answers 404; an
// image URL answers a generated one-colour PNG whose size the URL gives as WIDTHxHEIGHT (else 100x100).
package stubsite;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubSite {

	private static final Pattern IMAGE = Pattern.compile("\\.(png|jpe?g|gif)$", Pattern.CASE_INSENSITIVE);
	private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");
	private static final Map<String, List<String[]>> DATA = new HashMap<>();

	public static class Answer {
		final int code;
		final byte[] bytes;
		final String type;
		final String url;

		Answer(int code, byte[] bytes, String type, String url) {
			this.code = code;
			this.bytes = bytes;
			this.type = type;
			this.url = url;
		}

		InputStream stream() throws IOException {
			if (code >= 400) {
				throw new FileNotFoundException(url);
			}
			return body();
		}

		InputStream body() {
			return new ByteArrayInputStream(bytes);
		}

		/**
		 * Only Content-Type and Content-Length are answered, matched case-insensitively; any other
		 * name gives null, where a real connection returns whatever header the server sent.
		 */
		String header(String name) {
			if ("Content-Type".equalsIgnoreCase(name)) {
				return type;
			}
			if ("Content-Length".equalsIgnoreCase(name)) {
				return String.valueOf(bytes.length);
			}
			return null;
		}
	}

	/** The answer to one request: the page or image the URL asks for, or 404. */
	public static Answer answer(URL url) {
		String host = url.getHost();
		String path = url.getPath();
		// Any path ending in .png, .jpg, .jpeg or .gif, on any host, answers 200 with a generated
		// PNG typed image/png. So a .jpg URL gets PNG bytes, where a real server would send its
		// stored file.
		if (IMAGE.matcher(path).find()) {
			return new Answer(200, png(url.toString()), "image/png", url.toString());
		}
		Map<String, String> q = query(url.getQuery());
		String charset = "UTF-8";
		String page = null;
		if (path.endsWith("/schedule/baseball/kbo/main.daum")) {
			page = ScorePages.schedule(q);
		} else if (path.endsWith("/record/baseball/kbo/tinf_plrrec_b.daum")) {
			page = ScorePages.teamRecord(q, "batters");
		} else if (path.endsWith("/record/baseball/kbo/tinf_plrrec_p.daum")) {
			page = ScorePages.teamRecord(q, "pitchers");
		} else if (path.endsWith("/record/baseball/kbo/trnk.daum")) {
			page = RankPages.leagueRecord();
		} else if (path.endsWith("/Record/Main.aspx")) {
			page = RankPages.top5();
		} else if (path.equals("/search.naver")) {
			page = NewsPages.searchFeed(q);
		} else if (host.equals("m.sports.naver.com") && path.matches("/[a-z]+/index.nhn") && "latest".equals(q.get("type"))) {
			page = SportsPages.latest(path, q);
		} else if (path.equals("/read.nhn") || path.endsWith("/news/read.nhn")) {
			page = NewsPages.article(q);
		} else if (path.equals("/search.nhn")) {
			page = ClubPages.portalSearch(q);
		} else if (host.equals("www.giantsclub.com") && path.equals("/m/")) {
			page = ClubPages.lotte(q);
		} else if (path.equals("/mobile/mobileNewsList.do")) {
			page = ClubPages.doosanList(q);
		} else if (path.equals("/mobile/mobileNewsDetail.do")) {
			page = ClubPages.doosanArticle(q);
		} else if (path.endsWith("/eagles_notice_list.asp")) {
			page = ClubPages.hanwhaList(q);
			charset = "EUC-KR";
		} else if (path.endsWith("/eagles_notice_view.asp")) {
			page = ClubPages.hanwhaArticle(q);
			charset = "EUC-KR";
		} else if (path.equals("/m/intro/intro02.asp")) {
			page = ClubPages.samsungList(q);
		} else if (path.equals("/m/intro/intro02_view.asp")) {
			page = ClubPages.samsungArticle(q);
		} else if (path.equals("/story/news/list.do")) {
			page = ClubPages.nexenList(q);
		} else if (path.equals("/ncboard/storylist")) {
			page = ClubPages.ncList(q);
		} else if (path.equals("/ncboard/storyview")) {
			page = ClubPages.ncArticle(q);
		} else if (path.endsWith("/magazine/article.do")) {
			page = ClubPages.ktList(q);
		} else if (path.endsWith("/magazine/article_view.do")) {
			page = ClubPages.ktArticle(q);
		} else if (path.equals("/syndication/baseball.rss")) {
			page = SportsPages.baseballFeed();
		} else if (host.equals("news.v.daum.net") && path.startsWith("/v/")) {
			page = SportsPages.article(path);
		}
		if (page == null) {
			return new Answer(404, "<html><body>Not Found</body></html>".getBytes(StandardCharsets.UTF_8),
					"text/html", url.toString());
		}
		try {
			return new Answer(200, page.getBytes(charset), "text/html; charset=" + charset, url.toString());
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The rows of data file NAME.tsv: tab-separated fields, '#' lines and blank lines left out. */
	public static synchronized List<String[]> rows(String name) {
		List<String[]> rows = DATA.get(name);
		if (rows == null) {
			rows = new ArrayList<>();
			String dir = System.getProperty("stubsite.data", "stubs/web/data");
			try {
				for (String line : Files.readAllLines(Paths.get(dir, name + ".tsv"), StandardCharsets.UTF_8)) {
					if (!line.trim().isEmpty() && !line.startsWith("#")) {
						rows.add(line.split("\t", -1));
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("stub data " + name, e);
			}
			DATA.put(name, rows);
		}
		return rows;
	}

	static Map<String, String> query(String query) {
		Map<String, String> q = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					try {
						q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return q;
	}

	static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/** A one-colour PNG, its size from the first WIDTHxHEIGHT in the URL, its colour from the URL. */
	static byte[] png(String url) {
		Matcher m = SIZE.matcher(url);
		int width = 100;
		int height = 100;
		if (m.find()) {
			width = Integer.parseInt(m.group(1));
			height = Integer.parseInt(m.group(2));
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((url.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
