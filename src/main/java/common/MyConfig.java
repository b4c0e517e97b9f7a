/*
 * Holds one shared constant, the tab count of eleven.
 */
package common;

import android.app.Activity;

public class MyConfig extends Activity {

	 public static final int NUM_TABS = 11;	

}
