/*
 * Loads pages of hot-play entries into a pull-to-refresh list whose refresh gesture is turned off,
 * so after the first page fetched by the constructor, only load-more gestures add rows. Gestures
 * post delayed runnables that call doTask0. Each MyTask0 moves currentPage in the background,
 * fetches pageSize rows and, on the main thread, updates totalPage and tmpList, the list handed to
 * the adapter, then stops the loading indicators whatever the outcome.
 */
package com.obvivex.ad.dst.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.obvivex.ad.dst.adapter.HomeHotPlayAdapter;
import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.widget.listview.pulltorefreshlistview.PullToRefreshListView;
import com.obvivex.yjrsdk.entity.HotPlayInfo;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.GetHotPlayInfo;

import java.util.ArrayList;

public class HotSearchProgrameGetData
    implements PullToRefreshListView.IPullToRefreshListViewListener
{
  private Context context;
  private PullToRefreshListView pullToFreshListView;
  private int currentPage = 0;
  private int pageSize = 10;
  private MyTask0 mTask0;
  /**
   * Zero until a response carries paging data, which makes onLoadMore show the no-more text before
   * then.
   */
  private int totalPage;
  private Handler mHandler;
  private HomeHotPlayAdapter homeHotPlayAdapter;
  private ArrayList<HotPlayInfo> HotPlayInfoList = new ArrayList<HotPlayInfo>();
  private ArrayList<HotPlayInfo> tmpList = new ArrayList<HotPlayInfo>();

  Runnable runnableLoad = new Runnable()
  {
    public void run()
    {
      HotSearchProgrameGetData.this.doTask0(Constant.LOAD_MORE);
    }
  };
  Runnable runnableFresh = new Runnable()
  {
    public void run()
    {
      HotSearchProgrameGetData.this.doTask0(Constant.REFRESH);
    }
  };

  public HotSearchProgrameGetData(Context context, PullToRefreshListView pullToFreshListView)
  {
    this.context = context;
    this.pullToFreshListView = pullToFreshListView;
    initListView();
    initData();
  }

  private void initListView()
  {
    this.pullToFreshListView.setPullLoadEnable(true);
    // With refresh gestures off, the request made by initData is the only refresh.
    this.pullToFreshListView.setPullRefreshEnable(false);

    this.homeHotPlayAdapter = new HomeHotPlayAdapter(this.context, this.tmpList);
    this.pullToFreshListView.setAdapter(this.homeHotPlayAdapter);
    this.pullToFreshListView.setPullToRefreshListViewListener(this);
  }

  public void initData()
  {
    // The handler is created after initListView registered this listener; gestures arriving later
    // post to it.
    this.mHandler = new Handler();
    doTask0(Constant.REFRESH);
  }

  public void doTask0(int sign)
  {
    // Cancelling with interruption keeps a stale task from reaching onPostExecute, so the list
    // only takes the newest page.
    if (this.mTask0 != null) {
      this.mTask0.cancel(true);
      this.mTask0 = new MyTask0(sign);
      this.mTask0.execute(new Object[0]);
    } else {
      this.mTask0 = new MyTask0(sign);
      this.mTask0.execute(new Object[0]);
    }
  }

  private void onLoad() {
    this.pullToFreshListView.stopRefresh();
    this.pullToFreshListView.stopLoadMore();
    this.pullToFreshListView.setRefreshTime("刚刚");
  }

  private void notifyList(int sign)
  {
    if (sign == Constant.REFRESH)
    {
      this.tmpList.clear();
      this.tmpList.addAll(this.HotPlayInfoList);
      this.homeHotPlayAdapter.notifyDataSetChanged();
    } else if (sign == Constant.LOAD_MORE)
    {
      this.tmpList.addAll(this.HotPlayInfoList);
      this.homeHotPlayAdapter.notifyDataSetChanged();
    }
  }

  public void onRefresh()
  {
    // Clearing both runnables first means only the latest gesture within the two-second delay
    // sends a request.
    this.mHandler.removeCallbacks(this.runnableLoad);
    this.mHandler.removeCallbacks(this.runnableFresh);
    this.mHandler.postDelayed(this.runnableFresh, 2000L);
  }

  public void onLoadMore()
  {
    // currentPage equal to totalPage means the last page is loaded, so the footer stops and shows
    // the no-more text.
    if (this.currentPage < this.totalPage) {
      this.mHandler.removeCallbacks(this.runnableFresh);
      this.mHandler.removeCallbacks(this.runnableLoad);
      this.mHandler.postDelayed(this.runnableLoad, 2000L);
    } else {
      onLoad();
      this.pullToFreshListView.setNoMore("没有更多了");
    }
  }

  class MyTask0 extends AsyncTask<Object, Object, Response>
  {
    int sign;

    public MyTask0(int sign)
    {
      this.sign = sign;
    }

    protected void onPreExecute()
    {
      super.onPreExecute();
    }

    protected Response doInBackground(Object... params)
    {
      if (this.sign == Constant.REFRESH)
      {
        // Refresh restarts at page 1; load-more advances one page before the request is built.
        HotSearchProgrameGetData.this.currentPage = 1;
      } else if (this.sign == Constant.LOAD_MORE) {
        HotSearchProgrameGetData.this.currentPage += 1;
      }
      Response response = GetHotPlayInfo.getHotPlayList4Response(HotSearchProgrameGetData.this.currentPage, HotSearchProgrameGetData.this.pageSize);
      return response;
    }

    protected void onPostExecute(Response result)
    {
      super.onPostExecute(result);
      Obvivex obvivex = new Obvivex();
      if (result != null) {
        if (result.data != null) {
          obvivex = (Obvivex)result.data;
          HotSearchProgrameGetData.this.totalPage = obvivex.getTotalPage();
        }
        if ((result.dataList != null) && (result.dataList.size() != 0))
        {
          HotSearchProgrameGetData.this.HotPlayInfoList = ((ArrayList<HotPlayInfo>) result.dataList);
        }
        else {
          // A missing or empty row list becomes an empty list so notifyList still runs: a refresh
          // empties the shown list, a load-more adds nothing and leaves currentPage advanced.
          HotSearchProgrameGetData.this.HotPlayInfoList = new ArrayList<HotPlayInfo>();
          UIController.ToastTextShort("没有数据", HotSearchProgrameGetData.this.context);
        }
        HotSearchProgrameGetData.this.notifyList(this.sign);
        HotSearchProgrameGetData.this.onLoad();
      } else {
        // Only load-more moved the page forward, so only it is undone; the next load-more retries
        // the same page.
        if (this.sign == Constant.LOAD_MORE) {
          HotSearchProgrameGetData.this.currentPage -= 1;
        }
        UIController.ToastTextShort("网络错误", HotSearchProgrameGetData.this.context);
        // onLoad runs on failure too, so the header and footer leave their loading state.
        HotSearchProgrameGetData.this.onLoad();
      }
    }
  }
}
