// Stand-in for the mobile-ads SDK's built ad request (an ad service, not rebuilt): a copy of the
// builder's test device ids.
package c5;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestData {
    public final Set<String> testDevices;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.testDevices = new HashSet<>(builder.testDevices);
    }
}
