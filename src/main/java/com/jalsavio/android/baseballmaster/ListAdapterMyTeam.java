/*
 * Binds each ListItemMyTeam in arylst to a score row showing time, status, park, team names,
 * scores and logos loaded by Picasso, with the child views cached per row in a ViewHolder. Team
 * ids are cut from the two logo URLs and joined after ListViewScoreMyTeam.currDate to form a
 * gameId, from which the record, live and VOD links are built. The game_status text decides which
 * buttons and lines show and what the result button says, and the two scores decide their colours.
 * Each of the three buttons calls ListViewScoreMyTeam.player.start() before opening its link with
 * ACTION_VIEW through context.
 */
package com.jalsavio.android.baseballmaster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

class ListAdapterMyTeam extends BaseAdapter {

    Context context;
    int layout;
    /**
     * Held by reference, so getCount, getItem and getView always read the caller's current list;
     * changes show after notifyDataSetChanged.
     */
    ArrayList<ListItemMyTeam> arylst;
    LayoutInflater Inflater;
    private String txtAll;

    public ListAdapterMyTeam(Context c, int pLayout, ArrayList<ListItemMyTeam> pAry) {
        context = c;
        layout = pLayout;
        arylst = pAry;
        Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arylst.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id stays tied to an item only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return arylst.get(position);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View v, ViewGroup parent) {

        int p = position;
        ViewHolder holder;
        // A null v means there is no recycled row. The new row's ten holder views are found once
        // and stored as its tag, and later binds read them back from that tag.
        if (v == null) {
            // ROW INFLATION
            v = Inflater.inflate(layout, parent, false);
            holder = new ViewHolder();
            holder.startTime = (TextView) v.findViewById(R.id.score_item_start_time);
            holder.gameStatus = (TextView) v.findViewById(R.id.score_item_game_status);
            holder.awayLogo = (ImageView) v.findViewById(R.id.score_item_awayteam_logo);
            holder.awayTeamName = (TextView) v.findViewById(R.id.score_item_awayteam_name);
            holder.awayTeamScore = (TextView) v.findViewById(R.id.score_item_awayteam_score);
            holder.homeLogo = (ImageView) v.findViewById(R.id.score_item_hometeam_logo);
            holder.homeTeamName = (TextView) v.findViewById(R.id.score_item_hometeam_name);
            holder.homeTeamScore = (TextView) v.findViewById(R.id.score_item_hometeam_score);
            holder.pitchResult = (TextView) v.findViewById(R.id.score_item_result);
            holder.gamePark = (TextView)v.findViewById(R.id.game_park);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.startTime.setText(arylst.get(p).game_time);
        holder.gameStatus.setText(arylst.get(p).game_status);
        // Picasso fetches the logos off the UI thread and drops a recycled row's earlier request.
        Picasso.with(context).load(arylst.get(p).away_team_logo).into(holder.awayLogo);
        holder.awayTeamName.setText(arylst.get(p).away_team_name);
        holder.awayTeamScore.setText(arylst.get(p).away_team_score);
        Picasso.with(context).load(arylst.get(p).home_team_logo).into(holder.homeLogo);
        holder.homeTeamName.setText(arylst.get(p).home_team_name);
        holder.homeTeamScore.setText(arylst.get(p).home_team_score);
        holder.pitchResult.setText(arylst.get(p).pitch_status);
        holder.gamePark.setText(arylst.get(p).game_park);

        // Each team id is the text between "kbo/" and the next underscore in a logo URL, e.g.
        // ".../kbo/AB_x.png" gives "AB". A logo URL without "kbo/" makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        String awayId = arylst.get(p).away_team_logo.split("kbo/")[1];

        awayId = awayId.split("_")[0];

        String homeId = arylst.get(p).home_team_logo.split("kbo/")[1];

        homeId = homeId.split("_")[0];


        // Both sides go through Integer.parseInt, so V.getDate(0) and Value.open_date must be
        // numeric strings. When the first is smaller, both logos are hidden.
        if(Integer.parseInt(V.getDate(0)) < Integer.parseInt(Value.open_date)){
            holder.awayLogo.setVisibility(View.GONE);
            holder.homeLogo.setVisibility(View.GONE);
        }

        String DetailLink;
        // Detail등록하기

        if (arylst.get(p).game_status.contains("경기전")) {
            DetailLink =  arylst.get(p).detail_link;
        } else {
            // Any status not containing "경기전" uses the record tab with gameId currDate + awayId +
            // homeId + "0", e.g. ids AB and CD give currDate followed by "ABCD0".
            DetailLink = "http://m.sports.naver.com/baseball/gamecenter/kbo/index.nhn?tab=record&gameId=" + ListViewScoreMyTeam.currDate + awayId + homeId + "0";

        }

        // The live and VOD links share that gameId and differ only in the tab parameter. They are
        // final so the click listeners below can capture them.
        final String LiveLink = "http://m.sports.naver.com/baseball/gamecenter/kbo/index.nhn?tab=relay&gameId=" + ListViewScoreMyTeam.currDate + awayId + homeId + "0";
        final String VodLink = "http://m.sports.naver.com/baseball/gamecenter/kbo/index.nhn?tab=vod&gameId=" + ListViewScoreMyTeam.currDate + awayId + homeId + "0";


        Button liveBtn = (Button)v.findViewById(R.id.score_item_live_btn);
        RelativeLayout liveLine = (RelativeLayout)v.findViewById(R.id.score_item_live_r);

        // This uses equals, not contains, so only the exact status "경기중" shows the live line.
        // Every other status hides it, so a recycled row never keeps the line from an earlier
        // game.
        if(arylst.get(p).game_status.equals("경기중")){
            liveLine.setVisibility(View.VISIBLE);
        }else {

            liveLine.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so a recycled row's buttons open the links of the
        // item it now shows.
        liveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ListViewScoreMyTeam.player.start();
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri u = Uri.parse(LiveLink);
                i.setData(u);
                context.startActivity(i);
            }
        });


