/*
 * Keeps five strings for one news row, set once at construction; the fields are private with no
 * setters, so they can only be read back through the getters.
 */
package com.jalsavio.android.baseballmaster;

public class ListViewItem01 {
	private String news_source;
	private String news_title;
	private String news_link;
	private String news_thumb;
	private String news_time;

	public String getSource() {
		return news_source;
	}

	public String getTitle() {
		return news_title;
	}

    public String getLink() {
    	return news_link;
    }
	public String getThumb() {
		return news_thumb;
	}
    
	public String getTime() {
		return news_time;
	}

	/**
	 * All five parameters are Strings, so a swapped argument still compiles.
	 */
	public ListViewItem01(String _news_source, String _news_title, String _news_link, String _news_thumb, String _news_time) {
		news_source=_news_source;
		news_title=_news_title;
		news_link=_news_link;
		news_thumb=_news_thumb;
		news_time=_news_time;
	}
}
