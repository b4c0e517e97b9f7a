package com.jalsavio.android.baseballmaster;

/**
 * No setters, so every value is fixed once the object is built.
 */
public class ListViewItem01 {
	private String songno;
	private String songtitle;
	private String singer;
	private String gasa;
	private String news_time;

	public String getSongNo() {
		return songno;
	}

	public String getSongTitle() {
		return songtitle;
	}

    public String getSinger() {
    	return singer;
    }
	public String getGasa() {
		return gasa;
	}
    
	public String getTime() {
		return news_time;
	}

	/**
	 * Stores each argument unchanged, nulls included, in the same order as the fields.
	 */
	public ListViewItem01(String _songno, String _songtitle, String _singer, String _gasa, String _news_time) {
		songno=_songno;
		songtitle=_songtitle;
		singer=_singer;
		gasa=_gasa;
		news_time=_news_time;
	}
}
