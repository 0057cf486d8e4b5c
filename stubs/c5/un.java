// Stand-in for the mobile-ads SDK's video options parcel (not served).
package c5;

import v3.VideoOptions;

public final class un {
    public final VideoOptions a;

    public un(VideoOptions options) {
        this.a = options;
    }
}
