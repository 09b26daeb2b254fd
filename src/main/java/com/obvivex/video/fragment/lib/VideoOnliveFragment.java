/*
 * Shows a live channel's program guide as seven day tabs: yesterday, today and the next five days.
 * onCreate reads the channel id from the arguments. onCreateView labels the tabs from the current
 * weekday and records today's date. onActivityCreated asks for today's list. Tapping a tab shows
 * that date's list from showInfoCache or fetches it through AsyncCurrentChannelEpg, and requestSeq
 * lets only the latest request touch the list and spinner. Today's result is cached under "今天",
 * other days under their yyyy-MM-dd date, and it also scrolls to the show airing now and loads
 * that show's details into the hosting PlayOnliveVideoActivity.
 */
package com.obvivex.video.fragment.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoGetFromAsync;
import com.obvivex.video.adapter.lib.EPGDateAdapter;
import com.obvivex.video.async.lib.AsyncCurrentChannelEpg;
import com.obvivex.video.entities.lib.CurrentChannelEpgInfo;
import com.obvivex.video.entities.lib.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter.OnCurrentChannelEpgInter;
import com.obvivex.video.inter.lib.Inter.OnVideoDetailInter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.UIController;
import com.obvivex.video.util.lib.UserData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class VideoOnliveFragment extends Fragment {
	private View view;
	private TextView onliveYesterday;// 昨天
	private TextView onliveToday;// 今天
	/**
	 * The five tabs for the days after today, labelled with weekday names by IntData.
	 */
	private TextView onliveNextDayOne;
	private TextView onliveNextDayTwo;
	private TextView onliveNextDayThree;
	private TextView onliveNextDayFour;
	private TextView onliveNextDayFive;
	private String childChannelID;
	private ListView videoOnliveList;
	/**
	 * Each successful result is cached, even from a stale request; the key is "今天" for today's
	 * list and the sdfParam date string for any other day.
	 */
	public HashMap<String, List<ShowInfo>> showInfoCache = new HashMap<String, List<ShowInfo>>();
	private EPGDateAdapter epgDateAdapter;
	/**
	 * Filled by the detail callback for the show airing now; stays null until that callback runs.
	 */
	public VideoDetailInfo videoDetailInfo;
	private String channelType;
	private ProgressBar video_onlive_pd_load;
	/**
	 * Set only when arguments are present; the detail callback dereferences it.
	 */
	private PlayOnliveVideoActivity activity;
	private PlayVideoGetFromAsync playVideoGetFromAsync;
	/**
	 * Weekday number from IntData, Monday 1 through Sunday 7; it is only returned, never read
	 * here.
	 */
	private int daySum = 0;
	/**
	 * Each tab tap and each request increments it; a callback whose captured value no longer
	 * matches is stale and leaves the list and spinner alone.
	 */
	private int requestSeq = 0;
	private String mWay;
	/**
	 * Formats StringToday, the date sent with each request and the cache keys for days other than
	 * today.
	 */
	private SimpleDateFormat sdfParam = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Empty until StringData runs; parsing it empty throws ParseException, which the tab handler
	 * catches and the tap then does nothing further.
	 */
	private String StringToday = "";
	private Toast toast;
	/**
	 * Set once today's list has arrived; not read in this file.
	 */
	public boolean isFlagOnclick = false;
	/**
	 * Set whenever the detail callback fires, even if it delivers null.
	 */
	public boolean detailFlag=false;//回调flag
	/**
	 * True when the show picked as airing now carries a non-empty videoId.
	 */
	public boolean isFindVideo=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One Toast is reused for every message passed to UIController.
		toast = new Toast(getActivity());
		// Without arguments the channel id and activity stay null, yet onActivityCreated still
		// sends a request.
		if (getArguments() != null) {
			childChannelID = getArguments().getString("childChannelID");
			channelType = getArguments().getString("onliveinfotype");
			// The host must be a PlayOnliveVideoActivity, or this cast throws ClassCastException.
			activity = (PlayOnliveVideoActivity) getActivity();
		} else {
			UIController.ToastTextShort(getActivity(), toast, "参数为空");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.video_onlive_fragment, null);
		// initViews must come first, because isToday writes into the tab views and sets
		// StringToday through IntData and StringData.
		initViews();
		isToday();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached only after the views exist.
		initOnClickLsn();
		video_onlive_pd_load.setVisibility(View.VISIBLE);
		// The "today" marker sends the result to the "今天" cache key and selects the show airing
		// now.
		getCurrentChannelProgramsFromservice(childChannelID, StringToday, "today");
	}

	private void initViews() {
		onliveYesterday = (TextView) view.findViewById(R.id.onliveYesterday);
		onliveToday = (TextView) view.findViewById(R.id.onliveToday);
		onliveNextDayOne = (TextView) view.findViewById(R.id.onliveNextDayOne);
		onliveNextDayTwo = (TextView) view.findViewById(R.id.onliveNextDayTwo);
		onliveNextDayThree = (TextView) view.findViewById(R.id.onliveNextDayThree);
		onliveNextDayFour = (TextView) view.findViewById(R.id.onliveNextDayFour);
		onliveNextDayFive = (TextView) view.findViewById(R.id.onliveNextDayFive);
		videoOnliveList = (ListView) view.findViewById(R.id.videoOnliveList);
		video_onlive_pd_load = (ProgressBar) view.findViewById(R.id.video_onlive_pd_load);
	}

	private void initOnClickLsn() {
		onClickLsn oclsn = new onClickLsn();
		onliveYesterday.setOnClickListener(oclsn);
		onliveToday.setOnClickListener(oclsn);
		onliveNextDayOne.setOnClickListener(oclsn);
		onliveNextDayTwo.setOnClickListener(oclsn);
		onliveNextDayThree.setOnClickListener(oclsn);
		onliveNextDayFour.setOnClickListener(oclsn);
		onliveNextDayFive.setOnClickListener(oclsn);
		videoOnliveList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	/**
	 * Every tab goes back to the unselected colour before the tapped one gets
	 * UserData.colorString.
	 */
	private void InitClearColor() {
		onliveYesterday.setTextColor(Color.parseColor("#2b2b2b"));
		onliveToday.setTextColor(Color.parseColor("#2b2b2b"));
		onliveNextDayOne.setTextColor(Color.parseColor("#2b2b2b"));
		onliveNextDayTwo.setTextColor(Color.parseColor("#2b2b2b"));
		onliveNextDayThree.setTextColor(Color.parseColor("#2b2b2b"));
		onliveNextDayFour.setTextColor(Color.parseColor("#2b2b2b"));
		onliveNextDayFive.setTextColor(Color.parseColor("#2b2b2b"));
	}

	public void isToday() {
		onliveToday.setText("今天");
		onliveToday.setTextColor(Color.parseColor(UserData.colorString));
		IntData();
	}

	/**
	 * Returns today's weekday as one character and, as a side effect, stores today's date in
	 * StringToday. Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday
	 * gives 4 and then "三".
	 */
	public String StringData() {
		Calendar c = Calendar.getInstance();
		// The weekday comes from a calendar in sdfParam's time zone, the same zone that formats
		// StringToday.
		c.setTimeZone(sdfParam.getTimeZone());
		Date mydate = c.getTime();
		StringToday = sdfParam.format(mydate);
		mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(mWay)) {
			mWay = "日";
		} else if ("2".equals(mWay)) {
			mWay = "一";
		} else if ("3".equals(mWay)) {
			mWay = "二";
		} else if ("4".equals(mWay)) {
			mWay = "三";
		} else if ("5".equals(mWay)) {
			mWay = "四";
		} else if ("6".equals(mWay)) {
			mWay = "五";
		} else if ("7".equals(mWay)) {
			mWay = "六";
		}
		return mWay;
	}

	/**
	 * Labels the yesterday tab and the five following tabs, wrapping past Sunday. StringData is
	 * called again in each branch, and each call rereads the clock. For example, Thursday ("四")
	 * sets daySum to 4, yesterday to 周三 and the next tabs to 周五, 周六, 周日, 周一, 周二.
	 */
	public int IntData() {
		if (StringData().equals("日")) {
			daySum = 7;
			onliveYesterday.setText("周六");
			onliveNextDayOne.setText("周一");
			onliveNextDayTwo.setText("周二");
			onliveNextDayThree.setText("周三");
			onliveNextDayFour.setText("周四");
			onliveNextDayFive.setText("周五");
		} else if (StringData().equals("一")) {
			daySum = 1;
			onliveYesterday.setText("周日");
			onliveNextDayOne.setText("周二");
			onliveNextDayTwo.setText("周三");
			onliveNextDayThree.setText("周四");
			onliveNextDayFour.setText("周五");
			onliveNextDayFive.setText("周六");
		} else if (StringData().equals("二")) {
			daySum = 2;
			onliveYesterday.setText("周一");
			onliveNextDayOne.setText("周三");
			onliveNextDayTwo.setText("周四");
			onliveNextDayThree.setText("周五");
			onliveNextDayFour.setText("周六");
			onliveNextDayFive.setText("周日");
		} else if (StringData().equals("三")) {
			daySum = 3;
			onliveYesterday.setText("周二");
			onliveNextDayOne.setText("周四");
			onliveNextDayTwo.setText("周五");
			onliveNextDayThree.setText("周六");
			onliveNextDayFour.setText("周日");
			onliveNextDayFive.setText("周一");
		} else if (StringData().equals("四")) {
			daySum = 4;
			onliveYesterday.setText("周三");
			onliveNextDayOne.setText("周五");
			onliveNextDayTwo.setText("周六");
			onliveNextDayThree.setText("周日");
			onliveNextDayFour.setText("周一");
			onliveNextDayFive.setText("周二");
		} else if (StringData().equals("五")) {
			daySum = 5;
			onliveYesterday.setText("周四");
			onliveNextDayOne.setText("周六");
			onliveNextDayTwo.setText("周日");
			onliveNextDayThree.setText("周一");
			onliveNextDayFour.setText("周二");
			onliveNextDayFive.setText("周三");
		} else if (StringData().equals("六")) {
			onliveYesterday.setText("周五");
			onliveNextDayOne.setText("周日");
			onliveNextDayTwo.setText("周一");
			onliveNextDayThree.setText("周二");
			onliveNextDayFour.setText("周三");
			onliveNextDayFive.setText("周四");
			daySum = 6;
		}
		return daySum;
	}

	/**
	 * One handler for all seven tabs, which dispatches on the view id.
	 */
	class onClickLsn implements OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Makes any request still in flight stale, so its late result cannot replace the list
			// for the tab just chosen.
			requestSeq++;
			// The spinner is hidden here and shown again only if this tap starts a fetch.
			video_onlive_pd_load.setVisibility(View.GONE);
			if (id == R.id.onliveYesterday) {
				InitClearColor();
				onliveYesterday.setTextColor(Color.parseColor(UserData.colorString));
				try {
					// The key is built by parsing StringToday back into a Date and shifting it;
					// Calendar.add rolls over month and year ends, so the first of a month gives
					// the last day of the previous month.
					Date temp = sdfParam.parse(StringToday);
					Calendar cal = Calendar.getInstance();
					cal.setTime(temp);
					cal.add(Calendar.DATE, -1);
					Date tomorrow = cal.getTime();
					String tomorrowKey = sdfParam.format(tomorrow);
					// A cached list is shown at once, with no request.
					if (showInfoCache.get(tomorrowKey) != null && showInfoCache.get(tomorrowKey).size() >= 0) {
						epgDateAdapter = new EPGDateAdapter(getActivity(), showInfoCache.get(tomorrowKey));
						videoOnliveList.setAdapter(epgDateAdapter);
					} else {
						// An empty adapter clears the previous day's list while this day loads;
						// the blank marker makes the result be cached under tomorrowKey.
						epgDateAdapter = new EPGDateAdapter(getActivity(), new ArrayList<ShowInfo>());
						videoOnliveList.setAdapter(epgDateAdapter);
						video_onlive_pd_load.setVisibility(View.VISIBLE);
						getCurrentChannelProgramsFromservice(childChannelID, tomorrowKey, "");
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (id == R.id.onliveToday) {
				InitClearColor();
				onliveToday.setTextColor(Color.parseColor(UserData.colorString));

				// Today's list lives under "今天", not under its date string.
				if (showInfoCache.get("今天") != null && showInfoCache.get("今天").size() >= 0) {
					epgDateAdapter = new EPGDateAdapter(getActivity(), showInfoCache.get("今天"));
					videoOnliveList.setAdapter(epgDateAdapter);
					// Each return to today scrolls to, and marks, the show airing now.
					int p = epgInfoToToday(showInfoCache.get("今天"));
					videoOnliveList.setSelection(p);
					epgDateAdapter.setTodayEpg(p);
				} else {
					// This request passes "today", so its result is cached under "今天".
					video_onlive_pd_load.setVisibility(View.VISIBLE);
					getCurrentChannelProgramsFromservice(childChannelID, StringToday, "today");
				}
			} else if (id == R.id.onliveNextDayOne) {
				InitClearColor();
				onliveNextDayOne.setTextColor(Color.parseColor(UserData.colorString));
				try {
					Date temp = sdfParam.parse(StringToday);
					Calendar cal = Calendar.getInstance();
					cal.setTime(temp);
					// Same steps as the yesterday tab, with offsets of one through five days for
					// this tab and the four after it.
					cal.add(Calendar.DATE, 1);
					Date tomorrow = cal.getTime();
					String tomorrowKey = sdfParam.format(tomorrow);
					if (showInfoCache.get(tomorrowKey) != null && showInfoCache.get(tomorrowKey).size() >= 0) {
						epgDateAdapter = new EPGDateAdapter(getActivity(), showInfoCache.get(tomorrowKey));
						videoOnliveList.setAdapter(epgDateAdapter);
					} else {
						epgDateAdapter = new EPGDateAdapter(getActivity(), new ArrayList<ShowInfo>());
						videoOnliveList.setAdapter(epgDateAdapter);
						video_onlive_pd_load.setVisibility(View.VISIBLE);
						getCurrentChannelProgramsFromservice(childChannelID, tomorrowKey, "");
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (id == R.id.onliveNextDayTwo) {
				InitClearColor();
				onliveNextDayTwo.setTextColor(Color.parseColor(UserData.colorString));
				try {
					Date temp = sdfParam.parse(StringToday);
					Calendar cal = Calendar.getInstance();
					cal.setTime(temp);
					cal.add(Calendar.DATE, 2);
					Date tomorrow = cal.getTime();
					String tomorrowKey = sdfParam.format(tomorrow);
					if (showInfoCache.get(tomorrowKey) != null && showInfoCache.get(tomorrowKey).size() >= 0) {
						epgDateAdapter = new EPGDateAdapter(getActivity(), showInfoCache.get(tomorrowKey));
						videoOnliveList.setAdapter(epgDateAdapter);
					} else {
						epgDateAdapter = new EPGDateAdapter(getActivity(), new ArrayList<ShowInfo>());
						videoOnliveList.setAdapter(epgDateAdapter);
						video_onlive_pd_load.setVisibility(View.VISIBLE);
						getCurrentChannelProgramsFromservice(childChannelID, tomorrowKey, "");
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (id == R.id.onliveNextDayThree) {
				InitClearColor();
				onliveNextDayThree.setTextColor(Color.parseColor(UserData.colorString));
				try {
					Date temp = sdfParam.parse(StringToday);
					Calendar cal = Calendar.getInstance();
					cal.setTime(temp);
					cal.add(Calendar.DATE, 3);
					Date tomorrow = cal.getTime();
					String tomorrowKey = sdfParam.format(tomorrow);
					if (showInfoCache.get(tomorrowKey) != null && showInfoCache.get(tomorrowKey).size() >= 0) {
						epgDateAdapter = new EPGDateAdapter(getActivity(), showInfoCache.get(tomorrowKey));
						videoOnliveList.setAdapter(epgDateAdapter);
					} else {
						epgDateAdapter = new EPGDateAdapter(getActivity(), new ArrayList<ShowInfo>());
						videoOnliveList.setAdapter(epgDateAdapter);
						video_onlive_pd_load.setVisibility(View.VISIBLE);
						getCurrentChannelProgramsFromservice(childChannelID, tomorrowKey, "");
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (id == R.id.onliveNextDayFour) {
				InitClearColor();
				onliveNextDayFour.setTextColor(Color.parseColor(UserData.colorString));
				try {
					Date temp = sdfParam.parse(StringToday);
					Calendar cal = Calendar.getInstance();
					cal.setTime(temp);
					cal.add(Calendar.DATE, 4);
					Date tomorrow = cal.getTime();
					String tomorrowKey = sdfParam.format(tomorrow);
					if (showInfoCache.get(tomorrowKey) != null && showInfoCache.get(tomorrowKey).size() >= 0) {
						epgDateAdapter = new EPGDateAdapter(getActivity(), showInfoCache.get(tomorrowKey));
						videoOnliveList.setAdapter(epgDateAdapter);
					} else {
						epgDateAdapter = new EPGDateAdapter(getActivity(), new ArrayList<ShowInfo>());
						videoOnliveList.setAdapter(epgDateAdapter);
						video_onlive_pd_load.setVisibility(View.VISIBLE);
						getCurrentChannelProgramsFromservice(childChannelID, tomorrowKey, "");
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (id == R.id.onliveNextDayFive) {
				InitClearColor();
				onliveNextDayFive.setTextColor(Color.parseColor(UserData.colorString));
				try {
					Date temp = sdfParam.parse(StringToday);
					Calendar cal = Calendar.getInstance();
					cal.setTime(temp);
					cal.add(Calendar.DATE, 5);
					Date tomorrow = cal.getTime();
					String tomorrowKey = sdfParam.format(tomorrow);
					if (showInfoCache.get(tomorrowKey) != null && showInfoCache.get(tomorrowKey).size() >= 0) {
						epgDateAdapter = new EPGDateAdapter(getActivity(), showInfoCache.get(tomorrowKey));
						videoOnliveList.setAdapter(epgDateAdapter);
					} else {
						epgDateAdapter = new EPGDateAdapter(getActivity(), new ArrayList<ShowInfo>());
						videoOnliveList.setAdapter(epgDateAdapter);
						video_onlive_pd_load.setVisibility(View.VISIBLE);
						getCurrentChannelProgramsFromservice(childChannelID, tomorrowKey, "");
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/****** 获取频道当前频道节目单 ******/
	private void getCurrentChannelProgramsFromservice(String channelID, final String date, final String dataToday) {
		// Pre-increment gives this request a fresh number, which the callback captures to test
		// whether it is still the latest.
		final int seq = ++requestSeq;
		AsyncCurrentChannelEpg asyncEpg = new AsyncCurrentChannelEpg(getActivity(), channelID, date,
				new OnCurrentChannelEpgInter() {
					@Override
					public void back(CurrentChannelEpgInfo result) {
						// The spinner is hidden on every outcome of the latest request, including a
						// network error or an empty list.
						boolean latest = seq == requestSeq;
						// The spinner is hidden on every outcome of the latest request, including
						// a network error or an empty list.
						if (latest) {
							video_onlive_pd_load.setVisibility(View.GONE);
						}

						// A null result shows a network error and an empty list shows "没有数据";
						// neither is cached, so tapping the tab again retries.
						if (result != null) {
							if (result.showList != null && result.showList.size() > 0) {
								// 添加数据
								if (getActivity() != null) {
									if (latest) {
										epgDateAdapter = new EPGDateAdapter(getActivity(), result.showList);
										videoOnliveList.setAdapter(epgDateAdapter);
									}

									// Only requests marked "today" cache under "今天" and pick the
									// current show; all others cache under their date.
									if (dataToday.equals("today")) {
										showInfoCache.put("今天", result.showList);
										
										isFlagOnclick = true;
										
										
										// The position is computed even for a stale result, so the
										// detail load below still runs.
										int posittion = epgInfoToToday(result.showList);
										if (latest) {
											videoOnliveList.setSelection(posittion);
											epgDateAdapter.setTodayEpg(posittion);
										}
										// The show at that position feeds the detail request;
										// PlayVideoGetFromAsync is built from its classId and
										// videoId.
										ShowInfo info = result.showList.get(posittion);
										VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
										videoBaseInfo.classId = info.classId;
										videoBaseInfo.videoId = info.videoId;
										if(!TextUtils.isEmpty(info.videoId)){
											isFindVideo=true;
										}
										playVideoGetFromAsync = new PlayVideoGetFromAsync(getActivity(), videoBaseInfo);
										playVideoGetFromAsync.setOnVideoDetailInter(new OnVideoDetailInter() {
											@Override
											public void back(VideoDetailInfo info) {
												detailFlag=true;
												videoDetailInfo = info;
												if (videoDetailInfo != null) {
													// The landscape title combines the show title with
													// OnLiveVideoResource of its details, and the
													// loading label shows the same resource text.
													activity.videoLandPlayName.setText(videoDetailInfo.title+" "+activity.OnLiveVideoResource(videoDetailInfo.details));
													activity.play_load_tv.setText(activity.OnLiveVideoResource(videoDetailInfo.details));

													VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
													videoBaseInfo.videoId = videoDetailInfo.id;
													videoBaseInfo.classId = videoDetailInfo.classId;
													// A fresh VideoBaseInfo carrying the detail's id and
													// classId is handed to the activity.
													activity.setConllectorRec(videoBaseInfo);
												}
											}
										});
									} else {
										showInfoCache.put(date, result.showList);
									}
								}

							} else {
								UIController.ToastTextShort(getActivity(), toast, "没有数据");
							}
						} else {
							UIController.ToastTextShort(getActivity(), toast, "网络错误");
						}
					}
				});
		// Runs on UserData.FULL_TASK_EXECUTOR.
		asyncEpg.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
	}

	/**
	 * 根据当前节目时间 找到节目
	 */
	public int epgInfoToToday(List<ShowInfo> epgList) {
		try {
			List<Long> longList = new ArrayList<Long>();
			for (int i = 0; i < epgList.size(); i++) {
				String temp = epgList.get(i).startTime;
				// Start times may carry spaces, and the "yyyy-MM-dd HH:mm" parse would fail on
				// them.
				temp = temp.trim();
				String time = StringToday + " " + temp;
				Calendar cal = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				cal.setTime(sdf.parse(time));
				long timepTemp1 = cal.getTimeInMillis();
				longList.add(timepTemp1);
			}
			for (int i = 0; i < longList.size(); i++) {
				// The current time is read again on each pass through the loop.
				long mmm = System.currentTimeMillis();
				if (longList.get(i) >= mmm) {
					if (i != 0) {
						i = i - 1;
					}
					return i;
				}
				if (i == longList.size() - 1)
					return i;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
