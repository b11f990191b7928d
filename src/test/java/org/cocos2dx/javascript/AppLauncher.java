package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.xo.libs.NativeADUtils;

/** Starts the app as its launcher does and saves the screen to target/screen.png (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// Sends the app's log lines to the console, so ad and analytics output show up in the run.
		ShadowLog.stream = System.out;
		View screen = Robolectric.buildActivity(AppActivity.class).setup().get().getWindow().getDecorView();
		// The game's script asks for the banner once its scene is up.
		NativeADUtils.showBannerAD(true);
		// Runs the SDK callbacks and the banner render queued on the main looper, so the banner is
		// there when the screen is drawn.
		shadowOf(getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Throws if the target folder does not exist; the file is overwritten on each run.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
