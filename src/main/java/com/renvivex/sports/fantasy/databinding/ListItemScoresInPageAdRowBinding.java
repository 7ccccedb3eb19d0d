/*
 * Binds the in-page ad row used in the scores list: a LinearLayout root holding an advertisement
 * container and a header text. Both inflate overloads end in bind, which returns the binding only
 * when both children exist and otherwise throws, naming the first id not found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemScoresInPageAdRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only its LinearLayout type is checked; bind does not inspect what it contains.
   */
  @NonNull
  public final LinearLayout advertisement;

  @NonNull
  public final TextView header;

  private ListItemScoresInPageAdRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advertisement, @NonNull TextView header) {
    this.rootView = rootView;
    this.advertisement = advertisement;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoresInPageAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoresInPageAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the row root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.list_item_scores_in_page_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoresInPageAdRowBinding bind(@NonNull View rootView) {
    int id;
    // If advertisement is missing, the header lookup is skipped and the error names advertisement.
    missingId: {
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new ListItemScoresInPageAdRowBinding((LinearLayout) rootView, advertisement, header);
    }
    // Converts the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
