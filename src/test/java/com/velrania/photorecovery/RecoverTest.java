/*
 * Covers the recovery screen opened from the first image group. It checks row type, size and
 * thumbnail, the running totals as rows are checked, and copying into PhotoRecovery/, including
 * name clashes. It also covers the empty-selection warning and the SD-card folder grant. setUp
 * creates two camera photos, rewrites the second with 30000 patterned bytes so its copy can be
 * compared byte for byte, and keeps the opened screen in the screen field.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;
import com.velrania.photorecovery.core.PreferenceHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pick photos of a group and copy them into PhotoRecovery/. */
@RunWith(RobolectricTestRunner.class)
public class RecoverTest {
  /**
   * A document-tree URI for the root of volume 1234-5678; %3A is an encoded colon, so the path is
   * "1234-5678:".
   */
  private static final String SD_TREE =
      "content://com.android.externalstorage.documents/tree/1234-5678%3A";

  /** A phone with a second external volume, as an SD card gives. */
  @Implements(className = ShadowContextImpl.CLASS_NAME)
  public static class WithSdCard extends ShadowContextImpl {
    @Implementation
    @Override
    protected File[] getExternalFilesDirs(String type) {
      return new File[] {getExternalFilesDir(type), ShadowEnvironment.addExternalDir("1234-5678")};
    }
  }

