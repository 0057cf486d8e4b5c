/*
 * Keeps AppOpenManager's static isShowingAd flag and its held ad in step with what the app-open ad
 * is doing on screen, and hands control back to whichever screen registered an AdFinishedListener.
 */
package ads;

import com.alsaria.livewallpaper.utils.AppOpenManager;

import v3.FullScreenContentCallback;

/**
 * Full-screen events of the app-open ad. On dismissal the held ad is dropped, a new one is
 * requested and the waiting screen, told once, goes on.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
        if (manager.adFinishedListener != null) {
            manager.adFinishedListener.onAdFinished();
            // Cleared after the call, so a listener is told once; a later dismissal with no new
            // listener tells no one.
            manager.adFinishedListener = null;
        }
    }

    /**
     * A failed show leaves the flag, the held ad and any waiting listener as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(v3.AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
