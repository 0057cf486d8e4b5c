// Stand-in for the mobile-ads SDK's client singleton (an ad service, not rebuilt): instance is the
// one instance, clientApi its client API handle.
package c5;

public final class AdClient {
    public static final AdClient instance = new AdClient();
    public final ClientApi clientApi = new ClientApi();
}
