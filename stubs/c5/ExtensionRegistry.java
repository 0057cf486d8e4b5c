// Stand-in for the ad SDK's parser extension registry (an ad service, not rebuilt): one shared,
// empty registry.
package c5;

public final class ExtensionRegistry {
    static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

    public static ExtensionRegistry getInstance() {
        return INSTANCE;
    }
}
