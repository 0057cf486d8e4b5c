// Stand-in for the ad SDK's flag definitions (not served): only the flag that AdSetupTask reads.
package c5;

public final class AdFlags {
    public static final AdFlag<Boolean> forceDefaultTextZoom = new AdFlag<>(Boolean.TRUE);
}
