/*
 * Lists the groups held by the shared ImageScanner in a two-column grid. The scan must already
 * have filled the singleton. When it holds zero groups, the activity opens the restore result
 * screen with a "not found" message and finishes instead of showing an empty grid.
 */
package com.velrania.photorecovery;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;

import com.velrania.photorecovery.core.ImageScanner;
import com.velrania.photorecovery.core.Navigator;
import com.tellelia.recovery.binding.CategoryBaseBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class ImageCategoryActivity extends BaseActivity<CategoryBaseBinding> {
    private CategoryAdapter categoryAdapter;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        if (ImageScanner.getInstance().getGroups().size() == 0) {
            Navigator.openRestoreResult(ImageCategoryActivity.this, "No Recovery Photos Found");
            // Finishing keeps the empty screen out of the back stack, so Back on the result screen
            // skips it. categoryAdapter stays null on this branch.
            ImageCategoryActivity.this.finish();
        } else {
            categoryAdapter = new CategoryAdapter(ImageCategoryActivity.this);
            // Two spans per row, so the groups fill the grid in pairs from left to right.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(ImageCategoryActivity.this, 2));
            binding.recyclerView.setAdapter(categoryAdapter);
        }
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
        return R.layout.activity_category;
    }

    @Override
    protected void onBeforeInit() {

    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
