// Stand-in for the ad SDK's ad info provider (an ad service, not rebuilt); the bundle info only
// carries it.
package c5;

public class AdInfoProvider {
}
