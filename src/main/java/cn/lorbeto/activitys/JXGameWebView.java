/*
 * Adds a centred title bar above the inherited web view, and uses the "title" extra for both the
 * window title and the bar.
 */
package cn.lorbeto.activitys;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Game page: the web page of JXWebView under a title row showing the "title" extra.
 */
public class JXGameWebView extends JXWebView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent has already built root and started loading the page, so the bar can only be
        // inserted after this call.
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // This is 48 dp converted to pixels; at a display density of 2.0 it gives 96 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        // Index 0 puts the bar above the web view, whose weight of 1 lets it keep the remaining
        // height.
        root.addView(titleView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
