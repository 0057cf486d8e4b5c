/*
 * A switch listener for two screens. For HomeActivity, turning the switch on asks the system
 * live-wallpaper chooser to show AnimateTextWallpaperService. Turning it off clears the current
 * wallpaper if ConfigProvider reports it enabled. For PrivacyPolicyActivity, the switch enables or
 * disables the start button and recolors its text.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.activities.HomeActivity;
import com.alsaria.livewallpaper.activities.PrivacyPolicyActivity;
import com.alsaria.livewallpaper.service.AnimateTextWallpaperService;

import java.io.IOException;

import helpers.ConfigProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener{
 public final  int type;
  public final Object target;

  public SwitchChangeListener(HomeActivity activity) {
    this.type=0;
    this.target = activity;
  }
  public SwitchChangeListener(PrivacyPolicyActivity activity) {
    this.type=1;
    this.target = activity;

  }
  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (this.type) {
      case 0:
        HomeActivity homeActivity = (HomeActivity) this.target;
        if (isChecked) {
          Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
          // The extra preselects this app's wallpaper service in the system chooser, and the
          // launch goes through wallpaperStateLauncher.
          intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(homeActivity, AnimateTextWallpaperService.class));
          try {
            homeActivity.wallpaperStateLauncher.launch(intent, null);
          } catch (ActivityNotFoundException e) {
            Toast.makeText(homeActivity, "error opening live wallpaper", Toast.LENGTH_LONG).show();
          }
        } else if (ConfigProvider.getInstance().isWallpaperEnabled(homeActivity)) {
          try {
            // clear() resets to the system default wallpaper. The menuItem check runs only after
            // it, so a missing menuItem throws after the wallpaper is already cleared.
            WallpaperManager.getInstance(homeActivity.getApplicationContext()).clear();
            MenuItem menuItem = homeActivity.menuItem;
            if (menuItem == null) {
              Intrinsics.throwUninitializedProperty("menuItem");
              throw null;
            }
            menuItem.setTitle("Enable Wallpaper");
            return;
          } catch (IOException e2) {
            e2.printStackTrace();
            Log.d("wallpaperExcept", "escape = " + e2);
            return;
          }
        } else {
          return;
        }
        // Reached only after the switch-on branch; the other branches return earlier.
        break;
        default:
          PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.target;
          if (isChecked) {
            privacyPolicyActivity.startButton.setTextColor(privacyPolicyActivity.context.getResources().getColor(R.color.colorWhite));
            privacyPolicyActivity.startButton.setEnabled(true);
            return;
          }
          privacyPolicyActivity.startButton.setTextColor(privacyPolicyActivity.context.getResources().getColor(R.color.colorStartDisable));
          privacyPolicyActivity.startButton.setEnabled(false);
          return;
    }
  }
}
