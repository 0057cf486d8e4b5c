// Stand-in for the ad SDK's ad info provider (not served); the bundle info only carries it.
package c5;

public class AdInfoProvider {
}
