/*
 * Binds header_item, whose LinearLayout root holds an action bar with a title, a history TextView
 * and a back ImageView. Both inflate paths feed bind, which resolves the four children one at a
 * time and throws on the first missing one. Otherwise the constructor stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

public final class HeaderItemBinding implements ViewBinding {
  public final @NonNull RelativeLayout actionBar;

  public final @NonNull TextView title;

  /**
   * Declared as a TextView, so the history_img view must be a TextView or a subclass; any other
   * type fails with ClassCastException when bind assigns the lookup result.
   */
  public final @NonNull TextView historyImg;

  public final @NonNull ImageView ivBack;

  public final @NonNull LinearLayout rootView;

  public HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView title, @NonNull TextView historyImg, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.title = title;
    this.historyImg = historyImg;
    this.ivBack = ivBack;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull HeaderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Here historyImg is looked up before ivBack, so a layout missing both reports the
      // history_img ID.
      id = R.id.history_img;
      TextView historyImg = rootView.findViewById(id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      return new HeaderItemBinding((LinearLayout) rootView, actionBar, title, historyImg, ivBack);
    }
    // Reached only through a break, with id still holding the failed lookup, e.g. iv_back when the
    // first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
