/*
 * Checks that MainActivity2 opens on the row set in menu_move and swaps the content frame when
 * another row is picked. It also checks that the back key goes to the shown screen, whose exit
 * dialog closes the activity.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubsite.Device;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

	@After
	public void resetMenu() {
		// menu_move is static and would otherwise carry over into later tests.
		MainActivity2.menu_move = 0;
	}

	@Test
	public void opensOnMenuMoveShowsChosenScreenAndHandsBackKeyToIt() {
		Device.prepare();
		MainActivity2.menu_move = 14;
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// Idling delivers the spinner's first selection, which adds the fragment.
		shadowOf(Looper.getMainLooper()).idle();
		Spinner menu = (Spinner) main.findViewById(R.id.main_menu_spinner);
		assertEquals(14, menu.getSelectedItemPosition());
		assertEquals("KIA 뉴스", menu.getSelectedItem());
		assertTrue(main.fragment instanceof ListViewNews);
		assertTrue(main.fragment.isAdded());

		menu.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.fragment instanceof ListViewScoreMyTeam);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ListViewScoreMyTeam);
		// Waits for the screen to finish loading before back is pressed.
		Screens.until(() -> ((ListViewScoreMyTeam) main.fragment).lv.getAdapter() != null);

		main.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("종료하시겠습니까?", shadowOf(exit).getTitle().toString());
		// The positive button confirms the exit.
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
