// Stand-in for the mobile-ads SDK's app bundle info (an ad service, not rebuilt): the ten values it
// is built from, in constructor order; the last two are always null here.
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

import c5.AdInfoProvider;

public final class AppBundleInfo {
    public final Bundle bundle;
    public final AdInfoProvider infoProvider;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List itemList;
    public final PackageInfo packageInfo;
    public final String deferredValue;
    public final String versionName;
    public final String i;
    public final String j;

    public AppBundleInfo(Bundle bundle, AdInfoProvider infoProvider, ApplicationInfo applicationInfo, String packageName, List itemList, PackageInfo packageInfo, String deferredValue, String versionName, String i, String j) {
        this.bundle = bundle;
        this.infoProvider = infoProvider;
        this.applicationInfo = applicationInfo;
        this.packageName = packageName;
        this.itemList = itemList;
        this.packageInfo = packageInfo;
        this.deferredValue = deferredValue;
        this.versionName = versionName;
        this.i = i;
        this.j = j;
    }
}
