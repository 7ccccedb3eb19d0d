/*
 * Binds the fullscreen success layout to typed fields: a check image and the ConstraintLayout that
 * forms the layout root. inflate builds R.layout.fragment_fullscreen_success and passes its root
 * to bind, which looks up the single child by id and throws a NullPointerException naming it when
 * it is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentFullscreenSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * The same object as the root returned by getRoot(), exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout toastContainer;

  private FragmentFullscreenSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check, @NonNull ConstraintLayout toastContainer) {
    this.rootView = rootView;
    this.check = check;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout's own root; a true flag with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_fullscreen_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenSuccessBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // No lookup is made because the container is the root itself, so this step cannot report a
      // missing view. It does need the root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      ConstraintLayout toastContainer = (ConstraintLayout) rootView;

      return new FragmentFullscreenSuccessBinding((ConstraintLayout) rootView, check,
          toastContainer);
    }
    // Only the check lookup can leave the block, so the message always names R.id.check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
