// Stand-in for the mobile-ads SDK's built ad request (not served): a copy of the builder's test
// device ids.
package c5;

import java.util.HashSet;
import java.util.Set;

public final class cn {
    public final Set<String> a;

    public cn(bn builder) {
        this.a = new HashSet<>(builder.d);
    }
}
