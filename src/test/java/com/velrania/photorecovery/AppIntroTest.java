/*
 * Drives the intro screen through AppFlow and checks how Start and Back depend on the back flag
 * given to Navigator.openAppIntro. It then calls NativeAdManager's three show steps directly, to
 * check which interstitial managers each step uses and when its callback fires. The steps pair
 * FacebookSecondary with AdMobPrimary, FacebookTertiary with AdMobFallback, and
 * FacebookInterstitial with AdMobFallback again. Each test begins with AppFlow.reset, so no ad
 * stays loaded from an earlier test.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.photo.recovery.restore.deleted.photos.R;
import com.velrania.photorecovery.core.AdMobFallbackInterstitialManager;
import com.velrania.photorecovery.core.AdMobPrimaryInterstitialManager;
import com.velrania.photorecovery.core.FacebookInterstitialAdManager;
import com.velrania.photorecovery.core.FacebookSecondaryInterstitialAdManager;
import com.velrania.photorecovery.core.FacebookTertiaryInterstitialAdManager;
import com.velrania.photorecovery.core.NativeAdManager;
import com.velrania.photorecovery.core.Navigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro's Start and Back, and the order NativeAdManager shows interstitials in. */
@RunWith(RobolectricTestRunner.class)
public class AppIntroTest {
  /**
   * Collects each callback's value in arrival order; JUnit makes a fresh instance for each test,
   * and checkOrder clears the list between steps.
   */
  private final List<Boolean> results = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  /**
   * Opens a second intro from the first with the back flag set to true, and returns it once
   * created.
   */
  private AppIntroActivity backIntro() throws Exception {
    AppIntroActivity intro = AppFlow.intro();
    Navigator.openAppIntro(intro, true);
    return AppFlow.follow(intro);
  }

  @Test
  public void startShowsSplashLoadedAdThenOpensMain() throws Exception {
    AppIntroActivity intro = AppFlow.intro();
    assertTrue(FacebookSecondaryInterstitialAdManager.getInstance().isLoaded());
    intro.findViewById(R.id.cv_start).performClick();
    // The click consumes the ad that the splash loaded, but the main screen starts only after the
    // 500 ms idle below.
    assertFalse(FacebookSecondaryInterstitialAdManager.getInstance().isLoaded());
    assertNull(shadowOf(intro).getNextStartedActivity());
    AppFlow.idle(500);
    assertEquals(MainActivity.class.getName(),
        shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    assertTrue(intro.isFinishing());
  }

  @Test
  public void startWithBackJustFinishes() throws Exception {
    AppIntroActivity intro = backIntro();
    intro.findViewById(R.id.cv_start).performClick();
    AppFlow.idle(500);
    // With the back flag, Start finishes the intro without starting any screen.
    assertNull(shadowOf(intro).getNextStartedActivity());
    assertTrue(intro.isFinishing());
  }

  @Test
  public void backWithBackClosesOnlyAfterTheAd() throws Exception {
    AppIntroActivity intro = backIntro();
    intro.onBackPressed();
    assertFalse(FacebookSecondaryInterstitialAdManager.getInstance().isLoaded());
    // Back shows the ad at once, but the intro keeps running until the looper runs the dismissal,
    // which idle(0) lets happen.
    assertFalse(intro.isFinishing());
    AppFlow.idle(0);
    assertTrue(intro.isFinishing());
  }

  @Test
  public void nothingLoadedCallsBackFalseAtOnce() {
    NativeAdManager ads = NativeAdManager.getInstance();
    ads.showFirstInterstitial(results::add);
    ads.showSecondInterstitial(results::add);
    ads.showThirdInterstitial(results::add);
    // With nothing loaded after reset, each step answers false synchronously, one value per call.
    assertEquals(Arrays.asList(false, false, false), results);
  }

  @Test
  public void eachStepShowsFacebookFirstThenAdMob() {
    NativeAdManager ads = NativeAdManager.getInstance();
    FacebookSecondaryInterstitialAdManager fb1 = FacebookSecondaryInterstitialAdManager.getInstance();
    AdMobPrimaryInterstitialManager primary = AdMobPrimaryInterstitialManager.getInstance();
    FacebookTertiaryInterstitialAdManager fb2 = FacebookTertiaryInterstitialAdManager.getInstance();
    FacebookInterstitialAdManager fb3 = FacebookInterstitialAdManager.getInstance();
    AdMobFallbackInterstitialManager fallback = AdMobFallbackInterstitialManager.getInstance();
    checkOrder(ads::showFirstInterstitial, fb1::load, fb1::isLoaded, primary::load, primary::isLoaded);
    checkOrder(ads::showSecondInterstitial, fb2::load, fb2::isLoaded, fallback::load, fallback::isLoaded);
    checkOrder(ads::showThirdInterstitial, fb3::load, fb3::isLoaded, fallback::load, fallback::isLoaded);
  }

  /** Both loaded: the Facebook ad shows first, the AdMob one next; true comes after dismissal. */
  private void checkOrder(Consumer<ResultCallback> show, Runnable loadFacebook,
      BooleanSupplier facebook, Runnable loadAdMob, BooleanSupplier adMob) {
    results.clear();
    loadFacebook.run();
    loadAdMob.run();
    // Lets both loads complete, so both managers report loaded before the first show.
    AppFlow.idle(0);
    show.accept(results::add);
    // The first show takes the first manager's ad and leaves the second one loaded; the next show
    // takes that second ad.
    assertFalse(facebook.getAsBoolean());
    assertTrue(adMob.getAsBoolean());
    show.accept(results::add);
    assertFalse(adMob.getAsBoolean());
    // No callback fires while an ad is showing; once the looper runs, each call gets true, giving
    // [true, true].
    assertTrue(results.isEmpty());
    AppFlow.idle(0);
    assertEquals(Arrays.asList(true, true), results);
  }
}
