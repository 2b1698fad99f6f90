/*
 * Gives typed access to the views of the detail_card layout, rooted at a LinearLayout. Callers
 * either inflate the layout, which hands the root to bind, or call bind directly on an already
 * inflated tree. bind checks eight child IDs in a fixed order before calling the constructor. The
 * result is immutable, and getRoot returns the same view passed into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

/**
 * Holds a detail card with an ads container, clear-ad icon and three detail texts; every field is
 * non-null after bind.
 */
public final class DetailCardBinding implements ViewBinding {
  public final @NonNull RelativeLayout actionBar;

  public final @NonNull FrameLayout adsContainer;

  public final @NonNull ImageView ivClearAd;

  public final @NonNull TextView title;

  public final @NonNull TextView subtitle;

  public final @NonNull TextView detail1;

  public final @NonNull TextView detail2;

  public final @NonNull TextView detail3;

  public final @NonNull LinearLayout rootView;

  /**
   * Takes the views as already resolved and does no checks of its own, so callers that skip bind
   * must pass non-null views themselves.
   */
  public DetailCardBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull FrameLayout adsContainer, @NonNull ImageView ivClearAd, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView detail1, @NonNull TextView detail2,
      @NonNull TextView detail3) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adsContainer = adsContainer;
    this.ivClearAd = ivClearAd;
    this.title = title;
    this.subtitle = subtitle;
    this.detail1 = detail1;
    this.detail2 = detail2;
    this.detail3 = detail3;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // on the root while leaving the attach under this method's control; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull DetailCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the ID before the lookup so that, on break, id holds exactly the ID that
    // failed; for example a tree missing only subtitle passes the first four lookups and leaves id
    // at subtitle.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ads_container;
      FrameLayout adsContainer = rootView.findViewById(id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear_ad;
      ImageView ivClearAd = rootView.findViewById(id);
      if (ivClearAd == null) {
        break missingId;
      }

      // The title field is resolved from main_title, which is the ID the error message reports if
      // that view is absent.
      id = R.id.main_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail1;
      TextView detail1 = rootView.findViewById(id);
      if (detail1 == null) {
        break missingId;
      }

      id = R.id.detail2;
      TextView detail2 = rootView.findViewById(id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.detail3;
      TextView detail3 = rootView.findViewById(id);
      if (detail3 == null) {
        break missingId;
      }

      return new DetailCardBinding((LinearLayout) rootView, actionBar, adsContainer, ivClearAd,
          title, subtitle, detail1, detail2, detail3);
    }
    // getResourceName yields the full package:type/entry name, so the message names the ID as it
    // is written in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
