// Stand-in for the mobile-ads SDK's client API handle (an ad service, not rebuilt); the loaders
// only take it.
package c5;

public final class ClientApi {
}
