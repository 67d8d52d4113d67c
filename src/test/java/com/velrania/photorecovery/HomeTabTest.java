/*
 * Robolectric tests for the home page of the main screen's pager: the storage permission request
 * when the main activity first shows, the Scan button's interstitial-then-scanning flow, the
 * Restored photos button, and the video card, which opens a store listing or launches an installed
 * app. Each test first calls AppFlow.reset() and then builds its own MainActivity through AppFlow.
 * The started() and tap() helpers read the main field, so they work only after a test has assigned
 * it.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;

import com.photo.recovery.restore.deleted.photos.R;
import com.velrania.photorecovery.core.FacebookTertiaryInterstitialAdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The home tab's permission request, Scan, Restored photos and the video card. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
  /**
   * Set inside each test rather than in setUp, because some tests must grant storage or register a
   * store before the activity is created.
   */
  private MainActivity main;

  @Before
  public void setUp() throws Exception {
    // Runs before every test, so each test builds its activity from a state produced by
    // AppFlow.reset().
    AppFlow.reset();
  }

  /** Every intent started since the last call. */
  private List<Intent> started() {
    List<Intent> intents = new ArrayList<>();
    // getNextStartedActivity removes each intent it returns, so this drains the queue and a later
    // call sees only intents started after this one.
    for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
      intents.add(i);
    }
    return intents;
  }

  private Intent tap(int id) {
    // Reaches the home page as pager item 0 and searches inside its view, so an id that both pages
    // use (cv_video_recovery) resolves to the home card.
    View view = ((FragmentListAdapter) main.binding.viewPager.getAdapter()).getItem(0).getView();
    view.findViewById(id).performClick();
    // The launch after a click can be deferred, so 500 ms of idling lets it happen before the
    // queue is read.
    AppFlow.idle(500);
    List<Intent> intents = started();
    // Exactly one start is required, so a tap that opens nothing, or opens two screens, fails
    // here.
    assertEquals(1, intents.size());
    return intents.get(0);
  }

  /** An activity in the given package that handles the filter. */
  private void install(String pkg, IntentFilter filter) {
    ShadowPackageManager pm = shadowOf(main.getPackageManager());
    // The activity class is the package name plus ".Main"; it only has to be a component that the
    // package manager can resolve.
    ComponentName activity = new ComponentName(pkg, pkg + ".Main");
    pm.addActivityIfNotPresent(activity);
    // Once the filter is registered, an intent query for that action and category finds this
    // package.
    pm.addIntentFilterForActivity(activity, filter);
  }

  @Test
  public void asksStorageOnFirstShowAndDenialGivesToast() throws Exception {
    main = AppFlow.main();
    // No permission was granted beforehand, so creating the activity itself made this request.
    PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
    // Sends a denial for both permissions back to the activity, as if the system dialog had
    // answered.
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    assertEquals(main.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void scanShowsAdThenOpensScanning() throws Exception {
    AppFlow.grantStorage();
    main = AppFlow.main();
    // With storage granted, the tertiary interstitial is already loaded once the activity is up,
    // so the click below has an ad to show.
    assertTrue(FacebookTertiaryInterstitialAdManager.getInstance().isLoaded());
    main.findViewById(R.id.lv_scan_photos).performClick();
    // Showing the ad uses it up, and nothing has started yet: the scanning screen waits.
    assertFalse(FacebookTertiaryInterstitialAdManager.getInstance().isLoaded());
    assertTrue(started().isEmpty());
    // After 500 ms the deferred start of ScanningActivity takes place.
    AppFlow.idle(500);
    assertEquals(ScanningActivity.class.getName(), started().get(0).getComponent().getClassName());
  }

  @Test
  public void scanWithoutPermissionAsksAgain() throws Exception {
    main = AppFlow.main();
    PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
    // Tapping the logo without permission must issue a fresh request that replaces the first one.
    main.findViewById(R.id.im_main_logo).performClick();
    AppFlow.idle(500);
    assertNotSame(first, shadowOf(main).getLastRequestedPermission());
    // Any intents that were started carry no explicit component, so no screen of the app, such as
    // scanning, was opened.
    for (Intent intent : started()) {
      assertNull(intent.getComponent());
    }
  }

  @Test
  public void restoredPhotosOpensList() throws Exception {
    main = AppFlow.main();
    assertEquals(RestoredImageActivity.class.getName(),
        tap(R.id.lv_restored_photos).getComponent().getClassName());
  }

  @Test
  public void videoCardOpensStorePage() throws Exception {
    main = AppFlow.main();
    // With playStore() called and no video app installed, the card falls back to the store
    // listing.
    AppFlow.playStore();
    Intent intent = tap(R.id.cv_video_recovery);
    assertEquals("market://details?id=com.video.recovery.restore.deleted.videos",
        intent.getDataString());
    assertEquals("com.android.vending", intent.getPackage());
  }

  @Test
  public void videoCardLaunchesInstalledApp() throws Exception {
    main = AppFlow.main();
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    // A launcher activity in this package makes the card start the app instead of the store; its
    // package differs from the store listing id checked above.
    install("com.video.recovery.deletedvideosrecovery", launcher);
    assertEquals("com.video.recovery.deletedvideosrecovery",
        tap(R.id.cv_video_recovery).getComponent().getPackageName());
  }
}
