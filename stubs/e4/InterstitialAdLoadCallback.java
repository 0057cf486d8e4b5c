// Stand-in for the mobile-ads SDK's interstitial load callback (an ad service, not rebuilt): told
// when a load failed or gave an ad.
package e4;

import v3.LoadAdError;

/**
 * Both methods are abstract here; the SDK's load callbacks have empty default bodies.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
