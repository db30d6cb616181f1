/*
 * Checks for a user in onCreate and, when the check fails, starts LoginActivity and finishes.
 * Otherwise it wraps the drawer and toolbar in bindings and builds a NavController on the
 * navigation host, whose destination changes set the action bar title. It also fills the drawer
 * menu, which navigates by item id. The drawer's night-mode switch shows the current default night
 * mode and passes changes to ToggleListener.INSTANCE.
 */
package com.velnoren.essentialword;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CompoundButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.auth.FirebaseAuth;
import com.velnoren.essentialword.ui.LoginUi.LoginActivity;

import app.ui.binding.DrawerBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.misc.ToggleListener;

/**
 * The app's host screen: the toolbar, the drawer and the navigation host of every screen. A user
 * who is not signed in is sent to sign-in first.
 */
public class MainActivity extends AppCompatActivity {
    public DrawerBinding binding;
    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every lesson screen reads the current user.
        if (FirebaseAuth.getInstance().f == null) {
            startActivity(new Intent(this, LoginActivity.class));
            // Returning before setContentView leaves binding and navController unset on this
            // finishing instance.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ToolbarBinding toolbarBinding = new ToolbarBinding(findViewById(R.id.app_bar_main), findViewById(R.id.toolbar));
        binding = new DrawerBinding(drawer, toolbarBinding, drawer, findViewById(R.id.nav_view));
        setSupportActionBar(toolbarBinding.toolbar);
        toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_24);
        // The menu icon opens the drawer from the start edge instead of acting as up navigation.
        toolbarBinding.toolbar.setNavigationOnClickListener(v -> binding.contentDrawer.openDrawer(Gravity.START));

        navController = new NavController(this, R.id.nav_host_fragment, R.xml.mobile_navigation);
        // getSupportActionBar is non-null here because setSupportActionBar ran above.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> getSupportActionBar().setTitle(destination.getLabel()));

        binding.navigationView.inflateMenu(R.menu.drawer_menu);
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            binding.contentDrawer.closeDrawer(Gravity.START);
            // The night-mode row holds its switch and goes nowhere.
            if (item.getItemId() != R.id.nav_night_mode) {
                // Menu item ids double as navigation ids, so every drawer item other than night
                // mode must exist in the mobile_navigation graph, or navigate throws
                // IllegalArgumentException.
                navController.navigate(item.getItemId());
            }
            return true;
        });
        CompoundButton nightSwitch = (CompoundButton) binding.navigationView.getMenu().findItem(R.id.nav_night_mode).getActionView();
        // The switch starts checked only for MODE_NIGHT_YES. Follow-system and other modes show it
        // unchecked.
        nightSwitch.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        nightSwitch.setOnCheckedChangeListener(ToggleListener.INSTANCE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does back reach the
        // default handling.
        if (binding.contentDrawer.isDrawerOpen(Gravity.START)) {
            binding.contentDrawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
}
