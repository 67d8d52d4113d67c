/*
 * Tests the result screen reached when Restored photos finds no PhotoRecovery folder. It covers
 * the message, the image-then-text-then-card reveal, and the rating dialog governed by the
 * "user_times" preference. It also checks the native-ad frame that appears once the dialog is gone
 * or skipped, and the restored-photos card's interstitial. result() reaches the screen through the
 * real navigation, and the user_times test restarts it with that same intent for each value.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.photo.recovery.restore.deleted.photos.R;
import com.velrania.photorecovery.core.FacebookInterstitialAdManager;
import com.velrania.photorecovery.core.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Message, animation chain, rate dialog by user_times, native ad reveal, the card. */
@RunWith(RobolectricTestRunner.class)
public class RestoreResultTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  /** Home tab, Restored photos with no PhotoRecovery folder: the list opens this screen. */
  private RestoreResultActivity result() throws Exception {
    AppFlow.grantStorage();
    MainActivity main = AppFlow.main();
    main.findViewById(R.id.lv_restored_photos).performClick();
    AppFlow.idle(500);
    // Two hops: main starts the restored list, and that list, finding nothing, starts this screen.
    return AppFlow.follow(AppFlow.follow(main));
  }

  /** Runs the main looper a task (one frame) at a time until the view is shown. */
  private void stepUntilShown(View view) {
    // Runs one task per step so each intermediate state can be checked; the 1000-step limit stops
    // a view that never appears from looping forever, and the assert then fails.
    for (int i = 0; i < 1000 && view.getVisibility() != View.VISIBLE; i++) {
      shadowOf(Looper.getMainLooper()).runOneTask();
    }
    assertEquals(View.VISIBLE, view.getVisibility());
  }

  private int userTimes() {
    // The -1 default tells an unset count apart from a stored one.
    return PreferenceHelper.getInstance().getInt("user_times", -1);
  }

  private Dialog rateDialog() {
    // Twenty idles of 100 ms, 2 s in all, taken in small steps so that chained delayed tasks each
    // get to run.
    for (int i = 0; i < 20; i++) {
      AppFlow.idle(100);
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  @Test
  public void chainThenRateDialogNoCountsUpAndRevealsAd() throws Exception {
    RestoreResultActivity result = result();
    assertEquals("No Recovery Photos Found", result.binding.textView.getText().toString());
    stepUntilShown(result.binding.imageView);
    // After the image appears, the text and card are still hidden, so the reveal is sequential.
    assertEquals(View.INVISIBLE, result.binding.textView.getVisibility());
    assertEquals(View.INVISIBLE, result.binding.cardView.getVisibility());
    stepUntilShown(result.binding.textView);
    assertEquals(View.INVISIBLE, result.binding.cardView.getVisibility());
    stepUntilShown(result.binding.cardView);

    Dialog dialog = rateDialog();
    // The ad frame stays gone while the dialog is up.
    assertEquals(View.GONE, result.binding.frameLayout.getVisibility());
    dialog.findViewById(R.id.tv_no).performClick();
    AppFlow.idle(0);
    assertFalse(dialog.isShowing());
    // Declining raises the count from unset to 1.
    assertEquals(1, userTimes());
    assertEquals(View.VISIBLE, result.binding.frameLayout.getVisibility());
  }

  @Test
  public void sureOpensPlayStoreAndStoresHundred() throws Exception {
    Intent store = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.photo.recovery.restore.deleted.photos"))
        .setPackage("com.android.vending");
    AppFlow.playStore();
    RestoreResultActivity result = result();
    rateDialog().findViewById(R.id.tv_sure).performClick();
    AppFlow.idle(0);
    assertTrue(store.filterEquals(shadowOf(result).getNextStartedActivity()));
    // Accepting stores 100 in place of the count.
    assertEquals(100, userTimes());
  }

  @Test
  public void sureWithoutPlayStoreShowsToast() throws Exception {
    RestoreResultActivity result = result();
    rateDialog().findViewById(R.id.tv_sure).performClick();
    AppFlow.idle(0);
    // With no store available, only the toast appears and nothing starts.
    assertEquals(result.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(result).getNextStartedActivity());
  }

  @Test
  public void noDialogAtTwoHundredOrPastHundredTwoAndAdShownAtChainEnd() throws Exception {
    // Set before the first visit, so that visit does not leave a rate dialog open.
    PreferenceHelper.getInstance().setInt("user_times", 2);
    Intent intent = result().getIntent();
    // For 2, 100 and 103, no dialog shows and the count stays unchanged.
    for (int times : new int[] {2, 100, 103}) {
      PreferenceHelper.getInstance().setInt("user_times", times);
      // A new instance from the same intent, so each user_times value is read when the screen is
      // created.
      RestoreResultActivity result = AppFlow.start(intent);
      stepUntilShown(result.binding.cardView);
      assertEquals(View.GONE, result.binding.frameLayout.getVisibility());
      AppFlow.idle(1000);
      assertNull(ShadowDialog.getLatestDialog());
      assertEquals(View.VISIBLE, result.binding.frameLayout.getVisibility());
      assertEquals(times, userTimes());
    }
  }

  @Test
  public void restoredCardShowsThirdInterstitialThenOpensList() throws Exception {
    RestoreResultActivity result = result();
    // Loads the interstitial so the card has an ad to show; idle(0) lets the load complete.
    FacebookInterstitialAdManager.getInstance().load();
    AppFlow.idle(0);
    result.findViewById(R.id.cv_restored_photo).performClick();
    // Nothing starts at the click itself; the list opens only after the ad is shown and queued
    // work runs.
    assertNull(shadowOf(result).getNextStartedActivity());
    AppFlow.idle(0);
    assertFalse(FacebookInterstitialAdManager.getInstance().isLoaded());
    assertEquals(RestoredImageActivity.class.getName(),
        shadowOf(result).getNextStartedActivity().getComponent().getClassName());
  }
}
