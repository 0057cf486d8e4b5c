// Stand-in for the mobile-ads SDK's native ad options parcel (an ad service, not rebuilt); the
// loader only holds it, as nothing is ever served to apply it to.
package c5;

public final class NativeAdOptionsParcel {
    public final VideoOptionsParcel videoOptions;

    /**
     * Keeps only videoOptions, unlike the SDK.
     */
    public NativeAdOptionsParcel(int a, boolean b, int c, boolean d, int e, VideoOptionsParcel videoOptions, boolean g, int h) {
        this.videoOptions = videoOptions;
    }
}
