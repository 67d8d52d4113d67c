/*
 * Follows a tap from the home tab through the restored-photos grid into the image viewer. It
 * checks that the viewer shows the decoded photo file rather than a placeholder, and that the
 * banner holding tv_app_ad opens the audio listing in the store app.
 */
package com.velrania.photorecovery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.photo.recovery.restore.deleted.photos.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The viewer shows the tapped photo; its audio banner opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

  @Before
  public void setUp() throws Exception {
    AppFlow.reset();
  }

  /**
   * True only for a bitmap drawable exactly four times as wide as it is tall: the 40x10 photo
   * keeps that ratio when scaled, and a square placeholder never has it.
   */
  private static boolean wide(Drawable drawable) {
    if (!(drawable instanceof BitmapDrawable)) {
      return false;
    }
    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
    return bitmap.getWidth() == 4 * bitmap.getHeight();
  }

  @Test
  public void showsTappedPhotoAndBannerOpensAudioStore() throws Exception {
    File photo = AppFlow.photo("PhotoRecovery/p.png", 0, 1);
    // Replaces the file's contents with a real PNG so the image loader can decode it.
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    AppFlow.grantStorage();
    MainActivity main = AppFlow.main();
    main.findViewById(R.id.lv_restored_photos).performClick();
    AppFlow.idle(500);
    // follow yields the activity that the given one just started, so each step passes control on
    // to the next screen.
    RestoredImageActivity restored = AppFlow.follow(main);
    restored.binding.recyclerView.getChildAt(0).performClick();
    ImageActivity viewer = AppFlow.follow(restored);

    // A 4:1 bitmap (Glide scales it to the view's density), not the 48x48 placeholder.
    AppFlow.waitFor(() -> wide(viewer.binding.photoView.getDrawable()));
    assertTrue(wide(viewer.binding.photoView.getDrawable()));

    // Built in advance so filterEquals can compare action, data and package with whatever the
    // banner starts.
    Intent store = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.audio.recovery.restore.deleted.audios"))
        .setPackage("com.android.vending");
    AppFlow.playStore();
    ((View) viewer.findViewById(R.id.tv_app_ad).getParent()).performClick();
    assertTrue(store.filterEquals(shadowOf(viewer).getNextStartedActivity()));
  }
}
