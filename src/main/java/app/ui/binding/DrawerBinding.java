/*
 * Immutable holder for a drawer screen's views: the root drawer layout, a second drawer layout,
 * its navigation view and the nested toolbar binding; the constructor takes the toolbar binding
 * second.
 */
package app.ui.binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerBinding {
  public final DrawerLayout contentDrawer;

  public final NavigationView navigationView;

  public final ToolbarBinding toolbar;

  public final DrawerLayout rootView;

  public DrawerBinding(DrawerLayout rootView, ToolbarBinding toolbar, DrawerLayout contentDrawer,
      NavigationView navigationView) {
    this.rootView = rootView;
    this.contentDrawer = contentDrawer;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }
}
