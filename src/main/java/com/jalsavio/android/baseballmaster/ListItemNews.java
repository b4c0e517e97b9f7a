package com.jalsavio.android.baseballmaster;

/**
 * Holder for one news row. The constructor stores its seven arguments unchanged, in order.
 */
class ListItemNews {
    
	int icon;
	String song_no;
	String song_title;
	String singer;
	String gasa;
	String time;
	int btn;
	
	ListItemNews(int pIcon, String pNo, String pTitle, String pSinger, String pGasa, String pTime, int pBtn) {
		icon = pIcon;
		song_no = pNo;
		song_title = pTitle;
		singer = pSinger;
		gasa = pGasa;
		time = pTime;
		btn = pBtn;
	}
}
