/*
 * Static helpers that write login, team, flag and alarm values through Utils into the shared
 * preferences store named by DefineValue.PREF_NAME, and read or set the auto-login flag.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;

import com.jalsavio.android.baseballmaster.Utils;

public class Settings extends Activity {
	
	/**
	 * Writes seven string keys; isAutoLogin is not written here, and the flag is set only through
	 * setAutoLogin.
	 */
	public static void saveUserData(Context context, String id, String pwd, String name, String mj_no, String uni_no, String now_term, String grade, Boolean isAutoLogin) {
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ID, id);
        // The id doubles as salt, so the same password saved under a different id yields a
        // different stored value.
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_PWD, hash(id, pwd));
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_NAME, name);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_MJNO, mj_no);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_UNINO, uni_no);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_NOWTERM, now_term);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_GRADE, grade);
	}

	// 비밀번호는 평문 대신 아이디를 솔트로 한 SHA-256 해시로 저장
	private static String hash(String id, String pwd) {
		try {
			// For id "a" and pwd "b" the input is the UTF-8 bytes of "a:b"; SHA-256 always gives
			// 32 bytes.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((id + ":" + pwd).getBytes("UTF-8"));
			// NO_WRAP keeps the 32 bytes as one 44-character string with no trailing newline.
			return Base64.encodeToString(digest, Base64.NO_WRAP);
		} catch (Exception e) {
			// Turns the checked algorithm or encoding errors into an unchecked exception, so
			// callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	public static void saveUserData2(Context context, String team_id, String team_name) {
		Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_TEAM_ID, team_id);
		Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_TEAM_NAME, team_name);
	}

	public static void saveUserData3(Context context, String estimate_yn) {
		Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ESTIMATE_YN, estimate_yn);
	}

	public static void saveUserData4(Context context,  String ad_yn) {
		Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_AD_YN, ad_yn);
	}


	// 알람 카운트 유지값
	public static void saveAlarmCount(Context context, int alarm_cnt) {
		// Stored as an int, so it has to be read back with an int getter rather than as a string
		// like the other keys.
		Utils.setIntToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ALARM_CNT, alarm_cnt);
	}

	public static Boolean getAutoLogin(Context context) {
        return Utils.getBooleanFromPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ISAUTOLOGIN);
	}
	
	public static void setAutoLogin(Context context, Boolean isAutoLogin) {
        Utils.setBooleanToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ISAUTOLOGIN, isAutoLogin);
	}
	
	public static void saveAlarm(Context context, String alarm) {
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ALARM, alarm);

	}

	public static void saveAlarmyn(Context context, String alarmyn) {
		Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ALARMYN, alarmyn);

	}

}
