// Stand-in for the Cocos2d-x engine's activity (no renderer): a plain colour stands for the game's GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout glView = new FrameLayout(this);
		glView.setBackgroundColor(Color.rgb(40, 60, 90));
		setContentView(glView);
	}
}
