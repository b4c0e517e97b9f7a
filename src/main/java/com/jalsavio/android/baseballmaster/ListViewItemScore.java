/*
 * Carries one game's listing as twelve strings, set once by the constructor and read back only
 * through the getters.
 */
package com.jalsavio.android.baseballmaster;

public class ListViewItemScore {
	private String gametime;
	private String gamestatus;
	private String gamepark;
	private String awayteam;
	private String hometeam;
	private String awaylogo;
	private String homelogo;
	/**
	 * Scores are kept as strings, so nothing here parses or compares them as numbers.
	 */
	private String awayscore;
	private String homescore;
	private String livelink;
	private String detaillink;
	private String pitchstatus;

	public String getGameTime() {
		return gametime;
	}

	public String getGameStatus() {
		return gamestatus;
	}

    public String getGamePark() {
    	return gamepark;
    }
	public String getAwayTeam() {
		return awayteam;
	}
    
	public String getHomeTeam() {
		return hometeam;
	}
	public String getAwayLogo() {
		return awaylogo;
	}
	public String getHomeLogo() {
		return homelogo;
	}

	public String getAwayScore() {
		return awayscore;
	}
	public String getHomeScore() {
		return homescore;
	}
	public String getLiveLink() {
		return livelink;
	}
	public String getDetailLink() {
		return detaillink;
	}
	public String getPitchStatus() {
		return pitchstatus;
	}
	
	
	/**
	 * Parameter order: time, status, park, away then home team, away then home logo, away then
	 * home score, live link, detail link, pitch status. Swapping any pair still compiles, because
	 * every parameter is a String.
	 */
	public ListViewItemScore(String _gametime, String _gamestatus, String _gamepark, String _awayteam, String _hometeam, String _awaylogo, String _homelogo, String _awayscore, String _homescore, String _livelink, String _detaillink, String _pitchstatus) {
		gametime=_gametime;
		gamestatus=_gamestatus;
		gamepark=_gamepark;
		awayteam=_awayteam;
		hometeam=_hometeam;
		awaylogo=_awaylogo;
		homelogo=_homelogo;
		awayscore=_awayscore;
		homescore=_homescore;
		livelink=_livelink;
		detaillink=_detaillink;
		pitchstatus=_pitchstatus;
	}
}
