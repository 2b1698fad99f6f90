// Stand-in for recycler-view-divider 3.x's item decoration (the library is not served): spaces rows and columns, and draws the drawable between the rows of a vertical list.
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable drawable;

    private final int size;

    private final int insetStart;

    private final int insetEnd;

    private final boolean showFirstDivider;

    private final boolean showLastDivider;

    BaseDividerItemDecoration(@Nullable Drawable drawable, int size, int insetStart, int insetEnd,
                              boolean showFirstDivider, boolean showLastDivider) {
        this.drawable = drawable;
        this.size = size;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    public void addTo(@NonNull RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spans = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // Rows and columns come from position and span count alone, so a span-size lookup is
        // ignored, unlike the library, which places cells by their span sizes; with 3 spans,
        // position 7 falls in row 2, column 1.
        int row = position / spans;
        int column = position % spans;
        int lastRow = (state.getItemCount() - 1) / spans;
        outRect.set(column * size / spans,
                row == 0 && showFirstDivider ? size : 0,
                size - (column + 1) * size / spans,
                row < lastRow || showLastDivider ? size : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int left = child.getLeft() + insetStart;
            int right = child.getRight() - insetEnd;
            int top = child.getTop() + (int) child.getTranslationY();
            int bottom = child.getBottom() + (int) child.getTranslationY();
            if (position == 0 && showFirstDivider) {
                drawable.setBounds(left, top - size, right, top);
                drawable.draw(canvas);
            }
            if (position < lastPosition || showLastDivider) {
                drawable.setBounds(left, bottom, right, bottom + size);
                drawable.draw(canvas);
            }
        }
    }
}
