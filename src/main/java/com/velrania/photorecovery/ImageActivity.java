/*
 * Shows one image whose file path arrives as the "path" extra. onBeforeInit stores the path, and
 * initContent then hands it to Glide, which loads it into the photo view asynchronously. An
 * exception thrown while the request is being built is only logged, so the screen stays open with
 * an empty view. A click handler passes a fixed package name to AppUtils.openAppOrStore.
 */
package com.velrania.photorecovery;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrania.photorecovery.core.AppUtils;
import com.velrania.photorecovery.core.LogHelper;
import com.tellelia.recovery.binding.ImageBaseBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class ImageActivity extends BaseActivity<ImageBaseBinding> {
    /**
     * Set in onBeforeInit, which runs before initContent, so loadImage always reads the value from
     * the intent.
     */
    private String imagePath;

    private void showImage() {
        loadImage();
    }

    private void loadImage() {
        try {
            // The same drawable serves as placeholder and error image, so a failed load looks the
            // same as one that is still in progress.
            Glide.with(this).load(imagePath).apply(new RequestOptions().placeholder(R.drawable.images).error(R.drawable.images)).into(binding.photoView);
        } catch (Exception e) {
            LogHelper.logMessage(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        showImage();
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.includedTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.view_restore_photos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void onBeforeInit() {
        imagePath = getIntent().getStringExtra("path");
    }

    @Override
    protected void onAfterInit() {

    }

    public void onAudioRecoverClick(View view) {
        AppUtils.openAppOrStore(ImageActivity.this, "com.audio.recovery.restore.deleted.audios");
    }
}
