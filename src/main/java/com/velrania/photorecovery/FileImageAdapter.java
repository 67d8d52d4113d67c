/*
 * Grid of image thumbnails for a file list supplied by the caller; tapping a thumbnail opens that
 * file by path through Navigator. The list is stored as passed, not copied. If loading a thumbnail
 * fails, the failure is logged and the row stays clickable.
 */
package com.velrania.photorecovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrania.photorecovery.core.LogHelper;
import com.velrania.photorecovery.core.Navigator;
import com.photo.recovery.restore.deleted.photos.R;

import java.io.File;
import java.util.ArrayList;

public class FileImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private ArrayList<File> files;
  private Context context;
  /**
   * Written on click but not read anywhere in this class.
   */
  private int selectedPosition = -1;

  public FileImageAdapter(Context context, ArrayList<File> files) {
    this.context = context;
    this.files = files;
  }

  @Override public int getItemCount() {
    return files.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_file_item, parent, false);

    return new ImageViewHolder(view);
  }

  @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
    ((ImageViewHolder) holder).image.setImageDrawable(null);
    // Clears the image so a recycled row does not show the previous file while the next one loads.
    super.onViewRecycled(holder);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
    final File file = files.get(position);
    final ImageViewHolder holder = (ImageViewHolder) rawHolder;

    try {
      Glide.with(context).load(file.getPath())
          .apply(new RequestOptions().placeholder(R.drawable.images).error(R.drawable.images))
          .into(holder.image);
    } catch (Exception e) {
      LogHelper.logMessage(Log.getStackTraceString(e));
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // position is the one captured when this row was bound.
        selectedPosition = position;
        Navigator.openImage(context, file.getPath());
      }
    });
  }

  class ImageViewHolder extends RecyclerView.ViewHolder {
    ImageView image;

    ImageViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.im_image);
    }
  }
}
