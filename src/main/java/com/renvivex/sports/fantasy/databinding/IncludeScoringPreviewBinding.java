/*
 * Binds a layout whose root is itself a ScoringPreviewView, with no child lookups. bind checks the
 * root for null and casts it once for each of the two fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.scoringpreview.ScoringPreviewView;

public final class IncludeScoringPreviewBinding implements ViewBinding {
  @NonNull
  private final ScoringPreviewView rootView;

  /**
   * Same object as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ScoringPreviewView scoringPreview;

  private IncludeScoringPreviewBinding(@NonNull ScoringPreviewView rootView,
      @NonNull ScoringPreviewView scoringPreview) {
    this.rootView = rootView;
    this.scoringPreview = scoringPreview;
  }

  @Override
  @NonNull
  public ScoringPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScoringPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScoringPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_scoring_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScoringPreviewBinding bind(@NonNull View rootView) {
    // The only guard against a null root, because no child lookups follow that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type, so this layout's root must
    // stay a ScoringPreviewView.
    ScoringPreviewView scoringPreview = (ScoringPreviewView) rootView;

    return new IncludeScoringPreviewBinding((ScoringPreviewView) rootView, scoringPreview);
  }
}
