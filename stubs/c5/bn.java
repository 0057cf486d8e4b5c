// Stand-in for the mobile-ads SDK's ad request builder (not served): d holds the test device ids.
package c5;

import java.util.HashSet;

public final class bn {
    public final HashSet<String> d = new HashSet<>();
}
