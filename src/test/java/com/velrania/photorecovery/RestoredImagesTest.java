/*
 * Tests the list of restored images. Only image files in PhotoRecovery/ become grid items, and
 * each item opens the viewer with its path. An empty or missing folder is created and sends the
 * user to the not-found result screen. The banner opens the audio app's store listing. restored()
 * reaches the screen through the home tab with storage granted.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.photo.recovery.restore.deleted.photos.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grid of images in PhotoRecovery/, the viewer tap, the empty case, the banner. */
@RunWith(RobolectricTestRunner.class)
public class RestoredImagesTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  /** Home tab, Restored photos. */
  private RestoredImageActivity restored() throws Exception {
    AppFlow.grantStorage();
    MainActivity main = AppFlow.main();
    main.findViewById(R.id.lv_restored_photos).performClick();
    AppFlow.idle(500);
    return AppFlow.follow(main);
  }

  @Test
  public void gridHasOneItemPerImageAndTapOpensViewer() throws Exception {
    File a = AppFlow.photo("PhotoRecovery/a.jpg", 100, 1);
    File b = AppFlow.photo("PhotoRecovery/b.png", 100, 2);
    // An upper-case extension still counts as an image, while notes.txt is left out, giving three
    // items.
    File c = AppFlow.photo("PhotoRecovery/C.JPG", 100, 3);
    AppFlow.photo("PhotoRecovery/notes.txt", 100, 4);
    RestoredImageActivity restored = restored();
    RecyclerView grid = restored.binding.recyclerView;
    // The grid is laid out in three columns.
    assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    assertEquals(3, grid.getAdapter().getItemCount());

    Set<String> opened = new HashSet<>();
    // Walks the laid-out child views, so it relies on every item having been laid out as a child.
    for (int i = 0; i < grid.getChildCount(); i++) {
      grid.getChildAt(i).performClick();
      Intent intent = shadowOf(restored).getNextStartedActivity();
      assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
      opened.add(intent.getStringExtra("path"));
    }
    // Compared as sets, since grid order is not assumed; each path comes from the "path" extra.
    assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath(), c.getPath())), opened);
    // Opening the viewer leaves the list running beneath it.
    assertFalse(restored.isFinishing());
  }

  @Test
  public void noImagesMakesFolderAndOpensNotFound() throws Exception {
    File folder = new File(Environment.getExternalStorageDirectory(), "PhotoRecovery");
    // The folder must not exist beforehand, so its creation can only come from the screen.
    assertFalse(folder.exists());
    RestoredImageActivity restored = restored();
    assertTrue(folder.isDirectory());
    Intent intent = shadowOf(restored).getNextStartedActivity();
    assertEquals(RestoreResultActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("No Recovery Photos Found", intent.getStringExtra("info"));
    // In the empty case, the list finishes itself after starting the result screen.
    assertTrue(restored.isFinishing());
  }

  @Test
  public void audioBannerOpensItsStorePage() throws Exception {
    Intent store = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.audio.recovery.restore.deleted.audios"))
        .setPackage("com.android.vending");
    AppFlow.playStore();
    AppFlow.photo("PhotoRecovery/a.jpg", 100, 1);
    RestoredImageActivity restored = restored();
    ((View) restored.findViewById(R.id.tv_app_ad).getParent()).performClick();
    assertTrue(store.filterEquals(shadowOf(restored).getNextStartedActivity()));
  }
}
