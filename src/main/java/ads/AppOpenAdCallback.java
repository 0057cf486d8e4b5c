package ads;

import com.alsaria.livewallpaper.utils.AppOpenManager;

import v3.k_2;

/**
 * Full-screen events of the app-open ad. On dismissal the held ad is dropped, a new one is
 * requested and the waiting screen, told once, goes on.
 */
public final class AppOpenAdCallback extends k_2 {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
        if (manager.adHelper != null) {
            manager.adHelper.onAdFinished();
            manager.adHelper = null;
        }
    }

    @Override
    public void b(v3.a_2 adError) {
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
