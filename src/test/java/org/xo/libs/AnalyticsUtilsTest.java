/*
 * Calls AnalyticsUtils as the game's scripts do, after StartedApp has launched the activity. It
 * counts what the analytics stub logged under the UMeng tag and what the bridge stub logged as
 * script. Calls that answer the game post their script, so those tests idle the main looper before
 * counting.
 */
package org.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AnalyticsUtilsTest extends StartedApp {

	@Test
	public void initalAnalyticsUtilsSetsAnalyticsUpAgain() {
		// Clears the launch's own init line, so the count of exactly 1 comes from this call alone.
		ShadowLog.clear();
		AnalyticsUtils.initalAnalyticsUtils();
		assertEquals(1, logged(ANALYTICS, "init YOUR_UMENG_APPKEY channel=taptap"));
	}

	@Test
	public void watchAdsRecordsTheEventAndTellsTheGame() {
		AnalyticsUtils.watchAds();
		idle();
		assertEquals(1, logged(ANALYTICS, "event Ads channel=taptap"));
		assertEquals(1, logged(SCRIPT, "console.log(\"Ready to watch Ads!\")"));
	}

	@Test
	public void unlockLevelRecordsOneEventPerLevel() {
		AnalyticsUtils.unlockLevel(3);
		idle();
		assertEquals(1, logged(ANALYTICS, "event UnlockLevel3 channel=taptap"));
		assertEquals(1, logged(SCRIPT, "console.log(\"Unlock new level!\")"));
	}

	@Test
	public void startLevelAndStatisticsRecordTheirIds() {
		// startLevel and Statistics are counted without idle(), so they must record before
		// returning.
		AnalyticsUtils.startLevel("forest");
		AnalyticsUtils.Statistics("share");
		assertEquals(1, logged(ANALYTICS, "startLevel forest channel=taptap"));
		assertEquals(1, logged(ANALYTICS, "event share channel=taptap"));
	}

	@Test
	public void gameOverRecordsItsAttributesAsStrings() {
		AnalyticsUtils.GameOver("battle", "win", "east", 95, 7);
		// Entry 0 under the UMeng tag is the init logged at launch, so entry 1 is the GameOver
		// event.
		String message = ShadowLog.getLogsForTag(ANALYTICS).get(1).msg;
		assertTrue(message, message.startsWith("event battle {"));
		// The attributes print as a Map, so only the presence of each pair is checked, not their
		// order; 95 and 7 appear as text.
		for (String attribute : new String[] {"result=win", "country=east", "time=95", "bout=7"}) {
			assertTrue(message, message.contains(attribute));
		}
	}
}
