/*
 * Drives the app through Robolectric from the splash screen to the main screen, sends the main
 * screen to the background for a chosen time, then brings it back and reads what it starts. Both
 * tests share returnAfter and differ only in the background time, which is placed either side of
 * the ten-second threshold.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.photo.recovery.restore.deleted.photos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Back from the background after more than 10 s, the intro opens again. */
@RunWith(RobolectricTestRunner.class)
// Instrumented, the application's System.currentTimeMillis() follows Robolectric's clock.
@Config(instrumentedPackages = "com.velrania.photorecovery.RecoveryApplication")
public class ReturnFromBackgroundTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  /** Splash, intro, Start, main screen; then the main screen spends the time in the background. */
  private Intent returnAfter(long millis) throws Exception {
    LauncherActivity splash = AppFlow.splash();
    AppFlow.idle(3500);
    ActivityController<AppIntroActivity> intro = Robolectric.buildActivity(
        AppIntroActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    intro.get().findViewById(R.id.cv_start).performClick();
    AppFlow.idle(500);
    ActivityController<MainActivity> main = Robolectric.buildActivity(
        MainActivity.class, shadowOf(intro.get()).getNextStartedActivity()).setup();
    intro.pause().stop().destroy();
    AppFlow.idle(1000);
    // Drains every intent queued so far, so the one read after resume can only come from the
    // return itself.
    while (shadowOf(main.get()).getNextStartedActivity() != null) {
      // the home tab's permission request
    }
    main.pause().stop();
    // The time passed here is the whole background stay: 10_500 is expected to reopen the intro
    // and 9_500 is not.
    AppFlow.idle(millis);
    main.restart().resume();
    // Null when the resumed screen started nothing.
    return shadowOf(main.get()).getNextStartedActivity();
  }

  @Test
  public void moreThanTenSecondsOpensIntroWithBack() throws Exception {
    Intent intent = returnAfter(10_500);
    assertEquals(AppIntroActivity.class.getName(), intent.getComponent().getClassName());
    // The intro is expected with its "back" extra set to true; the default of false makes a
    // missing extra fail.
    assertTrue(intent.getBooleanExtra("back", false));
  }

  @Test
  public void lessThanTenSecondsOpensNothing() throws Exception {
    assertNull(returnAfter(9_500));
  }
}
