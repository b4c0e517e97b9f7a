/*
 * Builds the main screen. It starts loading two interstitial ads held in static fields, makes a
 * spinner label from each main_menu entry, and puts the fragment named by the chosen entry into
 * content_frame. Entries are split on '-', so an entry's label, screen and gubun parts cannot
 * contain a hyphen without shifting the parts read after it. The fragment field keeps the screen
 * last put in place, and onBackPressed reads it to hand the back key to that screen's own handler.
 */
package com.jalsavio.android.baseballmaster;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Main screen. The menu spinner's rows come from main_menu as "label-screen-gubun"; choosing one
 * shows that screen's fragment, made with the gubun. It opens on row menu_move.
 */
public class MainActivity2 extends SherlockFragmentActivity {

	/**
	 * Static, so other classes can reach the loading ad without a reference to this activity; each
	 * onCreate replaces it with a new one that starts loading again.
	 */
	public static InterstitialAd interstitialAd;
	public static com.facebook.ads.InterstitialAd interstitialAdF;
	/**
	 * Spinner row selected when the screen is created. It is static so a caller can set it before
	 * the activity starts, as the tests and the start command do; the default 0 is the first
	 * main_menu row.
	 */
	public static int menu_move = 0;
	/**
	 * Last fragment the listener put into content_frame; it is null until the first selection
	 * event and is read directly by the tests.
	 */
	Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// 전면광고 준비
		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
		interstitialAdF = new com.facebook.ads.InterstitialAd(this, Value.FACEBOOK_FULL_UNIT_ID1);
		interstitialAdF.loadAd();

		// Final so the listener below can split the full entry again on each selection.
		final String[] menu_array = getResources().getStringArray(R.array.main_menu);
		String[] menu_label = new String[menu_array.length];
		for(int i=0; i<menu_array.length; i++) {
			// Only the text before the first '-' is shown; an entry of the form "A-B-C" shows "A".
			menu_label[i] = menu_array[i].split("-")[0];
		}

		Spinner s = (Spinner) findViewById(R.id.main_menu_spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, menu_label);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);
		// Set before the listener is attached. The spinner still reports its initial selection
		// once laid out, and that event puts the first fragment in place; MainActivity2Test sees
		// the menu_move screen after idling.
		s.setSelection(menu_move);
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v, int p, long id) {
				// p indexes menu_array because the adapter was built from the same array in the
				// same order.
				String[] imsi_title = menu_array[p].split("-");
				String screen = imsi_title[1];
				String gubun = imsi_title[2];

				// Screen names must match exactly; an entry matching none of these leaves the
				// fragment field unchanged.
				if(screen.equals("ListViewScoreMyTeam")) {
					fragment = new ListViewScoreMyTeam(gubun);
				} else if(screen.equals("ListViewRankingTeam")) {
					fragment = new ListViewRankingTeam(gubun);
				} else if(screen.equals("ListViewRankingPlayer")) {
					fragment = new ListViewRankingPlayer(gubun);
				} else if(screen.equals("ListViewNews")) {
					fragment = new ListViewNews(gubun);
				} else if(screen.equals("ListViewNews2")) {
					// 구단 이름: 기사 화면(WebViewActivityNewsDetail2)이 비교하는 이름
					Value.topName = imsi_title[0].split(" ")[0];
					fragment = new ListViewNews2(gubun);
				} else if(screen.equals("ListViewNews3")) {
					fragment = new ListViewNews3(gubun);
				} else if(screen.equals("ListViewNewsENT")) {
					fragment = new ListViewNewsENT(gubun);
				}
				// replace removes whatever fragment was in content_frame, so only one screen is
				// attached at a time. commit is asynchronous, so the fragment is added on a later
				// pass of the main loop.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, fragment).commit();
			}

			// Nothing to do; the screen already shown stays in place.
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	// 백키는 보이는 화면의 onBackPressed()가 처리 (종료 확인창)
	@Override
	public void onBackPressed() {
		// The types are tested one by one against the concrete class of the shown screen. A null
		// field matches no instanceof and falls through to the default handling.
		if(fragment instanceof ListViewScoreMyTeam) {
			((ListViewScoreMyTeam) fragment).onBackPressed();
		} else if(fragment instanceof ListViewRankingTeam) {
			((ListViewRankingTeam) fragment).onBackPressed();
		} else if(fragment instanceof ListViewRankingPlayer) {
			((ListViewRankingPlayer) fragment).onBackPressed();
		} else if(fragment instanceof ListViewNews) {
			((ListViewNews) fragment).onBackPressed();
		} else if(fragment instanceof ListViewNews2) {
			((ListViewNews2) fragment).onBackPressed();
		} else if(fragment instanceof ListViewNews3) {
			((ListViewNews3) fragment).onBackPressed();
		} else if(fragment instanceof ListViewNewsENT) {
			((ListViewNewsENT) fragment).onBackPressed();
		} else {
			// Reached when no screen has been shown yet, or the field holds a type not listed
			// above; the activity then handles back the usual way.
			super.onBackPressed();
		}
	}
}
