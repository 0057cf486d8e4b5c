// Stand-in for the mobile-ads SDK's video options and their builder (an ad service, not rebuilt).
package v3;

public final class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        /**
         * A public field instead of the SDK's setStartMuted and build().
         */
        public boolean startMuted;
    }
}
