/*
 * Template for screens: subclasses supply a layout id and four hooks, and onCreate calls them in a
 * fixed order after the views are bound.
 */
package cn.lorbeto.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base screen: sets the content view, binds its views, then runs initView, initData and initEvent.
 * ResumeEvent runs on every resume.
 */
public abstract class BasicActivity extends AppCompatActivity {

    protected abstract int getContentViewID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void ResumeEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewID());
        // Binding must follow setContentView, because the annotated views are looked up in that
        // layout; the init hooks then see bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first start, right after the onCreate hooks, and again each time the
        // screen comes back to the front.
        ResumeEvent();
    }
}
