/*
 * Holds one news entry as two ints and five strings, stored unchanged by the constructor with no
 * checks.
 */
package com.jalsavio.android.baseballmaster;

class ListItemNewsENT {
    int icon;
	String source;
	String title;
	String link;
	String thumb;
	String time;
	int btn;
	
	ListItemNewsENT(int pIcon, String pSource, String pTitle, String pLink, String pThumb, String pTime, int pBtn) {
		icon = pIcon;
		source = pSource;
		title = pTitle;
		link = pLink;
		thumb = pThumb;
		time = pTime;
		btn = pBtn;
	}
}
