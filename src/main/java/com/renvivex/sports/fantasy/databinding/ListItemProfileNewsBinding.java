/*
 * Gives typed access to a profile news row: a LinearLayout root containing date-time, category,
 * title and body TextViews, an ImageView and a nested LinearLayout named watchVideo. Callers get
 * an instance from an inflate overload or from bind on an existing view, and both paths run the
 * same six id lookups in bind. A binding is only constructed once every lookup has succeeded, so
 * its public fields can be used without null checks.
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

public final class ListItemProfileNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final TextView datetime;
  
    @NonNull
    public final ImageView icon;
  
    @NonNull
    public final TextView newsCategory;
  
    @NonNull
    public final TextView text;
  
    @NonNull
    public final TextView title;
  
    /**
     * watchVideo is typed as a LinearLayout, so it is a container rather than a single text or
     * image view.
     */
    @NonNull
    public final LinearLayout watchVideo;
  
    private ListItemProfileNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView datetime,
        @NonNull ImageView icon, @NonNull TextView newsCategory, @NonNull TextView text,
        @NonNull TextView title, @NonNull LinearLayout watchVideo) {
      this.rootView = rootView;
      this.datetime = datetime;
      this.icon = icon;
      this.newsCategory = newsCategory;
      this.text = text;
      this.title = title;
      this.watchVideo = watchVideo;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ListItemProfileNewsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ListItemProfileNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // inflate never attaches the root itself. attachToParent only decides whether addView runs
      // afterwards, which needs parent to be non-null.
      View root = inflater.inflate(R.layout.list_item_profile_news, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ListItemProfileNewsBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in field order (datetime, icon, news_category, text, title, watch_video). If
      // several are missing, only the first one in this order is reported.
      missingId: {
        id = R.id.datetime;
        TextView datetime = ViewBindings.findChildViewById(rootView, id);
        if (datetime == null) {
          break missingId;
        }
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }
        id = R.id.news_category;
        TextView newsCategory = ViewBindings.findChildViewById(rootView, id);
        if (newsCategory == null) {
          break missingId;
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }
        id = R.id.watch_video;
        LinearLayout watchVideo = ViewBindings.findChildViewById(rootView, id);
        if (watchVideo == null) {
          break missingId;
        }
  
        return new ListItemProfileNewsBinding((LinearLayout) rootView, datetime, icon, newsCategory,
            text, title, watchVideo);
      }
      // The id left over from the failed step is converted to its resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
