/*
 * Runnable that, when run, logs the current height of its LedActivity's ledView at error level and
 * changes nothing.
 */
package com.alsaria.livewallpaper.activities;

import android.util.Log;

public class LedViewHeightLogger implements Runnable {
    public final LedActivity ledActivity;

    @Override
    public void run() {
        Log.e("screen7over8Val", "getledViewHeight: "+ledActivity.ledView.getHeight());
    }

    public LedViewHeightLogger(LedActivity ledActivity) {
        this.ledActivity = ledActivity;
    }
}
