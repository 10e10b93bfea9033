// Stand-in for vorolay's VoronoiView: shows every added view as a cell of a grid, taps report the index.
package quatja.com.vorolay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Children keep the order they were added in and fill two columns of equal cells. A tap on a
 * child calls the listener with that child and its index.
 */
public class VoronoiView extends ViewGroup {
    private static final int COLUMNS = 2;

    /**
     * Told when a region (child) is tapped.
     */
    public interface OnRegionClickListener {
        void onClick(View view, int position);
    }

    private OnRegionClickListener listener;

    public VoronoiView(Context context) {
        this(context, null);
    }

    public VoronoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRegionClickListener(OnRegionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, indexOfChild(v));
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        int rows = rows();
        int cellWidth = MeasureSpec.makeMeasureSpec(width / COLUMNS, MeasureSpec.EXACTLY);
        int cellHeight = MeasureSpec.makeMeasureSpec(rows == 0 ? 0 : height / rows, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellWidth, cellHeight);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Children get a plain two-column grid of equal rectangles instead of the Voronoi-shaped
     * regions the library draws; with 5 children there are 3 rows, and child 4 sits at column 0,
     * row 2.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int rows = rows();
        if (rows == 0) {
            return;
        }
        int cellWidth = (r - l) / COLUMNS;
        int cellHeight = (b - t) / rows;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % COLUMNS) * cellWidth;
            int y = (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(x, y, x + cellWidth, y + cellHeight);
        }
    }

    private int rows() {
        return (getChildCount() + COLUMNS - 1) / COLUMNS;
    }
}
