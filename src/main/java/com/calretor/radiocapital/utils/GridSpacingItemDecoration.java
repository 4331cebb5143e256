package com.calretor.radiocapital.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits the gap between columns so every cell loses the same width. spanCount must be at least 1;
 * zero throws ArithmeticException on the integer division below.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example with width 1000, spacing 20 and 3 spans: calculated width (1000 - 40) / 3 = 320,
        // original 333, decoratingWidth 13. Columns then get right 13 | left 7, right 7 | left 13,
        // so each gap is 20.
        var fullWidth = (float) parent.getWidth();
        var calculatedDecoratingWidth = (int) ((fullWidth - ((float) spacing * (spanCount - 1))) / spanCount);
        var originalHolderWidth = parent.getWidth() / spanCount;
        var decoratingWidth = originalHolderWidth - calculatedDecoratingWidth;
        var pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Only the first row has no top gap; bottom is always 0.
        if (pos < spanCount) {
            // top edge
            outRect.top = 0;
        } else {
            outRect.top = spacing; // space between rows
        }
        if (pos % spanCount == 0) {
            // left edge
            outRect.left = 0;
            outRect.right = decoratingWidth;
        } else if ((pos + 1) % spanCount == 0) {
            // right edge
            outRect.right = 0;
            outRect.left = decoratingWidth;
        } else if (pos % spanCount == 1) {
            outRect.left = spacing - decoratingWidth;
            // With exactly three spans the middle cell is also next to the right edge, so both
            // sides get spacing - decoratingWidth (7 in the example). Other inner sides split the
            // gaps by column: column c gets c * spacing / spanCount on the left.
            outRect.right = (pos + 2) % spanCount == 0 ? spacing - decoratingWidth : spacing - 2 * spacing / spanCount;
        } else if ((pos + 2) % spanCount == 0) {
            outRect.left = pos % spanCount * spacing / spanCount;
            outRect.right = spacing - decoratingWidth;
        } else {
            outRect.left = pos % spanCount * spacing / spanCount;
            outRect.right = spacing - (pos % spanCount + 1) * spacing / spanCount;
        }
        outRect.bottom = 0;
    }
}
