/*
 * Lays out files under external storage, runs the ImageScanner from getInstance and reads its
 * groups. With the executor set to run inline, startScan finishes its background work before it
 * returns, and idling the main looper delivers the results. The stop tests call setStopped between
 * those two steps. The helpers scan and names keep each test down to setting up files and checking
 * the groups.
 */
package com.velrania.photorecovery.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrania.photorecovery.AppFlow;
import com.velrania.photorecovery.ScanListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the scanner collects from external storage and how it groups it. */
@RunWith(RobolectricTestRunner.class)
public class ImageScannerTest {
  private final ImageScanner scanner = ImageScanner.getInstance();
  /**
   * Set only by the shared listener's onScanCompleted; the restart test uses a listener of its own
   * to tell the two scans apart.
   */
  private boolean completed;
  private final ScanListener listener = new ScanListener() {
    @Override public void onScanCompleted() {
      completed = true;
    }

    @Override public void onFileFound(String file) {
    }
  };

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
    // The scan's background work runs inside startScan; its results still wait for the main looper.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void keepsJpgJpegPngInAnyCaseOverTenKilobytesOnly() throws Exception {
    // Exactly 10240 bytes is dropped and 10241 is kept, so the size test is strictly greater; the
    // gif is dropped and the upper-case JPG is kept.
    AppFlow.photo("Pics/floor.jpg", 10240, 1);
    AppFlow.photo("Pics/a.jpg", 10241, 1);
    AppFlow.photo("Pics/b.jpeg", 20000, 1);
    AppFlow.photo("Pics/c.png", 20000, 1);
    AppFlow.photo("Pics/d.gif", 20000, 1);
    AppFlow.photo("Pics/E.JPG", 20000, 1);
    scan();
    assertEquals(1, scanner.getGroups().size());
    assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.jpeg", "c.png", "E.JPG")),
        new HashSet<>(names(0)));
  }

  @Test
  public void walksNomediaAndDotFolders() throws Exception {
    // The .nomedia marker and the dot folder do not stop the walk; the expected list also fixes
    // the order, with third arguments 3, 2, 1.
    AppFlow.photo("WhatsApp/.nomedia", 0, 1);
    AppFlow.photo("WhatsApp/w.jpg", 20000, 3);
    AppFlow.photo("WhatsApp/Sent/s.jpg", 20000, 2);
    AppFlow.photo(".thumbs/t.jpg", 20000, 1);
    scan();
    List<String> found = new ArrayList<>();
    for (int i = 0; i < scanner.getGroups().size(); i++) {
      found.addAll(names(i));
    }
    assertEquals(Arrays.asList("w.jpg", "s.jpg", "t.jpg"), found);
  }

  @Test
  public void groupsByParentFolderNameOldestFirst() throws Exception {
    // DCIM/Camera and Pictures/Camera both end up in one Camera group, since grouping takes the
    // parent folder's name, not its path; within the group, files come in third-argument order 30,
    // 5, 1.
    AppFlow.photo("DCIM/Camera/new.jpg", 20000, 1);
    AppFlow.photo("Pictures/Camera/old.jpg", 20000, 30);
    AppFlow.photo("DCIM/Camera/mid.jpg", 20000, 5);
    AppFlow.photo("Pictures/Screenshots/s.png", 20000, 20);
    scan();
    assertTrue(completed);
    assertEquals(2, scanner.getGroups().size());
    assertEquals("Camera", scanner.getGroups().get(0).getPath());
    assertEquals(Arrays.asList("old.jpg", "mid.jpg", "new.jpg"), names(0));
    assertEquals("Screenshots", scanner.getGroups().get(1).getPath());
  }

  @Test
  public void stoppedScanBuildsNoGroupsAndReportsNothing() throws Exception {
    AppFlow.photo("DCIM/Camera/a.jpg", 20000, 1);
    scanner.startScan(listener);
    // The stop comes after the inline background work but before the main looper delivers, so the
    // drop happens at delivery.
    scanner.setStopped(true);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(scanner.getGroups().isEmpty());
    assertFalse(completed);
  }

  @Test
  public void restartAfterStopDropsTheStoppedScansResults() throws Exception {
    AppFlow.photo("DCIM/Camera/a.jpg", 20000, 1);
    scanner.startScan(listener);
    scanner.setStopped(true);
    final boolean[] restartCompleted = {false};
    scanner.startScan(new ScanListener() {
      @Override public void onScanCompleted() {
        restartCompleted[0] = true;
      }

      @Override public void onFileFound(String file) {
      }
    });
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(completed);
    assertTrue(restartCompleted[0]);
    // a.jpg appears once, so the stopped scan's result is not merged into the restarted one.
    assertEquals(Arrays.asList("a.jpg"), names(0));
  }

  private void scan() {
    scanner.startScan(listener);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private List<String> names(int group) {
    List<String> names = new ArrayList<>();
    for (File file : scanner.getGroups().get(group).getFiles()) {
      names.add(file.getName());
    }
    return names;
  }
}
