// Stand-in for the mobile-ads SDK's app bundle info (not served): the ten values it is built from,
// in constructor order.
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

import c5.AdInfoProvider;

public final class f1_2 {
    public final Bundle a;
    public final AdInfoProvider b;
    public final ApplicationInfo c;
    public final String d;
    public final List e;
    public final PackageInfo f;
    public final String g;
    public final String h;
    public final String i;
    public final String j;

    public f1_2(Bundle a, AdInfoProvider b, ApplicationInfo c, String d, List e, PackageInfo f, String g, String h, String i, String j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
