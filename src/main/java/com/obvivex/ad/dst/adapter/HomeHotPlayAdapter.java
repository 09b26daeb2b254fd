/*
 * Binds a list of HotPlayInfo items into rows that show a video's poster, title, director and
 * actor, plus up to two channel buttons taken from the item's EPG list. The adapter keeps the list
 * passed to its constructor, and setData empties and refills that same list before asking the list
 * view to redraw. getView reuses rows through a ViewHolder stored as the row's tag, and it rebinds
 * every view and click listener on each call. Tapping a channel button or the row starts
 * PlayOnliveVideoActivity with an Intent that carries the chosen EPG entry's English name and a
 * type string derived from the video's channel type.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Count, items and ids all come from dataList rather than from the ArrayAdapter's own storage, so
 * rows must be supplied through setData and not through the inherited add methods, which getCount
 * ignores.
 */
public class HomeHotPlayAdapter extends ArrayAdapter<HotPlayInfo> {
    private static final int RESOURCE = R.layout.item_home_hot_paly;
    private LayoutInflater layoutInflater = null;
    /**
     * This is the caller's own list, stored without a copy, so it must be non-null and setData
     * changes the caller's list as well.
     */
    private ArrayList<HotPlayInfo> dataList = null;
    /**
     * Kept so the click listeners built in getView can start the player activity.
     */
    private Context context;

    public HomeHotPlayAdapter(Context context, ArrayList<HotPlayInfo> dataList) {
        super(context, R.layout.item_home_hot_paly);
        this.context = context;
        this.layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.dataList = dataList;
    }

