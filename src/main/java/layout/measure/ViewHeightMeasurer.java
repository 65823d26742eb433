package layout.measure;

import android.view.View;
import android.widget.ScrollView;

/** Utility that measures the pixel height of a View, accounting for visibility and ScrollView padding. */
public final class ViewHeightMeasurer {

    public int offset;
    public View view;
    public boolean measured;

    /** Returns the effective height in pixels, or 0 if the view is GONE. */
    public final int measureHeight() {
        // 8 is View.GONE, which takes no layout space.
        if (view.getVisibility() == 8) {
            return 0;
        }
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // Full content height is the first child's measured height plus vertical padding. This
            // fails if the ScrollView has no child.
            return (scrollView.getPaddingTop() + scrollView.getPaddingBottom())
                    + scrollView.getChildAt(0).getMeasuredHeight();
        }
        return view.getMeasuredHeight();
    }
}
