/*
 * Launch screen that shows activity_splash for 3000 ms, then opens MainActivity and finishes
 * itself. When it is not the root of its task, it finishes at once and schedules nothing.
 * onDestroy removes every pending callback, so the delayed switch cannot start MainActivity once
 * this screen is gone.
 */
package com.belridor.huhushop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

public class SplashActivity extends Activity {
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run on the
	 * main looper.
	 */
	final Handler handler = new Handler();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);





		// Not task root: finish before posting anything, so this instance never starts
		// MainActivity.
		if (!isTaskRoot()) {
			finish();
			return;
		}

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				enterNextActivity();
			}
		}, 3000);
	}


	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void enterNextActivity() {
		// Calling finish() after startActivity takes the splash off the back stack.
		startActivity(MainActivity.class);
		finish();
	}

	/*私有方法*/
	private void startActivity(Class<? extends Activity> clz) {
		startActivity(new Intent(this, clz));
	}
}
