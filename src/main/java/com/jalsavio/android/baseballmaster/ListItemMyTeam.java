/*
 * Plain data holder for one game row: time, status, park, both teams' names, logos and scores, two
 * links and a pitch status, all as strings, plus the ints icon and btn.
 */
package com.jalsavio.android.baseballmaster;

class ListItemMyTeam {
    
	int icon;
	String game_time;
	String game_status;
	String game_park;
	String away_team_name;
	String home_team_name;
	String away_team_logo;
	String home_team_logo;
	String away_team_score;
	String home_team_score;
	String live_link;
	String detail_link;
	String pitch_status;
	int btn;
	
	/**
	 * Fourteen arguments copied in order with no checks; most are Strings, so swapping two
	 * compiles silently.
	 */
	ListItemMyTeam(int pIcon, String pTime, String pStatus, String pPark, String pAway_team_name, String pHome_team_name, String pAway_team_logo, String pHome_team_logo, String pAway_team_score, String pHome_team_score, String pLive_link, String pDetail_link, String pPitch_status, int pBtn) {
		icon = pIcon;
		game_time = pTime;
		game_status = pStatus;
		game_park = pPark;
		away_team_name = pAway_team_name;
		home_team_name = pHome_team_name;
		away_team_logo = pAway_team_logo;
		home_team_logo = pHome_team_logo;
		away_team_score = pAway_team_score;
		home_team_score = pHome_team_score;
		live_link = pLive_link;
		detail_link = pDetail_link;
		pitch_status = pPitch_status;
		btn = pBtn;
	}
}
