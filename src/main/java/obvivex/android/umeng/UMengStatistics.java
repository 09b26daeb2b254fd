/*
 * Sends app analytics events and update checks to the Umeng SDK through static helpers that hold
 * no state. updateApp starts an update check, and a listener shows the update dialog itself. With
 * activity duration tracking turned off, pages are timed by the matching onPageStart and onPageEnd
 * calls, both named from the caller's Context.
 */
package obvivex.android.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.HashMap;

public class UMengStatistics {
    public static final String GOUMAI_AD_TYPE = "ad";
    public static final String GOUMAI_JIFEN_TYPE = "jifen";
    public static final String GOUMAI_AD_NAME = "purchase_ad";
    public static final String GOUMAI_JIFEN_NAME = "purchase_jifen";
    public static final String SHARE = "share";
    public static final String SHAKE_SCORE = "shake_score";
    public static final String SHAKE_TV = "shake_tv";

    /**
     * @Description 更新
     */
    public static void updateApp(final Context context) {
        UmengUpdateAgent.update(context);
        // Auto popup is off, so the dialog appears only when the listener below asks for it.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                // Only status 0 opens the dialog; every other status is ignored.
                case 0: // has update
                    UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                    break;
                }
            }
        });
    }

    /**
     * @Description 统计基本设置
     */
    public static void statisticsInit() {
        // Turning off automatic activity timing leaves page timing to statisticsOnPageStart and
        // statisticsOnPageEnd.
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * @Description 友盟自定义事件
     * @param context
     * @param eventId
     * @param label
     */
    public static void statisticsCustomEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * Should be paired with statisticsPause on the same context so sessions are counted.
     */
    public static void statisticsResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void statisticsPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void adgoumai(Context context, String shuliang) {
        // The purchase events differ only in their type and event name; quantity is passed as a
        // string, unchanged.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", GOUMAI_AD_TYPE);
        map.put("quantity", shuliang);
        MobclickAgent.onEvent(context, GOUMAI_AD_NAME, map);
    }

    public static void jifengoumai(Context context, String shuliang) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", GOUMAI_JIFEN_TYPE);
        map.put("quantity", shuliang);
        MobclickAgent.onEvent(context, GOUMAI_JIFEN_NAME, map);
    }

    public static void share(Context context) {
        MobclickAgent.onEvent(context, SHARE);
    }

    public static void shakeScore(Context context) {
        MobclickAgent.onEvent(context, SHAKE_SCORE);
    }

    public static void shakeTV(Context context) {
        MobclickAgent.onEvent(context, SHAKE_TV);
    }

    public static void statisticsOnPageStart(Context context) {
        // For a context whose toString is "com.demo.MainActivity@4f2a", the page name is
        // "MainActivity".
        String contextStr = getRunningActivityName(context);
        MobclickAgent.onPageStart(contextStr); // 统计页面
    }

    public static void statisticsOnPageEnd(Context context) {
        // Gives the same name as statisticsOnPageStart for the same context, so Umeng can match
        // the start and end.
        String contextStr = getRunningActivityName(context);
        MobclickAgent.onPageEnd(contextStr);

    }

    // Simple class name taken from the default toString() form "package.ClassName@hash"
    private static String getRunningActivityName(Context context) {
        String contextString = context.toString();
        // If toString has no "@", indexOf returns -1 and substring throws.
        return contextString.substring(contextString.lastIndexOf(".") + 1, contextString.indexOf("@"));
    }
}
