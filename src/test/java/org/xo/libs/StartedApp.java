package org.xo.libs;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app through its launcher activity before each test; the game's calls are then made as its scripts make them. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {
	/**
	 * These are the log tags the stubs write under. logged() counts by tag and exact message.
	 */
	static final String ANALYTICS = "UMeng";
	static final String SCRIPT = "Cocos2dxJavascriptJavaBridge";

	AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Runs the init and ad-load callbacks queued on the main looper, so each test starts with
		// its ads loaded.
		idle();
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	static long logged(String tag, String message) {
		// Counts exact matches only, so a message with extra text is not counted.
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
	}
}
