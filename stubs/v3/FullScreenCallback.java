// Stand-in for the mobile-ads SDK's full-screen content callback under its readable names (not
// served): it is v3.k_2, so a(), b() and c() hand over to the named methods.
package v3;

public abstract class FullScreenCallback extends k_2 {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdError adError);

    public abstract void onAdShown();

    @Override
    public void a() {
        onAdDismissed();
    }

    @Override
    public void b(a_2 adError) {
        onAdFailedToShow(adError);
    }

    @Override
    public void c() {
        onAdShown();
    }
}
