/*
 * Tests app start: the application singleton, the splash screen's three-second show point and
 * eight-second cap, tap-to-skip, replacement of stale interstitials, and the fallback after a load
 * error. Several tests reach private fields through AppFlow.setField and getField ("loadedAt",
 * "loading", "loaded", "adReady", "listener") to force states that clicks cannot reach. Renaming
 * any of those fields breaks these tests.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrania.photorecovery.core.FacebookDuplicateInterstitialAdManager;
import com.velrania.photorecovery.core.FacebookInterstitialAdManager;
import com.velrania.photorecovery.core.FacebookSecondaryInterstitialAdManager;
import com.velrania.photorecovery.core.FacebookTertiaryInterstitialAdManager;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application, the splash and its show, wait or leave decision. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  @Test
  public void splashShowsLoadedAdAtThreeSecondsThenOpensIntro() throws Exception {
    LauncherActivity splash = AppFlow.splash();
    // Compares identity, not equality: the static accessor must return the very instance the
    // framework created.
    assertTrue(RecoveryApplication.getInstance() == AppFlow.app());
    // 2900 ms is just under three seconds, so both ads are loaded but the splash must not have
    // moved on yet.
    AppFlow.idle(2900);
    assertTrue(FacebookDuplicateInterstitialAdManager.getInstance().isLoaded());
    assertTrue(FacebookSecondaryInterstitialAdManager.getInstance().isLoaded());
    assertNull(shadowOf(splash).getNextStartedActivity());

    // Another 300 ms brings the total to 3200 ms, past the three-second mark, where the loaded ad
    // shows and the intro starts.
    AppFlow.idle(300);
    Intent intent = shadowOf(splash).getNextStartedActivity();
    assertEquals(AppIntroActivity.class.getName(), intent.getComponent().getClassName());
    // The extra is read with a default of true, so false proves the splash put "back" in
    // explicitly as false.
    assertFalse(intent.getBooleanExtra("back", true));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void interstitialsOlderThanThreeHoursAreReplacedAndLoadAgain() throws Exception {
    FacebookInterstitialAdManager first = FacebookInterstitialAdManager.getInstance();
    FacebookSecondaryInterstitialAdManager second = FacebookSecondaryInterstitialAdManager.getInstance();
    FacebookTertiaryInterstitialAdManager third = FacebookTertiaryInterstitialAdManager.getInstance();
    reloadsWhenStale(first, first::load, first::isLoaded);
    reloadsWhenStale(second, second::load, second::isLoaded);
    reloadsWhenStale(third, third::load, third::isLoaded);
  }

  /**
   * Serves three manager types that have no common type in this code, so load and isLoaded come in
   * as method references and the manager comes in as Object for reflection.
   */
  private static void reloadsWhenStale(Object manager, Runnable load, BooleanSupplier loaded)
      throws Exception {
    load.run();
    // idle(0) runs only the tasks already due, letting the load callback land without moving the
    // clock.
    AppFlow.idle(0);
    assertTrue(loaded.getAsBoolean());
    // Four hours back is past the three-hour limit: now minus 4*60*60*1000 = 14,400,000 ms.
    long stale = System.currentTimeMillis() - 4 * 60 * 60 * 1000L;
    // The field is looked up on manager.getClass(), so each concrete manager's own "loadedAt" is
    // written.
    AppFlow.setField(manager.getClass(), manager, "loadedAt", stale);
    load.run();
    AppFlow.idle(0);
    assertTrue(loaded.getAsBoolean());
    // A timestamp later than the stale one shows that the second load replaced the old ad instead
    // of keeping it.
    assertTrue((Long) AppFlow.getField(manager, "loadedAt") > stale);
  }

  @Test
  public void tapOnSplashLeavesAtOnce() throws Exception {
    LauncherActivity splash = AppFlow.splash();
    ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
    Intent intent = shadowOf(splash).getNextStartedActivity();
    assertEquals(AppIntroActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void waitsUpToEightSecondsWhenNoAdArrives() throws Exception {
    // A request already in flight: the splash's load is dropped, so no ad and no failure come.
    AppFlow.setField(FacebookDuplicateInterstitialAdManager.class,
        FacebookDuplicateInterstitialAdManager.getInstance(), "loading", true);
    LauncherActivity splash = AppFlow.splash();
    // 3500 ms is past the three-second point, yet no intent has started: with no ad ready, the
    // splash keeps waiting.
    AppFlow.idle(3500);
    assertNull(shadowOf(splash).getNextStartedActivity());
    // The total is now 8500 ms, beyond the eight-second cap, so the splash gives up and opens the
    // intro.
    AppFlow.idle(5000);
    Intent intent = shadowOf(splash).getNextStartedActivity();
    assertEquals(AppIntroActivity.class.getName(), intent.getComponent().getClassName());
  }

  @Test
  public void facebookErrorFallsBackToAdMob() throws Exception {
    LauncherActivity splash = AppFlow.splash();
    FacebookDuplicateInterstitialAdManager facebook = FacebookDuplicateInterstitialAdManager.getInstance();
    // Takes the callback the splash registered, so the error can be fired by hand.
    FacebookDuplicateInterstitialAdManager.LoadCallback callback =
        (FacebookDuplicateInterstitialAdManager.LoadCallback) AppFlow.getField(facebook, "listener");
    // Both flags are cleared first, so only the fallback path can set adReady to true again.
    AppFlow.setField(FacebookDuplicateInterstitialAdManager.class, facebook, "loaded", false);
    AppFlow.setField(LauncherActivity.class, splash, "adReady", false);
    callback.onError();
    AppFlow.idle(0);
    // Only the AdMob fallback's load sets adReady again; its ad shows at 3 s, then the intro opens.
    assertTrue((Boolean) AppFlow.getField(splash, "adReady"));
    // 3500 ms passes the three-second show point of the fallback's ad.
    AppFlow.idle(3500);
    Intent intent = shadowOf(splash).getNextStartedActivity();
    assertEquals(AppIntroActivity.class.getName(), intent.getComponent().getClassName());
  }
}
