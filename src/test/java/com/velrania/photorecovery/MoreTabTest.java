/*
 * Clicks every card on the More page in turn and checks that each one opens the store listing of
 * its own app. Cards and package ids are paired by array index.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.photo.recovery.restore.deleted.photos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each of the More tab's seven cards opens its own store page. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  @Test
  public void eachCardOpensItsStorePage() throws Exception {
    MainActivity main = AppFlow.main();
    AppFlow.playStore();
    // Selects the second tab and then searches inside pager item 1, so cv_video_recovery here is
    // the More page's card and not the home card.
    main.binding.tabLayout.getTabAt(1).select();
    View more = ((FragmentListAdapter) main.binding.viewPager.getAdapter()).getItem(1).getView();
    int[] cards = {R.id.cv_video_recovery, R.id.cv_audio_recovery, R.id.cv_pdf_recovery,
        R.id.cv_document_recovery, R.id.cv_wifi_scanner, R.id.cv_speed_test, R.id.cv_router_pwd};
    String[] apps = {"com.video.recovery.restore.deleted.videos",
        "com.audio.recovery.restore.deleted.audios", "com.pdf.recovery.restore.deleted.pdf",
        "com.word.document.recovery.restore.deleted.word.document",
        "com.wifiscanner.networkscanner.whousemywifi", "com.internetspeedtest.wifimeter.netmeter",
        "com.wifi.router.password.routerpassword"};
    // cards[i] pairs with apps[i], so both arrays must keep the same length and order, seven
    // entries each.
    for (int i = 0; i < cards.length; i++) {
      more.findViewById(cards[i]).performClick();
      Intent intent = shadowOf(main).getNextStartedActivity();
      // The package id doubles as the failure message, naming the card whose listing was wrong.
      assertEquals(apps[i], "market://details?id=" + apps[i], intent.getDataString());
      assertEquals("com.android.vending", intent.getPackage());
    }
  }
}
