/*
 * Shows one photo file as a thumbnail. The constructor inflates view_image into this frame and
 * keeps its binding, and setFile hands the file path to Glide to load into that binding's image.
 */
package com.velrania.photorecovery.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrania.photorecovery.core.LogHelper;
import com.tellelia.recovery.binding.ViewImageBinding;
import com.photo.recovery.restore.deleted.photos.R;

import java.io.File;

/**
 * One thumbnail of a photo group in a category row: view_image with the file loaded by Glide.
 */
public class FileItemView extends FrameLayout {
    private ViewImageBinding binding;

    public FileItemView(Context context) {
        super(context);
        // Passing true for attachToParent adds the inflated image as this frame's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_image, this, true);
    }

    public void setFile(File file) {
        try {
            // The same drawable shows while loading and if the load fails. A null file throws on
            // getPath and lands in the catch, which only logs the stack trace.
            Glide.with(getContext()).load(file.getPath()).apply(new RequestOptions().placeholder(R.drawable.images).error(R.drawable.images)).into(binding.imageView);
        } catch (Exception e) {
            LogHelper.logMessage(Log.getStackTraceString(e));
        }
    }
}
