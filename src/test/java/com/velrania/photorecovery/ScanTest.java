/*
 * Opens the scan screen from the home tab with AsyncTask work captured in a list, so each test
 * decides when and on which thread the scan runs. One test runs the scan on a plain worker thread
 * and checks that results appear only after the main looper idles. The other presses Back before
 * the task runs and checks that nothing is kept.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.photo.recovery.restore.deleted.photos.R;
import com.velrania.photorecovery.core.ImageScanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The scan screen counts found photos, then offers them; Back stops it. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  @Test
  public void scanCountsOnMainThreadThenOffersPhotosAndAd() throws Exception {
    AppFlow.photo("DCIM/Camera/a.jpg", 20000, 5);
    AppFlow.photo("Pictures/b.png", 20000, 5);
    AppFlow.photo("Download/c.jpg", 20000, 5);
    // At 100 bytes this file is below the scanner's size floor, so only three of the four photos
    // count.
    AppFlow.photo("Download/small.jpg", 100, 5);
    List<Runnable> held = new ArrayList<>();
    ScanningActivity scan = openScan(held);

    // A plain thread, not the main one, runs the scan, so the test can tell the work apart from
    // the delivery of its results.
    Thread worker = new Thread(held.get(0));
    worker.start();
    worker.join();
    // Found files reach the count text through the main thread only.
    assertEquals("0", scan.binding.restoredCountText.getText().toString());
    AppFlow.idle(100);
    assertEquals("3", scan.binding.restoredCountText.getText().toString());
    assertEquals(scan.getString(R.string.scanning_completed), scan.binding.scanTitleText.getText());
    assertEquals(View.VISIBLE, scan.findViewById(R.id.cv_show_photos).getVisibility());
    assertEquals(View.GONE, scan.binding.progressBar.getVisibility());
    assertEquals(View.VISIBLE, scan.binding.linearLayout.getVisibility());

    scan.findViewById(R.id.cv_show_photos).performClick();
    AppFlow.idle(500);
    assertEquals(ImageCategoryActivity.class.getName(),
        shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backDuringScanStopsIt() throws Exception {
    AppFlow.photo("DCIM/Camera/a.jpg", 20000, 5);
    List<Runnable> held = new ArrayList<>();
    ScanningActivity scan = openScan(held);

    scan.onBackPressed();
    // The held scan runs only after Back, so the empty groups show that the stop was honoured even
    // by a scan that had not yet started.
    held.get(0).run();
    AppFlow.idle(100);
    assertTrue(scan.isFinishing());
    assertTrue(ImageScanner.getInstance().getGroups().isEmpty());
    assertEquals(View.GONE, scan.binding.cardView.getVisibility());
  }

  /** The scan screen opened from the home tab, its scan task held in the given list. */
  private static ScanningActivity openScan(List<Runnable> held) throws Exception {
    // Every AsyncTask started from here on is only added to the list, not run.
    ShadowPausedAsyncTask.overrideExecutor(held::add);
    AppFlow.grantStorage();
    MainActivity main = AppFlow.main();
    main.findViewById(R.id.lv_scan_photos).performClick();
    AppFlow.idle(500);
    ScanningActivity scan = AppFlow.follow(main);
    // Exactly one task is expected: the scan started by the new screen.
    assertEquals(1, held.size());
    return scan;
  }
}
