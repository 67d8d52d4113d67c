/*
 * Writes photos to external storage, walks AppFlow to the category grid, and reads each card's
 * count text and thumbnail row. This checks that photos are grouped by folder name alone and that
 * tapping a card passes its group on. With no photos, the grid screen instead hands off to the
 * not-found result and closes.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;
import com.velrania.photorecovery.core.RecoveryInfo;
import com.velrania.photorecovery.view.FileItemView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One card per folder name with its count and up to four thumbnails. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  @Test
  public void oneCardPerFolderNameAndTapOpensThatGroup() throws Exception {
    // Two folders named Camera under different parents, plus one Screenshots folder: the five
    // Camera photos should make one card, and the sixth photo a card of its own.
    AppFlow.photo("DCIM/Camera/a.jpg", 20000, 5);
    AppFlow.photo("DCIM/Camera/b.jpg", 20000, 6);
    AppFlow.photo("DCIM/Camera/c.jpg", 20000, 7);
    AppFlow.photo("Pictures/Camera/d.jpg", 20000, 8);
    AppFlow.photo("Pictures/Camera/e.png", 20000, 9);
    AppFlow.photo("Pictures/Screenshots/s.png", 20000, 10);
    ImageCategoryActivity categories = AppFlow.categories();
    RecyclerView grid = categories.binding.recyclerView;

    Set<String> cards = new HashSet<>();
    View camera = null;
    for (int i = 0; i < grid.getChildCount(); i++) {
      View card = grid.getChildAt(i);
      ViewGroup thumbs = card.findViewById(R.id.lv_image_content);
      String count = ((TextView) card.findViewById(R.id.tv_photo_count)).getText().toString();
      for (int j = 0; j < thumbs.getChildCount(); j++) {
        assertTrue(thumbs.getChildAt(j) instanceof FileItemView);
      }
      // Each card becomes its count text and thumbnail number, for example "5 pics / 4".
      cards.add(count + " / " + thumbs.getChildCount());
      if (count.equals("5 pics")) {
        camera = card;
      }
    }
    // The Camera card has five photos but only four thumbnails, so the thumbnail row is capped at
    // four.
    assertEquals(new HashSet<>(Arrays.asList("5 pics / 4", "1 pics / 1")), cards);

    // camera stays null, and this throws, if no card reads "5 pics".
    camera.performClick();
    Intent intent = shadowOf(categories).getNextStartedActivity();
    assertEquals(RecoveryResultActivity.class.getName(), intent.getComponent().getClassName());
    RecoveryInfo group = (RecoveryInfo) intent.getSerializableExtra("info");
    // The group passed on is named by the folder name alone and carries all five files from both
    // Camera folders.
    assertEquals("Camera", group.getPath());
    assertEquals(5, group.getFiles().size());
  }

  @Test
  public void noPhotosOpensNotFoundResult() throws Exception {
    ImageCategoryActivity categories = AppFlow.categories();
    Intent intent = shadowOf(categories).getNextStartedActivity();
    assertEquals(RestoreResultActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("No Recovery Photos Found", intent.getStringExtra("info"));
    assertTrue(categories.isFinishing());
  }
}
