/*
 * Binds a LinearLayout row that must contain a child LinearLayout under R.id.banner_ad. inflate
 * builds the tree and bind resolves that one child. When the child is absent, bind fails with a
 * NullPointerException that names the id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_inline_ad
 */
public final class ListItemInlineAdBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found by id inside the root; this binding exposes it but puts nothing into it.
   */
  @NonNull
  public final LinearLayout bannerAd;

  private ListItemInlineAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInlineAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInlineAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attachToRoot false keeps the
    // return value as the row's own root.
    View root = inflater.inflate(R.layout.list_item_inline_ad, parent, false);
    // A caller asking to attach must supply a non-null parent, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInlineAdBinding bind(@NonNull View rootView) {
    // A null result means the inflated tree has no banner_ad view, and no binding is built.
    LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, R.id.banner_ad);
    if (bannerAd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner_ad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // ClassCastException if the top view is not a LinearLayout.
    return new ListItemInlineAdBinding((LinearLayout) rootView, bannerAd);
  }
}
