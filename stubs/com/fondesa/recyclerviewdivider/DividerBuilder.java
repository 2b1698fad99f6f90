// Stand-in for recycler-view-divider 3.x's DividerBuilder (the library is not served): the members the app calls.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class DividerBuilder {

    private final Context context;

    private boolean asSpace;

    private Drawable drawable;

    private int size;

    private int insetStart;

    private int insetEnd;

    private boolean showFirstDivider;

    private boolean showLastDivider;

    public DividerBuilder(@NonNull Context context) {
        this.context = context;
        size(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    @NonNull
    public DividerBuilder asSpace() {
        asSpace = true;
        return this;
    }

    @NonNull
    public DividerBuilder drawableRes(@DrawableRes int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    @NonNull
    public DividerBuilder size(int size) {
        return size(size, TypedValue.COMPLEX_UNIT_PX);
    }

    @NonNull
    public DividerBuilder size(int size, int sizeUnit) {
        this.size = (int) TypedValue.applyDimension(sizeUnit, size,
                context.getResources().getDisplayMetrics());
        return this;
    }

    @NonNull
    public DividerBuilder insets(int start, int end) {
        insetStart = start;
        insetEnd = end;
        return this;
    }

    @NonNull
    public DividerBuilder showFirstDivider() {
        showFirstDivider = true;
        return this;
    }

    @NonNull
    public DividerBuilder showLastDivider() {
        showLastDivider = true;
        return this;
    }

    @NonNull
    public BaseDividerItemDecoration build() {
        // Without drawableRes the drawable stays null and the decoration only spaces items, unlike
        // the library, which falls back to the theme's android:listDivider.
        return new BaseDividerItemDecoration(asSpace ? null : drawable, size, insetStart, insetEnd,
                showFirstDivider, showLastDivider);
    }
}
