/*
 * Background video search. doInBackground builds a search URL from the page number, page size,
 * column type and keyword, downloads it, and parses the reply into a page object, returning "fail"
 * for a null reply and "error" if anything throws. Unless the task was cancelled, onPostExecute
 * sends the parsed page, or null on either marker, to the listener together with the time value
 * given at construction.
 */
package com.obvivex.yjrsdk.response;

import android.content.Context;
import android.util.Log;

import com.obvivex.video.async.lib.AsyncTaskBase;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseVideoInfo;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;

public class AsyncVideoSearch extends AsyncTaskBase {

    private int pageNo;
    private int pageSize;
    private String columnType;
    private String key;
    /**
     * Not used in the request; it is only echoed back with every callback, whatever the outcome.
     */
    private long time;
    private Context context;
    private VideoBasePageInfo videoBasePageInfo;
    private Inter.OnVideoInfoInter onVideoInfoInter;

    public AsyncVideoSearch(Context context, int pageNo, int pageSize,
                            String columnType, String key, long time, Inter.OnVideoInfoInter onVideoInfoInter) {
        super();
        this.context = context;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.columnType = columnType;
        this.key = key;
        this.time = time;
        this.onVideoInfoInter = onVideoInfoInter;
    }

    @Override
    protected String doInBackground(String... params) {

        String res = "";
        try {
            String urlSearch = URLGenerator.getInstance(
                    context).getSearchURL(pageNo, pageSize, columnType, key);
            // The full search URL, keyword included, is logged at info level under the tag hello.
            Log.i("hello", urlSearch);
            res = HttpConnect.getConnection(urlSearch);
            if (res == null) {
                res = "fail";
            } else {
                videoBasePageInfo = JsonParseVideoInfo.parseData(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = "error";
        }
        return res;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A cancelled task makes no callback at all, so the listener never receives its time
        // value.
        if (!isCancelled()) {
            if ("error".equals(result)) {
                onVideoInfoInter.back(null, time);
            } else if ("fail".equals(result)) {
                onVideoInfoInter.back(null, time);
            } else {
                onVideoInfoInter.back(videoBasePageInfo, time);
            }
        }
    }

}
