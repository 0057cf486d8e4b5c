// Stand-in for the ad SDK's inputs of the bundle info (an ad service, not rebuilt): the values
// AdSetupTask type 2 reads; deferredValue gives an AsyncResult of a String.
package c5;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

public class AdBundleInputs {
    public AdInfoProvider infoProvider;
    public ApplicationInfo applicationInfo;
    public String packageName;
    public List itemList;
    public PackageInfo packageInfo;
    public LazyProvider deferredValue;
    public String versionName;
}
