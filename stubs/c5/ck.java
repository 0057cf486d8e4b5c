// Stand-in for the mobile-ads SDK's request converter (not served): a is the shared converter;
// a(context, request) turns a request into the Bundle that a loader takes.
package c5;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class ck {
    public static final ck a = new ck();

    public Bundle a(Context context, cn request) {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", context.getPackageName());
        bundle.putStringArrayList("test_devices", new ArrayList<>(request.a));
        return bundle;
    }
}
