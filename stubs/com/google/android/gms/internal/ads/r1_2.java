// Stand-in for the mobile-ads SDK's request result callback (not served): a(result) gets the
// decoded response.
package com.google.android.gms.internal.ads;

public interface r1_2 {
    void a(String result);
}
