// Stand-in for the mobile-ads SDK's video options parcel (an ad service, not rebuilt).
package c5;

import v3.VideoOptions;

public final class VideoOptionsParcel {
    public final VideoOptions options;

    public VideoOptionsParcel(VideoOptions options) {
        this.options = options;
    }
}
