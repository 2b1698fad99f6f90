/*
 * Inflates or wraps the action_bar_list_2 layout and holds typed references to its action bar,
 * title, back icon, history text and RecyclerView. Both inflate overloads end in bind, which looks
 * up each required child by ID in a fixed order. It then either builds the holder or throws,
 * naming the first absent ID. The fields are final and set once in the constructor, so a holder
 * stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

public final class ActionBarListBinding2 implements ViewBinding {
  public final @NonNull RelativeLayout actionBar;

  public final @NonNull TextView title;

  public final @NonNull ImageView ivBack;

  public final @NonNull TextView mainHistory;

  public final @NonNull RecyclerView list;

  /**
   * Root of the bound tree; bind casts the passed view to RelativeLayout, so the layout's top
   * element must be one or a ClassCastException follows.
   */
  public final @NonNull RelativeLayout rootView;

  public ActionBarListBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView title, @NonNull ImageView ivBack, @NonNull TextView mainHistory,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.title = title;
    this.ivBack = ivBack;
    this.mainHistory = mainHistory;
    this.list = list;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ActionBarListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static @NonNull ActionBarListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.action_bar_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActionBarListBinding2 bind(@NonNull View rootView) {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_history;
      TextView mainHistory = rootView.findViewById(id);
      if (mainHistory == null) {
        break missingId;
      }

      id = R.id.recy_type;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new ActionBarListBinding2((RelativeLayout) rootView, actionBar, title, ivBack,
          mainHistory, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
