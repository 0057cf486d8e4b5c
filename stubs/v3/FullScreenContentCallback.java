// Stand-in for the mobile-ads SDK's full-screen content callback (an ad service, not rebuilt): told
// when a full-screen ad was dismissed, failed to show, or showed.
package v3;

/**
 * Abstract here; the SDK gives these methods empty bodies.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
