/*
 * Binds a page with an image, a title and a description, exposing them as typed fields on a
 * LinearLayout root. inflate builds the page and calls bind. bind finds whats_new_page_image,
 * whats_new_page_title and whats_new_page_description in that order, stops at the first absent
 * one, and throws with its resource name. Only when all three are found does the private
 * constructor run.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;

/**
 * Binds R.layout.view_whats_new_page.
 */
public final class ViewWhatsNewPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction: bind passes only views it has already checked.
   */
  @NonNull
  public final ImageView whatsNewPageImage;

  @NonNull
  public final TextView whatsNewPageTitle;

  @NonNull
  public final TextView whatsNewPageDescription;

  private ViewWhatsNewPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView whatsNewPageImage, @NonNull TextView whatsNewPageTitle, @NonNull TextView whatsNewPageDescription) {
    this.rootView = rootView;
    this.whatsNewPageImage = whatsNewPageImage;
    this.whatsNewPageTitle = whatsNewPageTitle;
    this.whatsNewPageDescription = whatsNewPageDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhatsNewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhatsNewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The page joins it only if attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_whats_new_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhatsNewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.whats_new_page_image;
      ImageView whatsNewPageImage = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewPageImage == null) {
        break missingId;
      }
      // Reaching this check means the image was found. If the title is missing, the message names
      // whats_new_page_title and the description is never looked up.
      id = R.id.whats_new_page_title;
      TextView whatsNewPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewPageTitle == null) {
        break missingId;
      }
      id = R.id.whats_new_page_description;
      TextView whatsNewPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewPageDescription == null) {
        break missingId;
      }
      return new ViewWhatsNewPageBinding((LinearLayout) rootView, whatsNewPageImage, whatsNewPageTitle, whatsNewPageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
