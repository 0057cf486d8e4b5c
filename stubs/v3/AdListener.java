// Stand-in for the mobile-ads SDK's native ad listener (an ad service, not rebuilt): told when a
// native ad failed to load or loaded.
package v3;

/**
 * Abstract here; the SDK's listener methods have empty defaults.
 */
public abstract class AdListener {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded();
}
