package com.obvivex.ad.dst.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.base.BaseFragment;
import com.obvivex.ad.dst.fragments.SearchProgrameDate2Fragment;
import com.obvivex.ad.dst.fragments.SearchProgrameDate3Fragment;
import com.obvivex.ad.dst.fragments.SearchProgrameDate4Fragment;
import com.obvivex.ad.dst.fragments.SearchProgrameDate5Fragment;
import com.obvivex.ad.dst.utills.MyDateUtil;
import com.obvivex.yjrsdk.entity.EPGChannel;
import com.obvivex.yjrsdk.entity.SearchChannelResults;

import java.util.ArrayList;

/**
 * 直播节目搜索结果：今天起四天，每天一个标签（SearchProgrameDate2..5Fragment）。
 * 每个标签只列出当天有匹配节目的频道，频道下只留当天的节目。节目时间是"yyyy-MM-dd HH:mm"时按其日期归天，
 * 只有"HH:mm"时是今天节目单里的（搜索接口不带日期，查的是今天的节目单）。结果列表由调用方放在"list"里。
 */
public class SearchVideoOnLiveResultProgrameActivity extends BaseFragementActivity implements View.OnClickListener {

	private TextView[] tabs = new TextView[4];
	private BaseFragment[] fragments = new BaseFragment[4];
	private ArrayList<SearchChannelResults> list;
	private ArrayList<String> days;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_channel_results_programe);
		list = (ArrayList<SearchChannelResults>) getIntent().getSerializableExtra("list");
		tabs[0] = (TextView) findViewById(R.id.tv1);
		tabs[1] = (TextView) findViewById(R.id.tv2);
		tabs[2] = (TextView) findViewById(R.id.tv3);
		tabs[3] = (TextView) findViewById(R.id.tv4);
		days = MyDateUtil.getFiveDate4String(5, 1);
		tabs[0].setText("今天");
		tabs[1].setText("明天");
		for (int i = 2; i < tabs.length; i++) {
			tabs[i].setText(MyDateUtil.getWeekday(days.get(i)));
		}
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		setTabSelection(0);
	}

	/**
	 * 取出某天的结果：当天没有节目的频道不列出
	 */
	private ArrayList<SearchChannelResults> resultsOfDay(String day) {
		ArrayList<SearchChannelResults> dayList = new ArrayList<SearchChannelResults>();
		for (SearchChannelResults results : list) {
			ArrayList<EPGChannel> epgList = new ArrayList<EPGChannel>();
			for (EPGChannel epg : results.getEpgList()) {
				String time = epg.getTime();
				String epgDay = time != null && time.length() >= 10 ? time.substring(0, 10) : days.get(0);
				if (epgDay.equals(day)) {
					epgList.add(epg);
				}
			}
			if (epgList.size() > 0) {
				SearchChannelResults dayResults = new SearchChannelResults();
				dayResults.setChannel(results.getChannel());
				dayResults.setEpgList(epgList);
				dayList.add(dayResults);
			}
		}
		return dayList;
	}

	/**
	 * 每个标签的Fragment在第一次选中时创建并交给它当天的结果，之后只显示/隐藏
	 */
	private void setTabSelection(int index) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			tabs[i].setSelected(i == index);
			if (fragments[i] != null) {
				transaction.hide(fragments[i]);
			}
		}
		if (fragments[index] == null) {
			ArrayList<SearchChannelResults> dayList = resultsOfDay(days.get(index));
			switch (index) {
			case 0:
				SearchProgrameDate2Fragment date2 = new SearchProgrameDate2Fragment();
				date2.SetEpgList(dayList);
				fragments[index] = date2;
				break;
			case 1:
				SearchProgrameDate3Fragment date3 = new SearchProgrameDate3Fragment();
				date3.SetEpgList(dayList);
				fragments[index] = date3;
				break;
			case 2:
				SearchProgrameDate4Fragment date4 = new SearchProgrameDate4Fragment();
				date4.SetEpgList(dayList);
				fragments[index] = date4;
				break;
			default:
				SearchProgrameDate5Fragment date5 = new SearchProgrameDate5Fragment();
				date5.SetEpgList(dayList);
				fragments[index] = date5;
				break;
			}
			transaction.add(R.id.fl, fragments[index]);
		} else {
			transaction.show(fragments[index]);
		}
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				setTabSelection(i);
			}
		}
	}
}
