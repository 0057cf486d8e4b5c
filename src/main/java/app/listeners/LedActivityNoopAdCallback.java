package app.listeners;

import com.alsaria.livewallpaper.activities.LedActivity;

import v3.b_2;
import v3.l_2;

/**
 * Ignores the activity; load and failure events are dropped here.
 */
public class LedActivityNoopAdCallback extends b_2 {
    public LedActivityNoopAdCallback(LedActivity ledActivity) {

    }

    @Override
    public void e() {

    }

    @Override
    public void c(l_2 loadAdError) {

    }
}
