/*
 * Binds a promo row laid out as a LinearLayout root containing a FrameLayout card and an
 * ImageView. Both inflate overloads converge on bind, which resolves card_view and promo_image in
 * that order. It returns a binding only when both are present, so the public fields are never null
 * once constructed.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemSectionHqPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView promoImage;

  private ListItemSectionHqPromoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ImageView promoImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.promoImage = promoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionHqPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionHqPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root that bind expects; a true
    // attachToParent is applied by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_section_hq_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionHqPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out keeps id at the lookup that failed: with card_view present but promo_image
    // absent, the exception names promo_image.
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ListItemSectionHqPromoBinding((LinearLayout) rootView, cardView, promoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
