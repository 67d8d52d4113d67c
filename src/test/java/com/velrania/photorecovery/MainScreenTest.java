/*
 * Checks the main screen's two tabs and its toolbar menu actions: rating, sharing and the privacy
 * policy. setUp builds a fresh MainActivity before each test, so a test has a store to open only
 * if it calls AppFlow.playStore() itself.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.Menu;

import com.photo.recovery.restore.deleted.photos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs and its toolbar menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private MainActivity main;

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
    main = AppFlow.main();
  }

  /** Taps the item in the toolbar's own menu and returns what that started. */
  private Intent tap(int id) {
    Menu menu = main.binding.includedTitle.toolbar.getMenu();
    // performIdentifierAction returns false when the id is not in the menu, so a missing item
    // fails here rather than later on a null intent.
    assertTrue(menu.performIdentifierAction(id, 0));
    // Null when the action started nothing, which is what the rate-without-store test expects.
    return shadowOf(main).getNextStartedActivity();
  }

  @Test
  public void tabsHomeAndMoreWithIcons() {
    TabLayout tabs = main.findViewById(R.id.tab_main);
    assertEquals(2, tabs.getTabCount());
    assertNotNull(tabs.getTabAt(0).getIcon());
    assertNotNull(tabs.getTabAt(1).getIcon());
    FragmentListAdapter pages = (FragmentListAdapter) main.binding.viewPager.getAdapter();
    assertTrue(pages.getItem(0) instanceof HomeFragment);
    assertTrue(pages.getItem(1) instanceof MoreFragment);
  }

  @Test
  public void rateUsWithoutPlayStoreShowsToast() {
    // Without a store app, rating starts nothing and shows the not-found toast instead.
    assertNull(tap(R.id.menu_rate_us));
    assertEquals(main.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rateUsOpensPlayStore() {
    AppFlow.playStore();
    Intent intent = tap(R.id.menu_rate_us);
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=com.photo.recovery.restore.deleted.photos",
        intent.getDataString());
    assertEquals("com.android.vending", intent.getPackage());
  }

  @Test
  public void shareOffersInviteText() {
    Intent chooser = tap(R.id.menu_share_us);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries the
    // invite text.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals(main.getString(R.string.invite_friend_text),
        send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void privacyPolicyOpensWebPage() {
    Intent intent = tap(R.id.menu_privacy_police);
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The pattern accepts http or https and any host, requiring only a path that ends in
    // /privacy_policy.html; the URL itself is the failure message.
    assertTrue(intent.getDataString(), intent.getDataString().matches("https?://.*/privacy_policy\\.html"));
  }
}
