/*
 * Turns the activity_check layout into eleven typed view fields. The inflate variants create the
 * tree unattached, add it to the parent only on request, and hand it to bind. bind looks the
 * children up one by one and returns a binding only when all of them are found; otherwise it
 * throws a NullPointerException that names the first missing id. The root itself is not looked up
 * but cast, so it must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenia.baby.R;

/**
 * Holds the views of the assessment screen: the answer pager, its progress, the three answer
 * buttons, paging, correction and the banner container; bind throws if any view is missing.
 */
public final class ActivityCheckBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so any other root type fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView correctionInfo;

  @NonNull
  public final TextView optionChoiceMedium;

  @NonNull
  public final TextView optionChoiceNo;

  @NonNull
  public final TextView optionChoiceYes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView userMovementNext;

  @NonNull
  public final TextView userMovementPrev;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views in the same order as the fields and checks nothing. A caller other than bind
   * must pass real views itself, because the NonNull annotations are not enforced at runtime.
   */
  public ActivityCheckBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout contentLayout, @NonNull TextView correctionInfo,
      @NonNull TextView optionChoiceMedium, @NonNull TextView optionChoiceNo,
      @NonNull TextView optionChoiceYes, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView userMovementNext,
      @NonNull TextView userMovementPrev, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.correctionInfo = correctionInfo;
    this.optionChoiceMedium = optionChoiceMedium;
    this.optionChoiceNo = optionChoiceNo;
    this.optionChoiceYes = optionChoiceYes;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.userMovementNext = userMovementNext;
    this.userMovementPrev = userMovementPrev;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, since attachment is always passed as false. The
    // explicit addView below is the only way the root joins the parent.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break from any step leaves id naming exactly the
    // view that failed.
    missingId: {
      // The lookups follow the alphabetical order of the id names, from ad_container to
      // view_pager. If several views are missing, the earliest in this order is the one reported.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.correction_info;
      TextView correctionInfo = rootView.findViewById(id);
      if (correctionInfo == null) {
        break missingId;
      }

      id = R.id.option_choice_medium;
      TextView optionChoiceMedium = rootView.findViewById(id);
      if (optionChoiceMedium == null) {
        break missingId;
      }

      id = R.id.option_choice_no;
      TextView optionChoiceNo = rootView.findViewById(id);
      if (optionChoiceNo == null) {
        break missingId;
      }

      id = R.id.option_choice_yes;
      TextView optionChoiceYes = rootView.findViewById(id);
      if (optionChoiceYes == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.user_movement_next;
      TextView userMovementNext = rootView.findViewById(id);
      if (userMovementNext == null) {
        break missingId;
      }

      id = R.id.user_movement_prev;
      TextView userMovementPrev = rootView.findViewById(id);
      if (userMovementPrev == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityCheckBinding((LinearLayout) rootView, adContainer, contentLayout,
          correctionInfo, optionChoiceMedium, optionChoiceNo, optionChoiceYes, progressBar,
          progressText, userMovementNext, userMovementPrev, viewPager);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
