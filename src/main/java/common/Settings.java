package common;

import android.app.Activity;
import android.content.Context;

import com.jalsavio.android.baseballmaster.Utils;

public class Settings extends Activity {
	
	public static void saveUserData(Context context, String id, String pwd, String name, String mj_no, String uni_no, String now_term, String grade, Boolean isAutoLogin) {
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ID, id);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_PWD, pwd);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_NAME, name);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_MJNO, mj_no);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_UNINO, uni_no);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_NOWTERM, now_term);
        Utils.setStringToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_GRADE, grade);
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
		Utils.setIntToPreferences(context, DefineValue.PREF_NAME, DefineValue.KEY_ID, alarm_cnt);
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
