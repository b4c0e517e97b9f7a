/*
 * Splash screen that shows the installed version name, then opens MainActivity2 with a "gubun"
 * extra and finishes itself. Two paths lead there: a Runnable posted on mHandler with a 1500 ms
 * delay, and a tap on the intro button. The button removes that Runnable before starting the next
 * screen, so only one path runs. The static context field points at this Activity from onCreate
 * until onDestroy.
 */
package com.jalsavio.android.baseballmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Intro extends Activity {

    private String appVersion;
    public static Context context;
    private TextView app_version;

    private String saved_login_tag = "";
    String regId = ""; // 등록 아이디
    private String sendResult ="";

    String gubun;
    String phoneNo;
    String phoneId;


    //핸들러 추가
    Handler mHandler;
    /**
     * Kept in a field so the button and onDestroy can remove the exact instance that was posted.
     */
    Runnable r;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_720);

        // Static reference to this Activity, cleared in onDestroy.
        context = this;

        // 버전체크
        PackageInfo pinfo = null;

        try {
            // Looks up this app's own package entry, whose versionName is shown below.
            pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The label reads "Ver " plus versionName, e.g. a versionName of 1.2 is shown as "Ver
        // 1.2".
        appVersion = pinfo.versionName; // 현재 앱 버전 정보 저장
        app_version = (TextView)findViewById(R.id.versionTV);
        app_version.setText("Ver "+ appVersion);

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        mHandler = new Handler();
        r = new Runnable() {
            @Override
            public void run() {
                Intent intent2 = new Intent(Intro.this, MainActivity2.class);
                intent2.putExtra("gubun", gubun);
                startActivity(intent2);
                // Finishing here takes the splash off the back stack, so Back from MainActivity2
                // does not return to it.
                finish();
            }
        };
        // Auto-advance after 1500 ms unless the button, or leaving the splash (onDestroy), removes
        // r first. Without that removal MainActivity2 would start twice.
        mHandler.postDelayed(r, 1500);


        Button introBTN = (Button)findViewById(R.id.introbtn);
        introBTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 예약된 자동 이동을 취소하고 바로 이동
                mHandler.removeCallbacks(r);
                Intent intent2 = new Intent(Intro.this, MainActivity2.class);
                intent2.putExtra("gubun", gubun);
                startActivity(intent2);
                finish();

            }
        });


    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(r);
        // Dropping the static field lets the finished Activity be released once it is destroyed.
        context = null;
        super.onDestroy();
    }


    // 알림 팝업 (확인 시 종료)
    protected void alertDialog(String title, String mymessage) {
        // The dialog is cancelable, so Back or an outside tap only dismisses it and leaves the
        // Activity running. Only the neutral button finishes the Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mymessage)
                .setTitle(title)
                .setCancelable(true)
                .setNeutralButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
