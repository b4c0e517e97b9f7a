/*
 * Plain data row for a news list; the constructor copies source, title, link, thumb, time and the
 * ints icon and btn unchanged.
 */
package com.jalsavio.android.baseballmaster;

class ListItemNews {
    
	int icon;
	String source;
	String title;
	String link;
	String thumb;
	String time;
	int btn;
	
	ListItemNews(int pIcon, String pSource, String pTitle, String pLink, String pThumb, String pTime, int pBtn) {
		icon = pIcon;
		source = pSource;
		title = pTitle;
		link = pLink;
		thumb = pThumb;
		time = pTime;
		btn = pBtn;
	}
}
