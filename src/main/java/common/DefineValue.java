/*
 * Constants shared across the app: the preferences file name and the keys under which Settings
 * writes user data, a few counters and flags, and URL templates whose %s slots are filled in order
 * with request values.
 */
package common;

import android.app.Activity;

public class DefineValue extends Activity {
    /**
     * Every Settings method passes this as the file name, so all keys below live in one shared
     * preferences store.
     */
    public static final String PREF_NAME    = "pref";
    public static final String KEY_ID       = "id";
    /**
     * Settings.saveUserData stores a Base64 SHA-256 hash under this key, not the raw password.
     */
    public static final String KEY_PWD		= "password";
    public static final String KEY_NAME     = "name";
    public static final String KEY_MJNO     = "mjNo";
    public static final String KEY_UNINO    = "uniNo";
    public static final String KEY_NOWTERM  = "nowTerm";
    public static final String KEY_GRADE    = "grade";

    public static final String KEY_TEAM_ID = "teamID";
    public static final String KEY_TEAM_NAME = "teamName";

    public static final String KEY_ISLOGIN  = "isLogin";
    /**
     * Settings reads and writes this key as a boolean, while most other keys here hold strings.
     */
    public static final String KEY_ISAUTOLOGIN  = "isAutoLogin";

    public static final String KEY_ESTIMATE_YN  = "estimateyn";

    public static final String KEY_AD_YN  = "adyn";


    /**
     * KEY_ALARMYN and KEY_ALARM hold strings written by saveAlarmyn and saveAlarm; KEY_ALARM_CNT
     * is written as an int by saveAlarmCount.
     */
    public static final String KEY_ALARMYN  = "alarmyn";
    public static final String KEY_ALARM = "alarm";
    public static final String KEY_ALARM_CNT = "alarmCnt";
    /**
     * An in-memory static counter that is separate from the stored KEY_ALARM_CNT value; nothing
     * here keeps the two in step.
     */
    public static int ALARM_CNT = 0;

    /**
     * Plain static ints, not final, so any class can change their values at runtime.
     */
    public static  int START_DATE = 0;
    public static  int END_DATE = 1;

    public static  int SEND_LOGIN = 0;

    /**
     * Unlike the keys, the URLs are non-final statics. Each %s must be given an argument in order;
     * for example, URL_05_01 takes one id argument.
     */
    public static String MAIN_IMAGE     		= "http://m.university.example/app/APP_main.jpg";
    public static String URL_LoginCHK       	= "https://org.university.example/mobileapp/login_xml.php";
    public static String URL_NowHakgi       	= "http://org.university.example/mobileapp/tip/nowHakgi.php";
    public static String URL_05_01             = "http://org.university.example/mobileapp/puhaksa/CS01_01.php?id=%s";
    public static String URL_05_02             = "http://org.university.example/mobileapp/puhaksa/CS01_02.php?id=%s";
    public static String URL_05_03             = "http://org.university.example/mobileapp/puhaksa/US01_01.php?id=%s";
    public static String URL_05_04             = "http://org.university.example/mobileapp/puhaksa/US02_01.php?id=%s";
    public static String URL_05_05             = "http://org.university.example/mobileapp/puhaksa/UG01_01.php?id=%s";
    public static String URL_05_06             = "http://org.university.example/mobileapp/puhaksa/UL01_01.php?id=%s";
    public static String URL_05_07             = "http://org.university.example/mobileapp/puhaksa/UL01_02.php?id=%s";
    /**
     * Takes three arguments in order, one for each of the three query values; URL_05_08_02 below
     * takes four.
     */
    public static String URL_05_08             = "http://org.university.example/mobileapp/puhaksa/UL02_01.php?nyeondo=%s&hakgi=%s&gyosu_gwamok=%s";
    public static String URL_05_08_02           = "http://org.university.example/mobileapp/puhaksa/UL02_02.php?nyeondo=%s&hakgi=%s&&haksu_no=%s&bunban=%s";
    public static String URL_05_09             = "http://org.university.example/mobileapp/puhaksa/UO01_02.php?id=%s";
    public static String URL_05_10             = "http://org.university.example/mobileapp/puhaksa/UO01_03.php?id=%s";
    public static String URL_05_11             = "http://org.university.example/mobileapp/puhaksa/UR01_01.php?id=%s";
    public static String URL_05_12             = "http://org.university.example/mobileapp/puhaksa/UR01_02.php?id=%s";

    /**
     * The 06 group follows the 05 group's pattern: one id slot each, except URL_06_05, which takes
     * three, and URL_06_05_02, which takes four.
     */
    public static String URL_06_01             = "http://org.university.example/mobileapp/pghaksa/GS01_01.php?id=%s";
    public static String URL_06_02             = "http://org.university.example/mobileapp/pghaksa/GS02_01.php?id=%s";
    public static String URL_06_03             = "http://org.university.example/mobileapp/pghaksa/GL01_01.php?id=%s";
    public static String URL_06_04             = "http://org.university.example/mobileapp/pghaksa/GL01_02.php?id=%s";
    public static String URL_06_05             = "http://org.university.example/mobileapp/pghaksa/GL02_01.php?nyeondo=%s&hakgi=%s&gyosu_gwamok=%s";
    public static String URL_06_05_02           = "http://org.university.example/mobileapp/pghaksa/GL02_02.php?nyeondo=%s&hakgi=%s&&haksu_no=%s&bunban=%s";
    public static String URL_06_06             = "http://org.university.example/mobileapp/pghaksa/GO01_01.php?id=%s";
    public static String URL_06_07             = "http://org.university.example/mobileapp/pghaksa/GO02_01.php?id=%s";
    public static String URL_06_08             = "http://org.university.example/mobileapp/pghaksa/GR01_01.php?id=%s";
    public static String URL_06_09             = "http://org.university.example/mobileapp/pghaksa/GE01_01.php?id=%s";

    public static String URL_07_1       	= "http://org.university.example/mobileapp/unimis/HJ01_01.php?id=%s";
    public static String URL_08_1       	= "http://org.university.example/mobileapp/tip/Ipju.php?id=%s";
    public static String URL_08_2				= "http://org.university.example/mobileapp/tip/overNight.php?id=%s";
    /**
     * Has no %s slot and ends at the query separator, unlike the templates above; URL_08_3 has no
     * query part at all.
     */
    public static String URL_08_2_2				= "http://org.university.example/mobileapp/tip/overNight_delete.php?";
    public static String URL_08_3				= "http://org.university.example/mobileapp/tip/overNight_insert.php";
    public static String URL_08_4				= "http://org.university.example/mobileapp/tip/point.php?id=%s";

    /**
     * Same two templates as URL_05_08 and URL_05_08_02, held in separate fields, so reassigning
     * one pair does not change the other.
     */
    public static String URL_08_5                 = "http://org.university.example/mobileapp/puhaksa/UL02_01.php?nyeondo=%s&hakgi=%s&gyosu_gwamok=%s";
    public static String URL_08_5_2               = "http://org.university.example/mobileapp/puhaksa/UL02_02.php?nyeondo=%s&hakgi=%s&&haksu_no=%s&bunban=%s";

}
