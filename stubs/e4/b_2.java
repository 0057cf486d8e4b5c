// Stand-in for the mobile-ads SDK's interstitial load callback (not served): a(error) failed,
// b(ad) loaded with an e4.a_2.
package e4;

import v3.l_2;

public abstract class b_2 {
    public abstract void a(l_2 loadAdError);

    public abstract void b(Object loadedAd);
}
