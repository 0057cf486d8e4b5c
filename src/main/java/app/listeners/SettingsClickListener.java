/*
 * A click handler for two screens. Type 0 makes the collection activity behave as if back was
 * pressed. Type 1 opens wallpaper settings from the home fragment, showing the interstitial ad
 * first when one is loaded. Type 1 follows the same pattern as the LED button in
 * NavigationClickListener, using openSettingsOnAdClose as its flag.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alsaria.livewallpaper.activities.LiveWallpaperCollectionActivity;
import com.alsaria.livewallpaper.activities.WallpaperSettingsActivity;
import com.alsaria.livewallpaper.fragments.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener  implements View.OnClickListener {
  public final int type;
  public final  Object target;

  public SettingsClickListener(LiveWallpaperCollectionActivity collectionActivity) {
    this.type=0;
    this.target=collectionActivity;
  }
  public SettingsClickListener(HomeFragment homeFragment) {
    this.type=1;
    this.target = homeFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        LiveWallpaperCollectionActivity collectionActivity = (LiveWallpaperCollectionActivity) this.target;
        collectionActivity.onBackPressed();
        return;
      default:
        HomeFragment homeFragment = (HomeFragment) this.target;
        homeFragment.openSettingsOnAdClose = true;
        if (homeFragment.interstitialAd != null) {
          // A loaded ad with the fragment not visible does nothing, leaving openSettingsOnAdClose
          // true.
          if (homeFragment.isVisible()) {
            TextView textView = homeFragment.showingAdText;
            // A missing notice view, handler or runnable throws
            // UninitializedPropertyAccessException naming it, so the throw null lines are
            // unreachable.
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
          // With no ad loaded, the flag is reset and settings open immediately.
          homeFragment.openSettingsOnAdClose = false;
          homeFragment.startActivity(new Intent(homeFragment.getActivity(), WallpaperSettingsActivity.class));
        }
    }
  }

}
