package com.jalsavio.android.baseballmaster;

/**
 * Row for ListAdapterNews2. thumb is "NO" or a thumbnail URL, and btn picks the fallback logo.
 */
class ListItemNews2 {
    
	int icon;
	String source;
	String title;
	String link;
	String thumb;
	String time;
	int btn;
	
	ListItemNews2(int pIcon, String pSource, String pTitle, String pLink, String pThumb, String pTime, int pBtn) {
		icon = pIcon;
		source = pSource;
		title = pTitle;
		link = pLink;
		thumb = pThumb;
		time = pTime;
		btn = pBtn;
	}
}
