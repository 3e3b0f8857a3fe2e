/*
 * Timer task that, when its timer fires, has the stored MID activity start the stored intent.
 */
package com.valnetro.fankongshenqiangshou;

import android.content.Intent;

import java.util.TimerTask;

class LaunchTask extends TimerTask {
	private final Intent intent;
	final MID mid;

	LaunchTask(MID mid, Intent intent) {
		this.mid = mid;
		this.intent = intent;
	}

	@Override
	public void run() {
		mid.startActivity(this.intent);
	}
}
