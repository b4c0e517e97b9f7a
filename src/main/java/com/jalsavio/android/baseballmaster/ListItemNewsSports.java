/*
 * Holds one news entry as two ints and five strings, assigned unchanged by the constructor.
 */
package com.jalsavio.android.baseballmaster;

class ListItemNewsSports {
    int icon;
	String source;
	String title;
	String link;
	String thumb;
	String time;
	int btn;
	
	/**
	 * Null arguments are stored as given.
	 */
	ListItemNewsSports(int pIcon, String pSource, String pTitle, String pLink, String pThumb, String pTime, int pBtn) {
		icon = pIcon;
		source = pSource;
		title = pTitle;
		link = pLink;
		thumb = pThumb;
		time = pTime;
		btn = pBtn;
	}
}
