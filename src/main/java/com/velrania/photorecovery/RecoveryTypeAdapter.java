/*
 * Grid of one group's files, each shown with a thumbnail, extension, size and checkbox, tracking
 * which files the user selects. The selection lives in selectedFiles, not in the views.
 * onBindViewHolder restores each checkbox from that list, the checkbox listener adds or removes
 * the bound file and notifies the SelectionListener, and tapping anywhere on the row clicks the
 * checkbox. onViewRecycled removes the listener before unchecking, so recycling never changes the
 * selection.
 */
package com.velrania.photorecovery;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrania.photorecovery.core.AppUtils;
import com.velrania.photorecovery.core.LogHelper;
import com.velrania.photorecovery.core.RecoveryInfo;
import com.photo.recovery.restore.deleted.photos.R;

import java.io.File;
import java.util.ArrayList;

public class RecoveryTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private RecoveryInfo category;
  /**
   * Kept in insertion order; contains and remove match entries using File.equals.
   */
  private ArrayList<File> selectedFiles;
  private Context context;
  private int itemSize;
  /**
   * When null, toggling a checkbox leaves selectedFiles unchanged.
   */
  private SelectionListener listener;

  public RecoveryTypeAdapter(Context context, RecoveryInfo category, SelectionListener listener) {
    this.context = context;
    this.listener = listener;
    this.category = category;
    this.selectedFiles = new ArrayList<>();
    // Side length of the square thumbnail: half of the screen width after subtracting 20 dp. For
    // example, a width of 1080 px at 3x density gives (1080 - 60) / 2 = 510.
    itemSize =
        ((AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 20.0f)) / 2);
  }

  @Override public int getItemCount() {
    return this.category.getFiles().size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new TypeViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_recovery_type, parent, false));
  }

  @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
    if (holder instanceof TypeViewHolder) {
      TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
      typeViewHolder.typeText.setText("");
      typeViewHolder.sizeText.setText("");
      typeViewHolder.thumbnail.setImageDrawable(null);
      // The listener is removed first; otherwise setChecked(false) would fire it and drop the file
      // from the selection.
      typeViewHolder.checkBox.setOnCheckedChangeListener(null);
      typeViewHolder.checkBox.setChecked(false);
    }
    super.onViewRecycled(holder);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    final File file = this.category.getFiles().get(position);
    final TypeViewHolder viewHolder = (TypeViewHolder) holder;
    viewHolder.sizeText.setText(AppUtils.formatFileSize(file.length()));
    // Shows the text after the last dot, so "photo.jpg" gives "jpg". A name with no dot gives
    // lastIndexOf -1, so substring starts at 0 and the full name is shown.
    viewHolder.typeText.setText(file.getName().substring(file.getName().lastIndexOf(".") + 1));

    // Holders are reused, so the checked state has to be restored from selectedFiles on every
    // bind.
    if (selectedFiles.contains(file)) {
      viewHolder.checkBox.setChecked(true);
    } else {
      viewHolder.checkBox.setChecked(false);
    }

    // If loading the thumbnail fails, the failure is logged and the row still binds normally.
    try {
      Glide.with(context)
          .load(file.getPath())
          .apply(new RequestOptions().placeholder(R.drawable.images).error(R.drawable.images))
          .into(viewHolder.thumbnail);
    } catch (Exception e) {
      LogHelper.logMessage(Log.getStackTraceString(e));
    }

    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With a null listener, no selection is tracked at all.
        if (listener != null) {
          if (isChecked) {
            selectedFiles.add(file);
          } else {
            selectedFiles.remove(file);
          }
          listener.onSelectionChanged();
        }
      }
    });

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // performClick toggles the checkbox, which runs the listener set above.
        viewHolder.checkBox.performClick();
      }
    });
  }

  /**
   * Returns the live list rather than a copy.
   */
  public ArrayList<File> getSelectedFiles() {
    return selectedFiles;
  }

  public void clearSelection() {
    selectedFiles.clear();
    // notifyDataSetChanged makes every visible row rebind, now with an unchecked box.
    notifyDataSetChanged();
  }

  class TypeViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    TextView typeText;
    TextView sizeText;
    AppCompatCheckBox checkBox;

    TypeViewHolder(View view) {
      super(view);
      sizeText = view.findViewById(R.id.size);
      typeText = view.findViewById(R.id.tv_type);
      thumbnail = view.findViewById(R.id.image);

      // The thumbnail is sized to a square once per holder, not on each bind.
      ViewGroup.LayoutParams imgParams = thumbnail.getLayoutParams();
      imgParams.width = itemSize;
      imgParams.height = itemSize;
      thumbnail.setLayoutParams(imgParams);

      checkBox = view.findViewById(R.id.checked);
    }
  }
}
