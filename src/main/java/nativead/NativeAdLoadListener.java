/*
 * Keeps a final reference to HomeFragment, set once in the constructor, for the ad loader to use.
 */
package nativead;

import com.alsaria.livewallpaper.fragments.HomeFragment;

/**
 * Native-ad listener of the home screen, handed to the ad loader with the fragment it serves.
 */
public final class NativeAdLoadListener {
    public final HomeFragment homeFragment;

    public NativeAdLoadListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
