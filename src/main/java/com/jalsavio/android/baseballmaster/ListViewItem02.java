/*
 * Read-only news row of five strings, set once by the constructor and read back only through the
 * getters.
 */
package com.jalsavio.android.baseballmaster;

public class ListViewItem02 {
	private String news_link;
	private String news_title;
	private String news_source;
	private String news_thumb;
	private String news_time;

	public String getLink() {
		return news_link;
	}

	public String getTitle() {
		return news_title;
	}

    public String getSource() {
    	return news_source;
    }
	public String getThumb() {
		return news_thumb;
	}
    
	public String getTime() {
		return news_time;
	}

	/**
	 * The parameter order is source, title, link, thumb, time, which differs from the field order
	 * above; callers must follow this list.
	 */
	public ListViewItem02(String _news_source, String _news_title, String _news_link, String _news_thumb, String _news_time) {
		news_link=_news_link;
		news_title=_news_title;
		news_source=_news_source;
		news_thumb=_news_thumb;
		news_time=_news_time;
	}
}
