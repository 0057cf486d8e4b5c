// Stand-in for the mobile-ads SDK's client API handle (not served); the loaders only take it.
package c5;

public final class ClientApi {
}
