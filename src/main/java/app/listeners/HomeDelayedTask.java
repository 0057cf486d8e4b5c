/*
 * A Runnable posted for a HomeActivity: type 0 clears backPressedOnce, and any other type sets the
 * hamburger icon as the toolbar's navigation icon.
 */
package app.listeners;

import android.content.res.Resources;

import androidx.appcompat.widget.Toolbar;

import com.alsaria.livewallpaper.R;
import com.alsaria.livewallpaper.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDelayedTask implements Runnable {
  public final int type;
  public final HomeActivity activity;

  public HomeDelayedTask(HomeActivity homeActivity, int type) {
    this.type = type;
    this.activity = homeActivity;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        activity.backPressedOnce = false;
        return;
      default:
        Toolbar toolbar = activity.toolbar;
        if (toolbar != null) {
          Resources resources = activity.getResources();
          toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_hamburger, null));
          return;
        } else {
          // Throws UninitializedPropertyAccessException when the toolbar has not been set, so the
          // throw null below is never reached.
          Intrinsics.throwUninitializedProperty("toolbar");
          throw null;
        }
    }
  }
}
