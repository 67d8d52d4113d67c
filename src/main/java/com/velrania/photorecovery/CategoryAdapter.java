/*
 * Shows the image groups produced by ImageScanner as a list of cards. Each non-ad row shows the
 * group's file count and up to four thumbnails, and tapping any part of the row opens the
 * recovery-result screen for that group. Rows whose getRecovered returns true use the ad layout,
 * which onAdHolderCreated leaves empty. The group list is read from the scanner singleton once, in
 * the constructor.
 */
package com.velrania.photorecovery;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.photorecovery.core.ImageScanner;
import com.velrania.photorecovery.core.Navigator;
import com.velrania.photorecovery.core.RecoveryInfo;
import com.velrania.photorecovery.view.FileItemView;
import com.photo.recovery.restore.deleted.photos.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Taken from getGroups at construction and never reassigned afterwards.
   */
  private ArrayList<RecoveryInfo> categories;
  private Context context;
  /**
   * Written on click but not read anywhere in this class.
   */
  private int selectedPosition = -1;

  public CategoryAdapter(Context context) {
    this.context = context;
    this.categories = ImageScanner.getInstance().getGroups();
  }

  /**
   * The position is captured at bind time and used to look up the group when the view is clicked.
   */
  private void setCategoryClickListener(View view, int position) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        selectedPosition = position;
        Navigator.openRecoveryResult(context, categories.get(position));
      }
    });
  }

  private void onAdHolderCreated(AdViewHolder adHolder) {
  }

  @Override public int getItemCount() {
    return categories.size();
  }

  @Override public int getItemViewType(int position) {
    // Type 0 for groups flagged as recovered, which get the ad holder; type 1 otherwise, which get
    // the category holder.
    if (categories.get(position).getRecovered()) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      AdViewHolder holder = new AdViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ad, parent, false));
      onAdHolderCreated(holder);
      return holder;
    } else {
      return new CategoryViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category, parent, false));
    }
  }

  @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Thumbnails are added in onBindViewHolder, so they must be removed here, or a rebind would
    // stack new ones onto the old ones.
    if (holder.getItemViewType() == 1) {
      CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
      categoryViewHolder.imageContainer.removeAllViews();
    }
    super.onViewRecycled(holder);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
    final RecoveryInfo category = categories.get(position);
    int itemViewType = rawHolder.getItemViewType();
    if (itemViewType != 0) {
      CategoryViewHolder holder = (CategoryViewHolder) rawHolder;
      // For example, a group of 12 files shows "12 pics".
      holder.countText.setText(category.getFiles().size() + " pics");
      // The j <= 3 bound stops after indices 0 to 3, so at most four thumbnails appear, or fewer
      // if the group has fewer files.
      for (int j = 0; j < category.getFiles().size() && j <= 3; j++) {
        FileItemView view = new FileItemView(context);
        view.setFile(category.getFiles().get(j));
        holder.imageContainer.addView(view);
      }

      // The image container, the count text and the whole row all open the same group.
      setCategoryClickListener(holder.imageContainer, position);
      setCategoryClickListener(holder.countText, position);
      setCategoryClickListener(holder.itemView, position);
    }
  }

  class CategoryViewHolder extends RecyclerView.ViewHolder {
    TextView countText;
    LinearLayout imageContainer;

    CategoryViewHolder(View view) {
      super(view);
      imageContainer = view.findViewById(R.id.lv_image_content);
      countText = view.findViewById(R.id.tv_photo_count);
    }
  }

  class AdViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    FrameLayout adFrame;

    AdViewHolder(View view) {
      super(view);

      cardView = view.findViewById(R.id.cv_ad_container);
      adFrame = view.findViewById(R.id.fl_ad_container);
    }
  }
}
