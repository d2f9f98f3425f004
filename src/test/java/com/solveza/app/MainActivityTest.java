/*
 * Checks the launch path end to end. The package's launch intent must resolve to MainActivity,
 * whose manifest theme supplies the splash background and icon. Once created, the activity must
 * report AppTheme with its primary colour and edit-text background. The app label and launcher
 * icon are checked too.
 */
package com.solveza.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherOpensMainActivityUnderSplashThemeThenAppTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager packageManager = app.getPackageManager();
    Intent launch = packageManager.getLaunchIntentForPackage("com.solveza.app");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    // The manifest theme is what the system shows before onCreate swaps to AppTheme.
    int splashTheme = packageManager.getActivityInfo(launch.getComponent(), 0).theme;
    assertEquals(R.style.Theme_App_SplashScreen, splashTheme);
    // A fresh theme with the style applied resolves the splash attributes without any activity;
    // indexes 0 and 1 follow the attribute array order.
    Resources.Theme splash = app.getResources().newTheme();
    splash.applyStyle(splashTheme, true);
    TypedArray splashAttrs = splash.obtainStyledAttributes(new int[] {
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(app.getColor(R.color.splashscreen_background), splashAttrs.getColor(0, 0));
    assertEquals(R.drawable.splashscreen_logo, splashAttrs.getResourceId(1, 0));

    // setup drives the lifecycle through onCreate, so the setTheme call has already run.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedArray themeAttrs = activity.getTheme().obtainStyledAttributes(new int[] {
        android.R.attr.colorPrimary, android.R.attr.editTextBackground});
    assertEquals(app.getColor(R.color.colorPrimary), themeAttrs.getColor(0, 0));
    assertEquals(R.drawable.rn_edit_text_material, themeAttrs.getResourceId(1, 0));

    assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(packageManager).toString());
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
  }
}