  /**
   * The second photo, whose bytes are checked against its copy.
   */
  private File newer;
  private RecoveryResultActivity screen;

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
    AppFlow.photo("DCIM/Camera/a.jpg", 20000, 10);
    byte[] bytes = new byte[30000];
    for (int i = 0; i < bytes.length; i++) {
      // The byte cast gives a repeating 0..255 pattern (300 becomes 44), so a truncated or shifted
      // copy would not match.
      bytes[i] = (byte) i;
    }
    newer = AppFlow.photo("DCIM/Camera/b.png", 30000, 5);
    Files.write(newer.toPath(), bytes); // newer still: written now
    ImageCategoryActivity categories = AppFlow.categories();
    // Child 0 of the category list is the group holding both camera photos.
    categories.binding.recyclerView.getChildAt(0).performClick();
    screen = AppFlow.follow(categories);
  }

  @Test
  public void checkedFilesAreCopiedThenSelectionCleared() throws Exception {
    TextView type = row(0).findViewById(R.id.tv_type);
    TextView size = row(0).findViewById(R.id.size);
    assertEquals("jpg", type.getText().toString());
    // 20000 bytes / 1024 = 19.53 KB, shown with two decimals.
    assertEquals("19.53 KB", size.getText().toString());
    assertNotNull(((ImageView) row(0).findViewById(R.id.image)).getDrawable());
    assertEquals("png", ((TextView) row(1).findViewById(R.id.tv_type)).getText().toString());
    assertEquals("(0 File(s), 0 Byte(s) size)", screen.binding.textView.getText().toString());

    // Clicking a row toggles its checkbox and updates the totals line.
    row(0).performClick();
    assertEquals("(1 File(s), 19.53 KB size)", screen.binding.textView.getText().toString());
    row(1).performClick();
    // 20000 + 30000 = 50000 bytes, and 50000 / 1024 = 48.83 KB.
    assertEquals("(2 File(s), 48.83 KB size)", screen.binding.textView.getText().toString());

    screen.findViewById(R.id.cv_option).performClick();
    assertRecovered("2");
    File folder = new File(Environment.getExternalStorageDirectory(), "PhotoRecovery");
    // A byte-for-byte match shows b.png was copied with its contents intact.
    assertArrayEquals(Files.readAllBytes(newer.toPath()),
        Files.readAllBytes(new File(folder, "b.png").toPath()));
    assertEquals(20000, new File(folder, "a.jpg").length());
    assertEquals("(0 File(s), 0 Byte(s) size)", screen.binding.textView.getText().toString());
    assertFalse(((CheckBox) row(0).findViewById(R.id.checked)).isChecked());
  }

  @Test
  public void samePhotoNameFromTwoFoldersKeepsBothCopies() throws Exception {
    // A 25000-byte a.jpg in another folder, with the same name as the camera photo.
    AppFlow.photo("Pictures/Camera/a.jpg", 25000, 20);
    // The categories are rebuilt, so the new photo belongs to the group that is opened.
    ImageCategoryActivity categories = AppFlow.categories();
    categories.binding.recyclerView.getChildAt(0).performClick();
    screen = AppFlow.follow(categories);
    row(0).performClick();
    row(1).performClick();
    screen.findViewById(R.id.cv_option).performClick();
    assertRecovered("2");
    File folder = new File(Environment.getExternalStorageDirectory(), "PhotoRecovery");
    // The 25000-byte file keeps the plain name and the 20000-byte one gets a "1_" prefix, so a
    // clash is renamed rather than overwritten.
    assertEquals(25000, new File(folder, "a.jpg").length());
    assertEquals(20000, new File(folder, "1_a.jpg").length());
  }

  @Test
  public void recoverWithNothingCheckedOnlyWarns() throws Exception {
    screen.findViewById(R.id.cv_option).performClick();
    // The warning text is asserted exactly as the app shows it.
    assertEquals("Cannot delete, all items are unchecked", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  @Config(shadows = WithSdCard.class)
  public void sdCardRootPickedIsStoredThenRecovers() throws Exception {
    ShadowActivity.IntentForResult picker = pickTree();
    // Returns the SD tree to the screen as a successful picker result carrying read and write
    // grants.
    shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, tree(SD_TREE));
    // The chosen tree is stored under "sdCardUri", and a flag is set in the default preferences.
    assertEquals(SD_TREE, PreferenceHelper.getInstance().getString("sdCardUri", ""));
    assertTrue(PreferenceManager.getDefaultSharedPreferences(AppFlow.app())
        .getBoolean("default_storagePermission", false));
    assertRecovered("1");
  }

  @Test
  @Config(shadows = WithSdCard.class)
  public void primaryStoragePickedIsRefused() throws Exception {
    ShadowActivity.IntentForResult picker = pickTree();
    // A "primary" tree is the internal volume, not the second one, so the screen refuses it.
    shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
        tree("content://com.android.externalstorage.documents/tree/primary%3A"));
    AppFlow.idle(500);
    assertEquals("Please Select Right SD Card.", ShadowToast.getTextOfLatestToast());
    // Nothing was stored, so the empty default comes back.
    assertEquals("", PreferenceHelper.getInstance().getString("sdCardUri", ""));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  private View row(int position) {
    return screen.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Checks the first photo, taps Recover, grants in the SD-card dialog: the picker it opens. */
  private ShadowActivity.IntentForResult pickTree() {
    // With WithSdCard active, checking a photo and tapping Recover brings up a dialog asking for
    // SD access instead of copying at once.
    row(0).performClick();
    screen.findViewById(R.id.cv_option).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(screen.getString(R.string.grant_permission),
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppFlow.idle(0);
    ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
    // Request code 100 is how the activity recognises the picker's result.
    assertEquals(100, picker.requestCode);
    // Takes any plain start out of the queue, so later checks see only what starts after the
    // grant.
    shadowOf(screen).getNextStartedActivity();
    return picker;
  }

  private static Intent tree(String uri) {
    return new Intent().setData(Uri.parse(uri))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
  }

  private void assertRecovered(String count) throws Exception {
    // The copy can finish later than the click, so this waits until a start is queued; peek leaves
    // it in place for the read below.
    AppFlow.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent result = shadowOf(screen).getNextStartedActivity();
    assertEquals(RestoreResultActivity.class.getName(), result.getComponent().getClassName());
    // The info text is the count, a newline, "File Restored to", a newline, then
    // "/PhotoRecovery/".
    assertEquals(count + "\nFile Restored to\n/PhotoRecovery/", result.getStringExtra("info"));
  }
}
