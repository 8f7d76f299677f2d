/*
 * Binds the fragment_picture_selector layout, whose root is a CardView holding a ConvenientBanner,
 * two TextViews and an ImageView. The inflate overloads build an unattached root and pass it to
 * bind. bind finds the four children by id in a fixed order and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.brisario.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.uiframework.R;

public final class FragmentPictureSelectorBinding implements ViewBinding {
  /**
   * getRoot returns this CardView; bind casts the root to it, so the layout must have a CardView
   * at the top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final TextView tvActivityProductIndex;

  @NonNull
  public final TextView tvAddLabel;

  /**
   * Declared ImageView, so the lookup of tv_product_video_img succeeds only when that view is an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvProductVideoImg;

  private FragmentPictureSelectorBinding(@NonNull CardView rootView,
      @NonNull ConvenientBanner banner, @NonNull TextView tvActivityProductIndex,
      @NonNull TextView tvAddLabel, @NonNull ImageView tvProductVideoImg) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvActivityProductIndex = tvActivityProductIndex;
    this.tvAddLabel = tvAddLabel;
    this.tvProductVideoImg = tvProductVideoImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root itself, which bind needs;
    // attaching, if asked for, happens through addView.
    View root = inflater.inflate(R.layout.fragment_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // banner is checked first, so a layout missing it and any later view reports the banner id.
      id = R.id.banner;
      ConvenientBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_index;
      TextView tvActivityProductIndex = rootView.findViewById(id);
      if (tvActivityProductIndex == null) {
        break missingId;
      }

      id = R.id.tv_add_label;
      TextView tvAddLabel = rootView.findViewById(id);
      if (tvAddLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_video_img;
      ImageView tvProductVideoImg = rootView.findViewById(id);
      if (tvProductVideoImg == null) {
        break missingId;
      }

      // All four views were found; only the root cast can still fail here.
      return new FragmentPictureSelectorBinding((CardView) rootView, banner, tvActivityProductIndex,
          tvAddLabel, tvProductVideoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
