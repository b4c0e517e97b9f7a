/*
 * Base dialog fragment that subclasses extend to share a title string and list, adapter, progress
 * bar and handler fields. The integer constants give each dialog kind a distinct code, grouped by
 * hundreds.
 */
package common;

import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

public class CommonFragment extends DialogFragment {
    public final static int DETAIL_MOBILE_CALL_DIALOG    = 100;
    public final static int DETAIL_TEL_CALL_DIALOG       = 101;
    public final static int DETAIL_EMAIL_SEND_DIALOG     = 102;
    public final static int SAVE_TO_CONTACT_DIALOG       = 103;
    public final static int DELETE_FAVORITE_FLAG		 = 104;

    public final static int ADD_GROUP_SUCCESS_DIALOG     = 200;
    public final static int ADD_GROUP_FAIL_DIALOG        = 201;
    public final static int EDIT_GROUP_DIALOG            = 202;

    public final static int DELETE_DEFAULT_GROUP_DIALOG  = 300;
    public final static int DELETE_GROUP_SUCCESS_DIALOG  = 301;
    public final static int DELETE_GROUP_FAIL_DIALOG     = 302;

    public final static int ADD_FAVORITE_DIALOG          = 400;

    public final static int DEL_FAVORITE_SUCCESS_DIALOG  = 500;
    public final static int DEL_FAVORITE_FAIL_DIALOG     = 501;

    public final static int NOTICE_SEND                  = 600;

    public final static int TAKE_PHOTO_DIALOG			= 700;

    public final static int EXIT_CHAT_ROOM				= 800;

    /**
     * Starts as an empty string, so getTitle returns null only if setTitle was given null.
     */
    protected String mTitle = "";
    protected ProgressBar progressbar;
    protected Handler handler;
    /**
     * Public, unlike the other fields, so code outside the subclass hierarchy can reach the
     * adapter.
     */
    public BaseAdapter adapter;
    protected ListView listView;
    /**
     * Paired with cellPosition; nothing here sets either, so subclasses must assign them before
     * reading them.
     */
    protected ListItem cellRecord;
    protected int cellPosition;

    protected boolean isGroupSMSParsing = false;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
