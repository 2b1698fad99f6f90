/*
 * Binds list_panel: a LinearLayout root with an action bar, history, title and more-check texts,
 * and two RecyclerViews. Its single inflate overload takes an optional parent and an attach flag,
 * creates the tree and passes it to bind. bind resolves six IDs in order and either calls the
 * constructor or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

public final class ListPanelBinding implements ViewBinding {
  public final @NonNull RelativeLayout actionBar;

  public final @NonNull TextView mainHistory;

  public final @NonNull TextView mainTitle;

  public final @NonNull TextView moreCheck;

  /**
   * firstList is resolved from recy_type and secondList from recycler_view; swapping these IDs in
   * the layout would swap the lists the two fields point to.
   */
  public final @NonNull RecyclerView firstList;

  public final @NonNull RecyclerView secondList;

  public final @NonNull LinearLayout rootView;

  public ListPanelBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView mainHistory, @NonNull TextView mainTitle, @NonNull TextView moreCheck,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.mainHistory = mainHistory;
    this.mainTitle = mainTitle;
    this.moreCheck = moreCheck;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; with a non-null parent the root still
    // gets that parent's layout params, and with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ListPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.main_history;
      TextView mainHistory = rootView.findViewById(id);
      if (mainHistory == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.more_check;
      TextView moreCheck = rootView.findViewById(id);
      if (moreCheck == null) {
        break missingId;
      }

      id = R.id.recy_type;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      return new ListPanelBinding((LinearLayout) rootView, actionBar, mainHistory, mainTitle,
          moreCheck, firstList, secondList);
    }
    // id is the last ID assigned before the break, so with only more_check absent the message
    // names more_check after three lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
