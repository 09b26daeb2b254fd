package com.obvivex.video.adapter.lib;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.meta.Device;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.UserData;

/**
 * DLNA设备列表：显示设备名，当前选中的设备(UserData.dlnaDevice)高亮。
 * 在对话框里(白底)用深色字，在播放界面上用白字。
 */
public class VideoPlayDeviceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Device> dataList = new ArrayList<Device>();
	private boolean isDialog;

	public VideoPlayDeviceAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<Device> list) {
		dataList.clear();
		if (list != null) {
			dataList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void setDialog(boolean isDialog) {
		this.isDialog = isDialog;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.video_device_item, parent, false);
		}
		Device device = dataList.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.videoDeviceItemName);
		name.setText(device.getDetails().getFriendlyName());
		if (device.equals(UserData.dlnaDevice)) {
			name.setTextColor(Color.parseColor("#4eb512"));
		} else {
			name.setTextColor(isDialog ? Color.parseColor("#2b2b2b") : Color.WHITE);
		}
		return convertView;
	}
}
