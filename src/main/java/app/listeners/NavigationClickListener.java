/*
 * A click handler shared by three screens and picked by constructor: type 0 for the wallpaper
 * collection, 1 for the home fragment, 2 for the block-app screen. The first two types set an
 * on-ad-close flag. They then either show the loaded interstitial after a 500 ms delay or, with no
 * ad loaded, clear the flag and act at once. Type 2 opens the screen's url in whatever app handles
 * it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alsaria.livewallpaper.activities.LedActivity;
import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;
import com.alsaria.livewallpaper.fragments.HomeFragment;
import com.alsaria.livewallpaper.pushNotification.BlockAppActivity;


import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public NavigationClickListener(LiveWallpaperCollectionActivity collectionActivity) {
    this.type=0;
    this.target=collectionActivity;
  }
  public NavigationClickListener(HomeFragment homeFragment) {
    this.type=1;
    this.target = homeFragment;
  }
  public NavigationClickListener(BlockAppActivity activity) {
    this.type=2;
    this.target = activity;
  }
  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        LiveWallpaperCollectionActivity collectionActivity = (LiveWallpaperCollectionActivity) this.target;
        collectionActivity.returnResultOnAdClose = true;
        if (collectionActivity.interstitialAd != null) {
          // A finishing activity with an ad does nothing, and returnResultOnAdClose stays true.
          if (!collectionActivity.isFinishing()) {
            collectionActivity.showingAdText.setVisibility(View.VISIBLE);
            // Shows the ad notice, then runs showAdRunnable after 500 ms.
            collectionActivity.handler.postDelayed(collectionActivity.showAdRunnable, 500);
            return;
          }
          return;
        }
        // Without a loaded ad, the flag is reset and the wallpaper result is returned straight
        // away.
        collectionActivity.returnResultOnAdClose = false;
        collectionActivity.returnWallpaperResult();
        return;
      case 1:
        HomeFragment homeFragment = (HomeFragment) this.target;
        homeFragment.openLedOnAdClose = true;
        if (homeFragment.interstitialAd != null) {
          // If an ad is loaded but the fragment is not visible, nothing happens and
          // openLedOnAdClose stays true.
          if (homeFragment.isVisible()) {
            // A null notice view, handler or runnable throws UninitializedPropertyAccessException
            // naming the field, so the throw null lines are never reached.
            TextView textView = homeFragment.showingAdText;
            if (textView != null) {
              textView.setVisibility(View.VISIBLE);
              Handler handler = homeFragment.mainHandler;
              if (handler != null) {
                Runnable runnable = homeFragment.showAdRunnable;
                if (runnable != null) {
                  handler.postDelayed(runnable, 500);
                } else {
                  Intrinsics.throwUninitializedProperty("runnable");
                  throw null;
                }
              } else {
                Intrinsics.throwUninitializedProperty("handler");
                throw null;
              }
            } else {
              Intrinsics.throwUninitializedProperty("tv_showing_ad");
              throw null;
            }
          }
        } else {
          homeFragment.openLedOnAdClose = false;
          // With no ad loaded, the flag is reset and LedActivity starts immediately.
          homeFragment.startActivity(new Intent(homeFragment.getActivity(), LedActivity.class));
        }
        return;
      default:
        BlockAppActivity blockAppActivity = (BlockAppActivity) this.target;
        // Opens the activity's url with an ACTION_VIEW intent, letting the system pick the app
        // that handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(blockAppActivity.url));
        blockAppActivity.startActivity(intent);
    }
  }

}
