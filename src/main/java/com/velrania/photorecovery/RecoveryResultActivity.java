/*
 * Shows the files of the RecoveryInfo passed as the serializable "info" extra in a two-column
 * selectable grid and restores the ones the user selects. The adapter reports selection changes
 * through SelectionListener, and each change refreshes the count-and-size summary. An empty file
 * list sends the user to the restore result screen and finishes this one. On Lollipop and later,
 * if no SD card URI is stored and an external card exists, a dialog comes first. A later result
 * with request code 100 then stores the chosen tree URI and continues the restore when it is an SD
 * card.
 */
package com.velrania.photorecovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.photorecovery.core.AppUtils;
import com.velrania.photorecovery.core.Navigator;
import com.velrania.photorecovery.core.PreferenceHelper;
import com.velrania.photorecovery.core.RecoveryInfo;
import com.velrania.photorecovery.core.ToastUtils;
import com.tellelia.recovery.binding.RecoveryResultBaseBinding;
import com.photo.recovery.restore.deleted.photos.R;

import java.io.File;

public class RecoveryResultActivity extends BaseActivity<RecoveryResultBaseBinding> implements SelectionListener {
    private RecoveryTypeAdapter resultAdapter;
    private RecoveryInfo recoveryInfo;

    /**
     * Checks every file without stopping early and returns true only when none of them is in the
     * adapter's selection. Example: files A and B with only B selected gives false.
     */
    private boolean isNothingChecked() {
        boolean isAllUnChecked = true;
        for (File file : recoveryInfo.getFiles()) {
            if (resultAdapter.getSelectedFiles().contains(file)) {
                isAllUnChecked = false;
            }
        }
        return isAllUnChecked;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        if (recoveryInfo.getFiles().size() == 0) {
            Navigator.openRestoreResult(RecoveryResultActivity.this, "No Recovery Photos Found");
            RecoveryResultActivity.this.finish();
        } else {
            // The adapter receives this activity twice, once as context and once as the listener
            // it calls on selection changes.
            resultAdapter = new RecoveryTypeAdapter(this, recoveryInfo, this);

            binding.recyclerView.setLayoutManager(new GridLayoutManager(RecoveryResultActivity.this, 2));
            binding.recyclerView.setAdapter(resultAdapter);

            updateSummary();
        }
    }

    @Override
    public void onSelectionChanged() {
        updateSummary();
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.includedTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.deleted_photos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery_result;
    }

    @Override
    protected void onBeforeInit() {
        recoveryInfo = (RecoveryInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void onAfterInit() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results do nothing beyond the base call.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            boolean shouldRecover = false;
            if (data != null) {
                Uri treeUri = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Keeps only the read and write grant bits from the returned intent, the flags
                    // takePersistableUriPermission accepts.
                    int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }

                // A valid SD card URI stores both the URI string and the permission flag. Any
                // other URI clears both. Missing data clears only the URI.
                if (AppUtils.isSdCardUri(treeUri)) {
                    PreferenceHelper.getInstance().setString("sdCardUri", treeUri.toString());
                    PreferenceHelper.getInstance().putBoolean("storagePermission", true);
                    shouldRecover = true;
                } else {
                    ToastUtils.showToast(this, "Please Select Right SD Card.");
                    PreferenceHelper.getInstance().setString("sdCardUri", "");
                    PreferenceHelper.getInstance().putBoolean("storagePermission", false);
                }

            } else {
                ToastUtils.showToast(this, "Please Select Right SD Card.");
                PreferenceHelper.getInstance().setString("sdCardUri", "");
            }
            // The restore only continues after a valid SD card has been picked.
            if (shouldRecover) {
                recoverFiles();
            }
        }
    }

    public void onRecoveryClick(View view) {
        if (isNothingChecked()) {
            ToastUtils.showToast("Cannot delete, all items are unchecked");
        } else {
            // All three conditions must hold to ask for SD card access first: Lollipop or later,
            // no stored URI and an external card present. Otherwise the restore starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && PreferenceHelper.getInstance().getString("sdCardUri", "").equals("") && AppUtils.hasExternalSdCard()) {
                AppUtils.showSdCardDialog(RecoveryResultActivity.this);
            } else {
                recoverFiles();
            }
        }
    }

    /**
     * Refreshes the summary. Only selected files that still exist count.
     * Example: 1000 + 2500 bytes gives "(2 File(s), " followed by formatFileSize(3500).
     */
    public void updateSummary() {
        if (recoveryInfo.getFiles().size() != 0) {
            int size = 0;
            long length = 0;

            for (File f : recoveryInfo.getFiles()) {
                // A selected file that no longer exists on disk adds to neither the count nor the
                // size.
                if (resultAdapter.getSelectedFiles().contains(f) && f.exists()) {
                    size += 1;
                    // A long total avoids int overflow when the selection passes 2 GB.
                    length += f.length();
                }
            }

            binding.textView.setText("(" + size + " File(s), " + AppUtils.formatFileSize(length) + " size)");
        }
    }

    public void recoverFiles() {
        // Passes the adapter's live selection set without copying it.
        AppUtils.restoreFiles(RecoveryResultActivity.this, resultAdapter.getSelectedFiles());
    }

    /**
     * After the selected files are gone, the summary drops to 0 files and formatFileSize(0).
     */
    public void refreshAfterDelete() {
        resultAdapter.clearSelection();
        updateSummary();
    }
}
