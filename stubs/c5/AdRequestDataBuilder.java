// Stand-in for the mobile-ads SDK's ad request builder (an ad service, not rebuilt): holds the test
// device ids.
package c5;

import java.util.HashSet;

public final class AdRequestDataBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
