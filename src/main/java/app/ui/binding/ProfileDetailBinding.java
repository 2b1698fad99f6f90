/*
 * Gives typed, non-null access to the profile_detail layout: a LinearLayout root and sixteen
 * children found by id. These are the action bar and title, two detail texts, a subtitle, an
 * image, a label, three progress bars, a RecyclerView and five lettered text views. The inflate
 * overloads create the tree and call bind. bind resolves every child and throws
 * NullPointerException naming the first one it cannot find. Some fields carry names that differ
 * from their ids, so the lookups in bind are the reference for which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanbenia.baby.R;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  /**
   * Holds the view with id image; no id named icon is looked up.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The three progress bars map in order to progress_a, progress_b and progress_c.
   */
  @NonNull
  public final ProgressBar progressA;

  @NonNull
  public final ProgressBar progressB;

  @NonNull
  public final ProgressBar progressC;

  /**
   * Holds the view with id list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  /**
   * Parameter order differs from field order: subtitle comes right after detailTwo, before icon
   * and label. Most parameters are TextViews, so a misordered call compiles and silently puts
   * views in the wrong fields.
   */
  public ProfileDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView actionBarTitle, @NonNull TextView detailOne, @NonNull TextView detailTwo,
      @NonNull TextView subtitle, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull ProgressBar progressA, @NonNull ProgressBar progressB,
      @NonNull ProgressBar progressC, @NonNull RecyclerView recyclerView, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull TextView textD,
      @NonNull TextView textE) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.subtitle = subtitle;
    this.icon = icon;
    this.label = label;
    this.progressA = progressA;
    this.progressB = progressB;
    this.progressC = progressC;
    this.recyclerView = recyclerView;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters for the root. Attaching is done
    // separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in a fixed order from action_bar to text_e. Any null stops the sequence
    // with id naming that view, so views after it are never looked up.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = rootView.findViewById(id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.detail_one;
      TextView detailOne = rootView.findViewById(id);
      if (detailOne == null) {
        break missingId;
      }

      id = R.id.detail_two;
      TextView detailTwo = rootView.findViewById(id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The image id is stored in the local named icon, which becomes the icon field.
      id = R.id.image;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress_a;
      ProgressBar progressA = rootView.findViewById(id);
      if (progressA == null) {
        break missingId;
      }

      id = R.id.progress_b;
      ProgressBar progressB = rootView.findViewById(id);
      if (progressB == null) {
        break missingId;
      }

      id = R.id.progress_c;
      ProgressBar progressC = rootView.findViewById(id);
      if (progressC == null) {
        break missingId;
      }

      // The list id feeds the recyclerView field.
      id = R.id.list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_a;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.text_b;
      TextView textB = rootView.findViewById(id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.text_c;
      TextView textC = rootView.findViewById(id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.text_d;
      TextView textD = rootView.findViewById(id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.text_e;
      TextView textE = rootView.findViewById(id);
      if (textE == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with subtitle before icon. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ProfileDetailBinding((LinearLayout) rootView, actionBar, actionBarTitle,
          detailOne, detailTwo, subtitle, icon, label, progressA, progressB, progressC,
          recyclerView, textA, textB, textC, textD, textE);
    }
    // getResourceName gives the package:type/entry form, so a missing third progress bar is
    // reported with a name ending in id/progress_c.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
