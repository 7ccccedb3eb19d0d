/*
 * Binds the draft schedule settings block under a LinearLayout root. It holds a RadioGroup, two
 * RadioButtons, and date and time rows, each paired with its own TextView. inflate builds the
 * layout and delegates to bind. bind searches for all seven views in a fixed order and stops at
 * the first one missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class IncludeDraftSettingScheduleDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup draftInputGroup;

  @NonNull
  public final LinearLayout draftdate;

  @NonNull
  public final TextView draftdateText;

  @NonNull
  public final LinearLayout drafttime;

  @NonNull
  public final TextView drafttimeText;

  @NonNull
  public final RadioButton scheduleDate;

  @NonNull
  public final RadioButton waitToSchedule;

  private IncludeDraftSettingScheduleDateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup draftInputGroup, @NonNull LinearLayout draftdate,
      @NonNull TextView draftdateText, @NonNull LinearLayout drafttime,
      @NonNull TextView drafttimeText, @NonNull RadioButton scheduleDate,
      @NonNull RadioButton waitToSchedule) {
    this.rootView = rootView;
    this.draftInputGroup = draftInputGroup;
    this.draftdate = draftdate;
    this.draftdateText = draftdateText;
    this.drafttime = drafttime;
    this.drafttimeText = drafttimeText;
    this.scheduleDate = scheduleDate;
    this.waitToSchedule = waitToSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDraftSettingScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDraftSettingScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. The addView below does the
    // attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.include_draft_setting_schedule_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDraftSettingScheduleDateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and id always holds the one being tried. If
    // draft_input_group and draftdate are found but draftdate_text is not, the block exits with id
    // set to draftdate_text. drafttime, drafttime_text and both radio buttons are then never
    // searched.
    missingId: {
      id = R.id.draft_input_group;
      RadioGroup draftInputGroup = ViewBindings.findChildViewById(rootView, R.id.draft_input_group);
      if (draftInputGroup == null) {
        break missingId;
      }

      id = R.id.draftdate;
      LinearLayout draftdate = ViewBindings.findChildViewById(rootView, R.id.draftdate);
      if (draftdate == null) {
        break missingId;
      }

      id = R.id.draftdate_text;
      TextView draftdateText = ViewBindings.findChildViewById(rootView, R.id.draftdate_text);
      if (draftdateText == null) {
        break missingId;
      }

      id = R.id.drafttime;
      LinearLayout drafttime = ViewBindings.findChildViewById(rootView, R.id.drafttime);
      if (drafttime == null) {
        break missingId;
      }

      id = R.id.drafttime_text;
      TextView drafttimeText = ViewBindings.findChildViewById(rootView, R.id.drafttime_text);
      if (drafttimeText == null) {
        break missingId;
      }

      id = R.id.schedule_date;
      // The radio buttons are found by searching from the root rather than from draftInputGroup.
      // The binding therefore holds them regardless of where they sit in the tree below the root.
      RadioButton scheduleDate = ViewBindings.findChildViewById(rootView, R.id.schedule_date);
      if (scheduleDate == null) {
        break missingId;
      }

      id = R.id.wait_to_schedule;
      RadioButton waitToSchedule = ViewBindings.findChildViewById(rootView, R.id.wait_to_schedule);
      if (waitToSchedule == null) {
        break missingId;
      }

      // All seven references are non-null at this point. The root must be a LinearLayout or the
      // cast throws.
      return new IncludeDraftSettingScheduleDateBinding((LinearLayout) rootView, draftInputGroup,
          draftdate, draftdateText, drafttime, drafttimeText, scheduleDate, waitToSchedule);
    }
    // Only the single ID that failed is turned into a name. Views that were found, or never tried,
    // do not appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
