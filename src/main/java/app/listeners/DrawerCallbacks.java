/*
 * A drawer listener that ignores every drawer event; onDrawerSlide only checks that the drawer
 * view is not null and throws if it is.
 */
package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerCallbacks implements DrawerLayout.DrawerListener {
@Override
public void onDrawerStateChanged(int state) {
}

@Override
public void onDrawerSlide(View view, float offset) {
        Intrinsics.checkParameterIsNotNull(view, "drawerView");
}

@Override
public void onDrawerOpened(View view) {
}

@Override
public void onDrawerClosed(View view) {
}
}
