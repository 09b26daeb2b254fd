package obvivex.android.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UMengStatisticsTest {

	@Test
	public void pagesAreNamedByTheActivityClassAndPurchasesCarryTypeAndQuantity() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		UMengStatistics.statisticsOnPageStart(activity);
		UMengStatistics.statisticsOnPageEnd(activity);
		UMengStatistics.jifengoumai(activity, "3");

		List<String> recorded = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			recorded.add(item.msg);
		}
		assertEquals("page start Activity", recorded.get(0));
		assertTrue(recorded.get(1), recorded.get(1).startsWith("page end Activity "));
		assertTrue(recorded.get(2), recorded.get(2).startsWith("event purchase_jifen "));
		assertTrue(recorded.get(2), recorded.get(2).contains("type=jifen"));
		assertTrue(recorded.get(2), recorded.get(2).contains("quantity=3"));
	}
}