        Button resultBtn = (Button)v.findViewById(R.id.score_item_result_btn);
        // The button is reset to VISIBLE first because a recycled row may have hidden it for an
        // earlier cancelled game. The VOD button below is reset the same way.
        resultBtn.setVisibility(View.VISIBLE);

        if(arylst.get(p).game_status.contains("취소")){
            resultBtn.setVisibility(View.GONE);

        }

        // DetailLink is copied into a final local so the result button and the row tap can capture
        // it.
        final String s = DetailLink;

        resultBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ListViewScoreMyTeam.player.start();
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri u = Uri.parse(s);
                i.setData(u);
                context.startActivity(i);
            }
        });

        Button vodBtn = (Button)v.findViewById(R.id.score_item_vod_btn);
        vodBtn.setVisibility(View.VISIBLE);

        if(arylst.get(p).game_status.contains("취소")){
            vodBtn.setVisibility(View.GONE);

        }

        vodBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ListViewScoreMyTeam.player.start();
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri u = Uri.parse(VodLink);
                i.setData(u);
                context.startActivity(i);
            }
        });



        // A status containing "경기전" labels the result button "전력분석"; any other status uses
        // R.string.result.
        if(arylst.get(p).game_status.contains("경기전")){
            resultBtn.setText("전력분석");
        } else {
            resultBtn.setText(R.string.result);
        }

        // Runs after the "취소" checks above and also hides both buttons when the status contains
        // "연기".
        if(arylst.get(p).game_status.contains("취소")||arylst.get(p).game_status.contains("연기")){
            resultBtn.setVisibility(View.GONE);
            vodBtn.setVisibility(View.GONE);
        }


        // A "-" away score means no score yet, so both scores take the team names' plain colour.
        // Otherwise both scores must parse as integers.
        if(!arylst.get(p).away_team_score.equals("-")) {
            // The higher score is red and the lower blue, and a tie makes both red. For example,
            // home 5 and away 3 give a red home score and a blue away score.
            if (Integer.parseInt(arylst.get(p).home_team_score) > Integer.parseInt(arylst.get(p).away_team_score)) {
                holder.homeTeamScore.setTextColor(v.getResources().getColor(R.color.red));
                holder.awayTeamScore.setTextColor(v.getResources().getColor(R.color.blue));
            } else if (Integer.parseInt(arylst.get(p).home_team_score) == Integer.parseInt(arylst.get(p).away_team_score)) {
                holder.homeTeamScore.setTextColor(v.getResources().getColor(R.color.red));
                holder.awayTeamScore.setTextColor(v.getResources().getColor(R.color.red));
            } else {
                holder.homeTeamScore.setTextColor(v.getResources().getColor(R.color.blue));
                holder.awayTeamScore.setTextColor(v.getResources().getColor(R.color.red));
            }
        } else {
            holder.homeTeamScore.setTextColor(holder.homeTeamName.getTextColors());
            holder.awayTeamScore.setTextColor(holder.awayTeamName.getTextColors());
        }

        // The status text is blue for every row, whatever the status.
        holder.gameStatus.setTextColor(v.getResources().getColor(R.color.blue));

        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.score_team_layout);
        // A tap on the team area opens the same link as the result button, but without calling
        // player.start().
        rl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri u = Uri.parse(s);
                i.setData(u);
                context.startActivity(i);
            }
        });



        return v;
    }

    /**
     * Holds the ten child views found when a row is inflated; getView keeps it as the row's tag.
     */
    private static class ViewHolder {
        public TextView startTime;
        public TextView gameStatus;
        public ImageView awayLogo;
        public TextView awayTeamName;
        public TextView awayTeamScore;
        public ImageView homeLogo;
        public TextView homeTeamName;
        public TextView homeTeamScore;
        public TextView pitchResult;
        public TextView gamePark;



    }

    /**
     * Encodes with UTF-8. It returns null only if that charset is rejected, and every Java
     * platform must support UTF-8.
     */
    private String getURLEncode(String paramString) {
        String s = null;
        try {
            s = URLEncoder.encode(paramString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }


}
