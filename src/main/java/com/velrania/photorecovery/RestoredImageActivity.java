/*
 * Lists the image files found directly inside a fixed folder on external storage, shown as a
 * three-column grid. initContent creates the folder if it is missing and filters its listing
 * through collectImages into recoveredFiles. If the list has entries, it goes to FileImageAdapter;
 * if nothing matched, the activity opens a result screen with a message and finishes. All of this
 * runs inside the BaseActivity onCreate sequence, so binding is already set when initContent runs.
 */
package com.velrania.photorecovery;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.photorecovery.core.AppConstants;
import com.velrania.photorecovery.core.AppUtils;
import com.velrania.photorecovery.core.Navigator;
import com.tellelia.recovery.binding.RestoredImageBinding;
import com.photo.recovery.restore.deleted.photos.R;

import java.io.File;
import java.util.ArrayList;

public class RestoredImageActivity extends BaseActivity<RestoredImageBinding> {
  /**
   * Filled only by collectImages, and this same list instance is handed to the adapter.
   */
  private ArrayList<File> recoveredFiles = new ArrayList<>();

  /**
   * Adds each entry whose name AppUtils.isImageFile accepts. A null array, which listFiles returns
   * for a missing or unreadable folder, adds nothing, and so does an empty array.
   */
  private void collectImages(File[] files) {
    if (files == null || files.length == 0) {
      return;
    }

    for (File f : files) {
      if (AppUtils.isImageFile(f.getName())) {
        recoveredFiles.add(f);
      }
    }
  }

  @Override protected void initContent(Bundle savedInstanceState) {
    File f = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
    if (!f.exists()) {
      f.mkdirs();
    }

    collectImages(f.listFiles());
    // Returns right after finish so that no adapter is attached to an activity that is closing.
    if (recoveredFiles.size() == 0) {
      Navigator.openRestoreResult(this, "No Recovery Photos Found");
      finish();
      return;
    }
    FileImageAdapter adapter = new FileImageAdapter(this, recoveredFiles);
    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    binding.recyclerView.setAdapter(adapter);
  }

  @Override protected Toolbar getToolbar() {
    return binding.includedTitle.toolbar;
  }

  @Override protected String getTitleText() {
    return getString(R.string.view_restore_photos);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_file_list;
  }

  @Override protected void onBeforeInit() {
  }

  @Override protected void onAfterInit() {

  }

  public void onAudioRecoverClick(View view) {
    AppUtils.openAppOrStore(this, "com.audio.recovery.restore.deleted.audios");
  }
}
