package com.jalsavio.android.baseballmaster;

/**
 * Row for ListAdapterNews2. gasa is "NO" or a thumbnail URL, and btn picks the fallback logo.
 */
class ListItemNews2 {
    
	int icon;
	String song_no;
	String song_title;
	String singer;
	String gasa;
	String time;
	int btn;
	
	ListItemNews2(int pIcon, String pNo, String pTitle, String pSinger, String pGasa, String pTime, int pBtn) {
		icon = pIcon;
		song_no = pNo;
		song_title = pTitle;
		singer = pSinger;
		gasa = pGasa;
		time = pTime;
		btn = pBtn;
	}
}
