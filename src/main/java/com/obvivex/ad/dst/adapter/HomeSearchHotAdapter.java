/*
 * Shows hot-search groups, one row per VideoBasePageInfo, each row holding a category heading and
 * eight clickable search words taken from that item's videoBaseInfo list. setData replaces the
 * contents of the adapter's own list and triggers a redraw. getView chooses the heading from the
 * classId of entry 0 and fills the word views from entries 0 to 7. Each word view's click listener
 * passes the row position and the word index to setSearchTitle. setSearchTitle opens
 * HomeSearchDetailsActivity with that word, records the word in the search history database and
 * finishes the hosting Activity.
 */
package com.obvivex.ad.dst.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.HomeSearchDetailsActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.db.DBSearchHistoryManager;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UIController;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热搜适配器
 * 
 */
public class HomeSearchHotAdapter extends ArrayAdapter<VideoBasePageInfo> {
    private static final int RESOURCE = R.layout.home_hot_search_item;
    private LayoutInflater layoutInflater = null;
    /**
     * Owned by the adapter: it is created empty in the constructor and changed by setData.
     */
    private ArrayList<VideoBasePageInfo> dataList = null;
    private boolean isRecOnTouch = true;// 触屏事件开关
    private Context context;

    /**
     * The context must be an Activity, because setSearchTitle casts it to one in order to finish
     * it.
     */
    public HomeSearchHotAdapter(Context context) {
        super(context, R.layout.home_hot_search_item);
        this.context = context;
        this.layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        dataList = new ArrayList<VideoBasePageInfo>();
    }

    /**
     * 刷新数据
     * 
     * @param data
     */
    public void setData(List<VideoBasePageInfo> data) {
        // Clearing happens before the null check, so a null argument empties the list.
        dataList.clear();
        if (data != null)
            dataList.addAll(data);
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return dataList.size();
    }

