/*
 * Robolectric tests of the common package. The first test saves every setting through Settings and
 * reads each one back through Utils from the same preferences files. The second builds a
 * ListAdapter over ListItems and checks that every row shows that item's icon resource and
 * subject.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsavio.android.baseballmaster.R;
import com.jalsavio.android.baseballmaster.Utils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The test reads from the DefineValue.PREF_NAME file. A key that was never written comes back
	 * as "", as the last assert of the first test shows.
	 */
	private String read(String key) {
		return Utils.getStringFromPreferences(context, DefineValue.PREF_NAME, key);
	}

	@Test
	public void everySaveWritesWhatUtilsReadsBack() {
		Settings.saveUserData(context, "kim", "pw1", "김", "M01", "U02", "2017-2", "3", true);
		assertEquals("kim", read(DefineValue.KEY_ID));
		// The password is not stored as given: the stored value is non-empty and does not contain
		// "pw1".
		assertFalse(read(DefineValue.KEY_PWD).isEmpty() || read(DefineValue.KEY_PWD).contains("pw1"));
		assertEquals("김", read(DefineValue.KEY_NAME));
		assertEquals("M01", read(DefineValue.KEY_MJNO));
		assertEquals("U02", read(DefineValue.KEY_UNINO));
		assertEquals("2017-2", read(DefineValue.KEY_NOWTERM));
		assertEquals("3", read(DefineValue.KEY_GRADE));

		Settings.saveUserData2(context, "385", "두산 베어스");
		// saveUserData2 writes to a separate file named "pref", under the keys teamID and
		// teamName, not to PREF_NAME.
		assertEquals("385", Utils.getStringFromPreferences(context, "pref", "teamID"));
		assertEquals("두산 베어스", Utils.getStringFromPreferences(context, "pref", "teamName"));
		Settings.saveUserData3(context, "Y");
		assertEquals("Y", read(DefineValue.KEY_ESTIMATE_YN));
		Settings.saveUserData4(context, "N");
		assertEquals("N", read(DefineValue.KEY_AD_YN));
		Settings.saveAlarm(context, "07:30");
		assertEquals("07:30", read(DefineValue.KEY_ALARM));
		Settings.saveAlarmyn(context, "Y");
		assertEquals("Y", read(DefineValue.KEY_ALARMYN));
		assertEquals("", read("never_saved"));

		Settings.saveAlarmCount(context, 4);
		// The alarm count is stored as an int, so it is read with getInt and not through the
		// string reader.
		assertEquals(4, context.getSharedPreferences(DefineValue.PREF_NAME, 0).getInt(DefineValue.KEY_ALARM_CNT, 0));
		// Saving the count leaves the earlier keys in place.
		assertEquals("kim", read(DefineValue.KEY_ID));

		// Auto-login reads false until it is set.
		assertEquals(false, Settings.getAutoLogin(context));
		Settings.setAutoLogin(context, true);
		assertEquals(true, Settings.getAutoLogin(context));
		assertTrue(Utils.getBooleanFromPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ISAUTOLOGIN));
	}

	@Test
	public void iconListShowsEachItemsIconAndSubject() {
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		items.add(new ListItem(R.drawable.mas_kia, "KIA"));
		items.add(new ListItem(R.drawable.mas_lg, "LG"));
		ListView list = new ListView(context);
		list.setAdapter(new ListAdapter(context, R.layout.list_cell_non_accessory, items));

		for (int i = 0; i < items.size(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			ImageView icon = (ImageView) row.findViewById(R.id.list_cell_non_accessory_image);
			// The shadow records which resource id the drawable was created from, and that id must
			// equal the item's icon.
			assertEquals(items.get(i).getIcon(), shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals(items.get(i).getSubject(), ((TextView) row.findViewById(R.id.list_cell_non_accessory_text)).getText().toString());
		}
	}
}
