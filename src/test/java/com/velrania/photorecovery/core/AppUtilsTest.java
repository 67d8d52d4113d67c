/*
 * Checks three AppUtils helpers at their edges: the size label at each power of 1024, the copy's
 * refusals and overwrite flag on real files in a temporary folder, and which document-tree URIs
 * count as an SD card root.
 */
package com.velrania.photorecovery.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Size labels, the copy's refusals and which picked tree counts as the SD card. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
  @Rule public TemporaryFolder temp = new TemporaryFolder();

  @Test
  public void formatFileSizeSwitchesUnitAtEachBoundary() {
    // 1023 is one short of 1024, so it stays in bytes with a grouping comma; each larger unit
    // starts at the next power of 1024.
    assertEquals("1,023 Byte(s)", AppUtils.formatFileSize(1023));
    assertEquals("1 KB", AppUtils.formatFileSize(1024));
    assertEquals("1 MB", AppUtils.formatFileSize(1048576));
    assertEquals("1 GB", AppUtils.formatFileSize(1073741824L));
  }

  @Test
  public void copyFileRefusesDirectoriesAndExistingDestinationUnlessOverride() throws Exception {
    File source = temp.newFile("a.jpg");
    Files.write(source.toPath(), new byte[] {1, 2, 3});
    File dest = temp.newFile("b.jpg");
    Files.write(dest.toPath(), new byte[] {9});
    File folder = temp.newFolder("dir");

    // A directory as source or destination throws IllegalArgumentException; an existing
    // destination without override throws IllegalStateException.
    assertThrows(IllegalArgumentException.class, () -> AppUtils.copyFile(folder, dest, true));
    assertThrows(IllegalArgumentException.class, () -> AppUtils.copyFile(source, folder, true));
    assertThrows(IllegalStateException.class, () -> AppUtils.copyFile(source, dest, false));
    // The refused copy left the destination's single byte untouched.
    assertArrayEquals(new byte[] {9}, Files.readAllBytes(dest.toPath()));

    assertTrue(AppUtils.copyFile(source, dest, true));
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(dest.toPath()));
  }

  @Test
  public void onlyAnSdCardRootTreeIsAnSdCardUri() {
    String tree = "content://com.android.externalstorage.documents/tree/";
    // %3A is the encoded colon: a non-primary volume with nothing after it is a root, while the
    // primary volume, a subfolder, or another provider's authority are not.
    assertTrue(AppUtils.isSdCardUri(Uri.parse(tree + "1234-5678%3A")));
    assertFalse(AppUtils.isSdCardUri(Uri.parse(tree + "primary%3A")));
    assertFalse(AppUtils.isSdCardUri(Uri.parse(tree + "1234-5678%3ADCIM")));
    assertFalse(AppUtils.isSdCardUri(
        Uri.parse("content://com.android.providers.downloads.documents/tree/1234-5678%3A")));
  }
}