    /**
     * 刷新数据
     * 
     * @param data
     */
    public void setData(List<HotPlayInfo> data) {
        // The list is cleared before the null check, so passing null leaves the adapter empty
        // rather than keeping the old rows.
        dataList.clear();
        if (data != null)
            dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public HotPlayInfo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever setData shifts it to
        // another position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when the list has no recycled view to offer; otherwise the holder
        // saved in the tag supplies the child views without repeating the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_home_hot_paly, null);
            holder.rec_image = (ImageView) convertView.findViewById(R.id.ivPic);
            holder.live_rec_epgname1_image = (ImageView) convertView.findViewById(R.id.ivChannel1);
            holder.live_rec_epgname2_image = (ImageView) convertView.findViewById(R.id.ivChannel2);
            holder.live_rec_title = (TextView) convertView.findViewById(R.id.tvName);
            holder.live_rec_director = (TextView) convertView.findViewById(R.id.tvDirector);
            holder.live_rec_actor = (TextView) convertView.findViewById(R.id.tvAct);
            holder.live_rec_epgname1 = (TextView) convertView.findViewById(R.id.tvChannel1);
            holder.live_rec_epgname2 = (TextView) convertView.findViewById(R.id.tvChannel2);
            holder.relativeLayout1 = (RelativeLayout) convertView.findViewById(R.id.rlBtn1);
            holder.relativeLayout2 = (RelativeLayout) convertView.findViewById(R.id.rlBtn2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so that each click listener below acts on the item at this position;
        // getVideo must return non-null, or the field reads below throw.
        final HotPlayInfo hotPlayInfo = dataList.get(position);
        Video video = hotPlayInfo.getVideo();

        // Title, actor and director each fall back to the same placeholder string when they are
        // null or empty, so a recycled row never keeps the previous item's text.
        String videoTitle = video.getTitle();
        if (!TextUtils.isEmpty(videoTitle)) {
            holder.live_rec_title.setText(videoTitle);
        } else {
            holder.live_rec_title.setText("暂无");
        }
        String videoactor = video.getActor();
        if (!TextUtils.isEmpty(videoactor)) {
            holder.live_rec_actor.setText(videoactor);
        } else {
            holder.live_rec_actor.setText("暂无");
        }

        String videodirector = video.getDirector();
        if (!TextUtils.isEmpty(videodirector)) {
            holder.live_rec_director.setText(videodirector);
        } else {
            holder.live_rec_director.setText("暂无");
        }

        ArrayList<EPG> epgList = hotPlayInfo.getEpgList();
        // Button visibility follows the EPG count: a null or empty list hides both buttons, one
        // entry shows only the first, and two or more show the first two and ignore the rest. For
        // example, a list of three channels binds entries 0 and 1.
        if (epgList != null && epgList.size() > 0) {

            int size = epgList.size();
            if (size == 1) {
                holder.relativeLayout1.setVisibility(View.VISIBLE);
                holder.relativeLayout2.setVisibility(View.GONE);
                String epgTvName1 = epgList.get(0).getChaneseName();
                if (!TextUtils.isEmpty(epgTvName1)) {
                    holder.live_rec_epgname1.setText(epgTvName1);
                } else {
                    holder.live_rec_epgname1.setText("暂无");
                }

                ImageLoaderConfigUtil.setDisplayImager(R.drawable.onlive_defualt_icon, holder.live_rec_epgname1_image, epgList.get(0).getIcon(), true);

            } else if (size >= 2) {

                holder.relativeLayout1.setVisibility(View.VISIBLE);
                holder.relativeLayout2.setVisibility(View.VISIBLE);
                String epgTvName1 = epgList.get(0).getChaneseName();
                if (!TextUtils.isEmpty(epgTvName1)) {
                    holder.live_rec_epgname1.setText(epgTvName1);
                } else {
                    holder.live_rec_epgname1.setText("暂无");
                }
                ImageLoaderConfigUtil.setDisplayImager(R.drawable.onlive_defualt_icon, holder.live_rec_epgname1_image, epgList.get(0).getIcon(), true);

                String epgTvName2 = epgList.get(1).getChaneseName();
                if (!TextUtils.isEmpty(epgTvName2)) {
                    holder.live_rec_epgname2.setText(epgTvName2);
                } else {
                    holder.live_rec_epgname2.setText("暂无");
                }
                ImageLoaderConfigUtil.setDisplayImager(R.drawable.onlive_defualt_icon, holder.live_rec_epgname2_image, epgList.get(1).getIcon(), true);
            }
        } else {
            holder.relativeLayout1.setVisibility(View.GONE);
            holder.relativeLayout2.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so that a recycled row always launches the item it
        // now shows. This one reads EPG entry 0, which exists whenever this button is visible.
        holder.relativeLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EPG epgPageInfo = hotPlayInfo.getEpgList().get(0);
                String onliveinfotype;
                // The channel type is mapped to the onliveinfotype extra: "34" gives SATELLITE,
                // "28" gives CCTV, and any other value gives PLACE. The type must be non-null
                // because equals is called on it.
                if (hotPlayInfo.getVideo().getChannelType().equals("34")) {
                    onliveinfotype = "SATELLITE";
                } else if (hotPlayInfo.getVideo().getChannelType().equals("28")) {
                    onliveinfotype = "CCTV";
                } else {
                    onliveinfotype = "PLACE";
                }
                Intent it = new Intent(HomeHotPlayAdapter.this.context, PlayOnliveVideoActivity.class);
                it.putExtra("childChannelID", epgPageInfo.getEnglishName());
                // childID is the fixed value "1" for every launch from this list.
                it.putExtra("childID", "1");
                it.putExtra("onliveinfotype", onliveinfotype);
                HomeHotPlayAdapter.this.context.startActivity(it);
            }
        });
        // Reads EPG entry 1, which is present only when the list had two or more entries and the
        // second button was made visible.
        holder.relativeLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EPG epgPageInfo = hotPlayInfo.getEpgList().get(1);
                String onliveinfotype;
                if (hotPlayInfo.getVideo().getChannelType().equals("34")) {
                    onliveinfotype = "SATELLITE";
                } else if (hotPlayInfo.getVideo().getChannelType().equals("28")) {
                    onliveinfotype = "CCTV";
                } else {
                    onliveinfotype = "PLACE";
                }
                Intent it = new Intent(HomeHotPlayAdapter.this.context, PlayOnliveVideoActivity.class);
                it.putExtra("childChannelID", epgPageInfo.getEnglishName());
                it.putExtra("childID", "1");
                it.putExtra("onliveinfotype", onliveinfotype);
                HomeHotPlayAdapter.this.context.startActivity(it);
            }
        });

        // Tapping elsewhere on the row behaves like the first channel button, except that it
        // checks for an EPG list first.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 没有节目单时无可播放的频道
                if (hotPlayInfo.getEpgList() == null || hotPlayInfo.getEpgList().isEmpty()) {
                    return;
                }
                EPG epgPageInfo = hotPlayInfo.getEpgList().get(0);
                String onliveinfotype;
                if (hotPlayInfo.getVideo().getChannelType().equals("34")) {
                    onliveinfotype = "SATELLITE";
                } else if (hotPlayInfo.getVideo().getChannelType().equals("28")) {
                    onliveinfotype = "CCTV";
                } else {
                    onliveinfotype = "PLACE";
                }
                Intent it = new Intent(HomeHotPlayAdapter.this.context, PlayOnliveVideoActivity.class);

                it.putExtra("childChannelID", epgPageInfo.getEnglishName());
                it.putExtra("childID", "1");

                it.putExtra("onliveinfotype", onliveinfotype);
                HomeHotPlayAdapter.this.context.startActivity(it);
            }
        });

        // An empty poster URL sets the default background directly instead of calling the image
        // loader.
        if (TextUtils.isEmpty(video.getBpic()))
            holder.rec_image.setImageResource(R.drawable.movie_default_bg);
        else
            ImageLoaderConfigUtil.setDisplayImager(R.drawable.movie_default_bg, holder.rec_image, video.getBpic(), true);

        return convertView;
    }

    /**
     * Caches one row's child views; one instance lives in the tag of each inflated row and is
     * reused when the list recycles that row.
     */
    class ViewHolder {
        ImageView rec_image;
        TextView live_rec_title;
        TextView live_rec_actor;
        TextView live_rec_director;
        TextView live_rec_epgname1;
        ImageView live_rec_epgname1_image;
        ImageView live_rec_epgname2_image;
        TextView live_rec_epgname2;
        RelativeLayout relativeLayout1;
        RelativeLayout relativeLayout2;
    }

}
