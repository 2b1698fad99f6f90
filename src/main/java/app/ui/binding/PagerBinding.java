/*
 * Gives typed, non-null access to the pager layout, whose root is a RelativeLayout rather than a
 * LinearLayout. The inflate overloads create the tree and call bind. bind finds ten children by
 * id: the action bar and its title, a frame, a progress bar, an image, four text views and a
 * ViewPager2. It constructs the binding only when every one is present. The fields are final and
 * are set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.lanbenia.baby.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Parameter order differs from field order: progressBar comes before image, and pager comes
   * last. The four TextView parameters are adjacent, so passing them in the wrong order still
   * compiles.
   */
  public PagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView actionBarTitle, @NonNull FrameLayout frame,
      @NonNull ProgressBar progressBar, @NonNull ImageView image, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.frame = frame;
    this.progressBar = progressBar;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.pager = pager;
  }

  /**
   * Returns the RelativeLayout type, which the covariant override of ViewBinding.getRoot permits,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only shapes the root's layout parameters here. The root is attached below,
    // so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from action_bar through pager. The first null breaks out with id still naming
    // that view, so only the earliest missing view is ever reported.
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

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The text views use ids prefixed pager_, not the text_1 style ids used by checkable_item.
      id = R.id.pager_text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.pager_text_2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.pager_text_3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.pager_text_4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.pager;
      // Declared as ViewPager2, so the view found under the pager id must be that class or a
      // subclass. Otherwise the assignment fails with ClassCastException.
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout. Argument
      // order must match the constructor, with pager last.
      return new PagerBinding((RelativeLayout) rootView, actionBar, actionBarTitle, frame,
          progressBar, image, text1, text2, text3, text4, pager);
    }
    // getResourceName returns the package:type/entry form of the missing id, such as one ending in
    // id/pager_text_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