    public VideoBasePageInfo getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever setData reorders or replaces the
        // items.
        return position;
    }

    /**
     * Holds the heading view and the word views of one inflated row; it is stored as the row's tag
     * and reused when the list recycles the row.
     */
    class ViewHolder {
        TextView search_title;
        TextView search_one;
        TextView search_title1;
        TextView search_title2;
        TextView search_title3;
        TextView search_title4;
        TextView search_title5;
        TextView search_title6;
        TextView search_title7;
        TextView search_title8;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when none is offered for reuse; otherwise the holder in the tag
        // supplies the views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.home_hot_search_item, null);
            // search_one takes entry 0's word, and search_title1 through search_title7 take
            // entries 1 to 7, matching the indexes passed to setSearchTitle below.
            holder.search_one = (TextView) convertView.findViewById(R.id.hotSearchTopOne);
            holder.search_title = (TextView) convertView.findViewById(R.id.hotSearchType);
            holder.search_title1 = (TextView) convertView.findViewById(R.id.hotSearchTopTwo);
            holder.search_title2 = (TextView) convertView.findViewById(R.id.hotSearchTopThree);
            holder.search_title3 = (TextView) convertView.findViewById(R.id.hotSearchTopFour);
            holder.search_title4 = (TextView) convertView.findViewById(R.id.hotSearchTopFive);
            holder.search_title5 = (TextView) convertView.findViewById(R.id.hotSearchTopsix);
            holder.search_title6 = (TextView) convertView.findViewById(R.id.hotSearchTopsenven);
            holder.search_title7 = (TextView) convertView.findViewById(R.id.hotSearchTopeight);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoBasePageInfo data = dataList.get(position);
        // Every item must hold at least eight videoBaseInfo entries, since indexes 0 to 7 are read
        // below and fewer would throw IndexOutOfBoundsException. The classId of entry 0 must also
        // be non-null.
        String classId = data.videoBaseInfo.get(0).classId;
        // The heading comes from entry 0's classId alone: M, T, E, C and D each select one heading
        // string.
        if (classId.equals("M")) {
            holder.search_title.setText("热搜电影");
        } else if (classId.equals("T")) {
            holder.search_title.setText("热搜电视剧");
        } else if (classId.equals("E")) {
            holder.search_title.setText("热搜综艺");
        } else if (classId.equals("C")) {
            holder.search_title.setText("热搜动漫");
        } else if (classId.equals("D")) {
            holder.search_title.setText("热搜纪录片");
        }
        // Each word is written to its view only when it is non-empty.
        String videoTitle0 = data.videoBaseInfo.get(0).word;
        if (!TextUtils.isEmpty(videoTitle0)) {
            holder.search_one.setText(videoTitle0);
        }

        String videoTitle1 = data.videoBaseInfo.get(1).word;
        if (!TextUtils.isEmpty(videoTitle1)) {
            holder.search_title1.setText(videoTitle1);

        }
        String videoTitle2 = data.videoBaseInfo.get(2).word;
        if (!TextUtils.isEmpty(videoTitle2)) {
            holder.search_title2.setText(videoTitle2);

        }
        String videoTitle3 = data.videoBaseInfo.get(3).word;
        if (!TextUtils.isEmpty(videoTitle3)) {
            holder.search_title3.setText(videoTitle3);

        }

        String videoTitle4 = data.videoBaseInfo.get(4).word;
        if (!TextUtils.isEmpty(videoTitle4)) {
            holder.search_title4.setText(videoTitle4);

        }
        String videoTitle5 = data.videoBaseInfo.get(5).word;
        if (!TextUtils.isEmpty(videoTitle5)) {
            holder.search_title5.setText(videoTitle5);

        }
        String videoTitle6 = data.videoBaseInfo.get(6).word;
        if (!TextUtils.isEmpty(videoTitle6)) {
            holder.search_title6.setText(videoTitle6);

        }
        String videoTitle7 = data.videoBaseInfo.get(7).word;
        if (!TextUtils.isEmpty(videoTitle7)) {
            holder.search_title7.setText(videoTitle7);
        }
        // Listeners are set on every bind. position is final, so each listener captures the row it
        // was bound for, and the second argument picks the word; for example, tapping
        // search_title3 on row 2 calls setSearchTitle(2, 3).
        holder.search_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSearchTitle(position, 0);
            }
        });
        holder.search_title1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setSearchTitle(position, 1);
            }
        });
        holder.search_title2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setSearchTitle(position, 2);
            }
        });

        holder.search_title3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSearchTitle(position, 3);
            }
        });

        holder.search_title4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setSearchTitle(position, 4);
            }
        });
        holder.search_title5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setSearchTitle(position, 5);
            }
        });
        holder.search_title6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSearchTitle(position, 6);
            }
        });

        holder.search_title7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSearchTitle(position, 7);
            }
        });

        return convertView;
    }

    class onTouchListener implements View.OnTouchListener {
        private int position;

        public onTouchListener(int pos) {
            this.position = pos;
        }

        public boolean onTouch(View view, MotionEvent ev) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (StringUtils.isFastDoubleClick()) {
                    return false;
                }
                isRecOnTouch = true;
                UIController.changeLight((ImageView) view, -80);
                break;
            case MotionEvent.ACTION_UP:
                UIController.changeLight((ImageView) view, 0);
                if (isRecOnTouch) {
                    Intent it = new Intent(HomeSearchHotAdapter.this.context, PlayVideoActivity.class);
                    VideoBasePageInfo.VideoBaseInfo videoInfo = new VideoBasePageInfo.VideoBaseInfo();
                    VideoBasePageInfo.VideoBaseInfo infoBase = ((VideoBasePageInfo) dataList.get(position)).videoBaseInfo.get(0);
                    videoInfo.id = infoBase.id;
                    videoInfo.videoId = infoBase.videoId;
                    videoInfo.title = infoBase.word;
                    videoInfo.classId = infoBase.classId;
                    it.putExtra("videoinfo", videoInfo);
                    HomeSearchHotAdapter.this.context.startActivity(it);
                    isRecOnTouch = !isRecOnTouch;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                UIController.changeLight((ImageView) view, 0);

                break;
            }
            return true;
        }
    }

    /**
     * 点击搜索某个词
     */
    public void setSearchTitle(int parentPosition, int position) {
        // The Intent carries the word as stored, while the history entry below saves it trimmed,
        // so the word must be non-null.
        Intent intent = new Intent(context, HomeSearchDetailsActivity.class);
        intent.putExtra("key", dataList.get(parentPosition).videoBaseInfo.get(position).word);
        context.startActivity(intent);
        // History is written after the details activity has been started and is stamped with the
        // current time in milliseconds. The hosting Activity is then finished, so a context that
        // is not an Activity would throw ClassCastException.
        DBSearchHistoryManager.getIntance(context).addHistory(dataList.get(parentPosition).videoBaseInfo.get(position).word.trim(), System.currentTimeMillis());
        ((Activity) context).finish();
    }
}
