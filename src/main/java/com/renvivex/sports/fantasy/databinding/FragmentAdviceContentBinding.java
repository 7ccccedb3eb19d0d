/*
 * Gives typed access to the fragment_advice_content layout: a LinearLayout root holding a
 * ComposeView, a VideoPreviewView and the LinearLayout it sits in. inflate inflates the layout and
 * passes its root to bind, which finds the three views by id and only then builds an instance; if
 * any is missing it throws.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.VideoPreviewView;

public final class FragmentAdviceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final VideoPreviewView stickyVideo;

  @NonNull
  public final LinearLayout stickyVideoContainer;

  private FragmentAdviceContentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull VideoPreviewView stickyVideo,
      @NonNull LinearLayout stickyVideoContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.stickyVideo = stickyVideo;
    this.stickyVideoContainer = stickyVideoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied and the view stays
   * unattached.
   */
  @NonNull
  public static FragmentAdviceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true with a null parent throws NullPointerException
    // at the addView below.
    View root = inflater.inflate(R.layout.fragment_advice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id holds the id of the lookup in progress, so a break leaves the missing view's id for the
    // error path.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.sticky_video;
      VideoPreviewView stickyVideo = ViewBindings.findChildViewById(rootView, id);
      if (stickyVideo == null) {
        break missingId;
      }

      id = R.id.sticky_video_container;
      LinearLayout stickyVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyVideoContainer == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires a LinearLayout root.
      return new FragmentAdviceContentBinding((LinearLayout) rootView, composeView, stickyVideo,
          stickyVideoContainer);
    }
    // The message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
