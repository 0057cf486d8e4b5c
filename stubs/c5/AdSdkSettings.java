// Stand-in for the ad SDK's settings singleton (an ad service, not rebuilt): flagStore.get(flag)
// gives a flag's value, which is its default as no ad server sends values.
package c5;

public final class AdSdkSettings {
    public static final AdSdkSettings instance = new AdSdkSettings();
    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        /**
         * Always default; the SDK uses served values.
         */
        public <T> T get(AdFlag<T> flag) {
            return flag.defaultValue;
        }
    }
}
