// Stand-in for the mobile-ads SDK's mediation adapter creator (an ad service, not rebuilt); with no
// ad service there are no adapters to create.
package c5;

public final class AdapterCreator {
}
