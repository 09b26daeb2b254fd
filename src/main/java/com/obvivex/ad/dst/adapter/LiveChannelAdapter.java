/*
 * Lists live channels, with each row showing a channel name, a logo and up to two programme
 * entries with their start times. setData copies the given channels into the adapter's own list
 * and redraws. getView reuses rows through a ViewHolder tag and rebinds all views each time,
 * showing or hiding the programme views according to how many entries the channel has. The index
 * given to the constructor is kept for the adapter's lifetime, and the value 1 hides every row's
 * logo and lets the title size itself to its content.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.entities.lib.CurrentHotEpgPageInfo;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelAdapter extends ArrayAdapter<ChannelClassifyEpgInfo.ChildChannel> {
    private static final int RESOURCE = R.layout.live_channellist_item;
    private LayoutInflater layoutInflater = null;
    private ArrayList<ChannelClassifyEpgInfo.ChildChannel> dataList = null;
    /**
     * Fixed at construction; the value 1 is the only value that changes how rows are drawn.
     */
    private int isLocalPlace = 0;

    public LiveChannelAdapter(Context context, int index) {
        super(context, R.layout.live_channellist_item);
        this.layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        dataList = new ArrayList<ChannelClassifyEpgInfo.ChildChannel>();
        this.isLocalPlace = index;
    }

    /**
     * A null argument leaves the list empty, because the list is cleared first.
     */
    public void setData(ArrayList<ChannelClassifyEpgInfo.ChildChannel> data) {
        dataList.clear();
        if (data != null)
            dataList.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ChannelClassifyEpgInfo.ChildChannel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int location) {
        // The position doubles as the id, so ids are not stable across setData calls.
        return location;
    }

    /**
     * Caches one row's child views; it is stored in the row's tag when the row is inflated.
     */
    class ViewHolder {
        TextView live_channel_title;
        ImageView live_channel_image;
        TextView live_channel_epg1;
        TextView live_channel_epg2;
        TextView live_channel_epg_time1;
        TextView live_channel_epg_time2;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no recycled view; otherwise the holder saved in its
        // tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.live_channellist_item, null);
            holder.live_channel_image = (ImageView) convertView.findViewById(R.id.liveChannelImg);
            holder.live_channel_title = (TextView) convertView.findViewById(R.id.liveProgramName);
            holder.live_channel_epg1 = (TextView) convertView.findViewById(R.id.liveProgramEpisode);
            holder.live_channel_epg2 = (TextView) convertView.findViewById(R.id.liveProgramEpisodeTwo);
            holder.live_channel_epg_time1 = (TextView) convertView.findViewById(R.id.liveProgramTimes);
            holder.live_channel_epg_time2 = (TextView) convertView.findViewById(R.id.liveProgramTimesTwo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChannelClassifyEpgInfo.ChildChannel data = dataList.get(position);
        String videoTitle = data.zh_name;
        // An empty name clears the title's text.
        if (!TextUtils.isEmpty(videoTitle))
            holder.live_channel_title.setText(videoTitle);// 直播台名称
        else
            holder.live_channel_title.setText("");
        // epgsList must be non-null, because its size is read directly.
        List<CurrentHotEpgPageInfo.Epg> epglist = data.epgsList;// 直播节目列表
        int len = epglist.size();
        // With no entries, all four programme views are hidden and the loop below does not run.
        if (len == 0) {
            holder.live_channel_epg2.setVisibility(View.GONE);
            holder.live_channel_epg_time2.setVisibility(View.GONE);
            holder.live_channel_epg1.setVisibility(View.GONE);
            holder.live_channel_epg_time1.setVisibility(View.GONE);
        }
        // At most two entries are shown: a channel with five entries binds entries 0 and 1 and
        // ignores the rest.
        if (len >= 2) {
            len = 2;
        }

        // With exactly one entry the second pair is hidden, since a recycled row may still be
        // showing it.
        if (len == 1) {
            holder.live_channel_epg2.setVisibility(View.GONE);
            holder.live_channel_epg_time2.setVisibility(View.GONE);

        }

        for (int i = 0; i < len; i++) {
            CurrentHotEpgPageInfo.Epg epg = epglist.get(i);
            if (i == 0) {
                // Each slot is made visible again before binding, because a recycled row may have
                // hidden it; an empty title or time then hides only that view. For example, a
                // single entry with a title and an empty startTime shows the title, hides its time
                // and hides the whole second pair.
                holder.live_channel_epg1.setVisibility(View.VISIBLE);
                holder.live_channel_epg_time1.setVisibility(View.VISIBLE);
                String name = epglist.get(0).title;
                String time = epglist.get(0).startTime;
                if (!TextUtils.isEmpty(name)) {
                    holder.live_channel_epg1.setText(name);
                } else {
                    holder.live_channel_epg1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(time)) {
                    holder.live_channel_epg_time1.setText(time);
                } else {
                    holder.live_channel_epg_time1.setVisibility(View.GONE);
                }

            } else if (i == 1) {
                holder.live_channel_epg2.setVisibility(View.VISIBLE);
                holder.live_channel_epg_time2.setVisibility(View.VISIBLE);
                String name = epglist.get(1).title;
                String time = epglist.get(1).startTime;
                if (!TextUtils.isEmpty(name)) {
                    holder.live_channel_epg2.setText(name);
                } else {
                    holder.live_channel_epg2.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(time)) {
                    holder.live_channel_epg_time2.setText(time);
                } else {
                    holder.live_channel_epg_time2.setVisibility(View.GONE);
                }

            }

        }
        // An empty icon URL falls back to the launcher icon directly; otherwise the loader
        // receives the URL together with the live default icon.
        if (TextUtils.isEmpty(data.icon)) {
            holder.live_channel_image.setImageResource(R.drawable.ic_launcher);
        } else
            ImageLoaderConfigUtil.setDisplayImager(R.drawable.onlive_defualt_icon, holder.live_channel_image, data.icon, true);

        // 隐藏台标，名称按内容自适应
        if (isLocalPlace == 1) {
            holder.live_channel_image.setVisibility(View.GONE);
            // New WRAP_CONTENT params replace the params that the title had from the layout, so
            // any positioning rules from the item layout no longer apply to it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.live_channel_title.setLayoutParams(layoutParams);

        }
        return convertView;
    }

}
