/*
 * Lists the stored PropertyCheck rows that have a non-empty name. A tapped row opens
 * PropertyCheckActivity, with the row's name passed as the key. initView creates the backing list
 * once and shares it with the adapter. Each time ResumeEvent runs, an async LitePal query reloads
 * every row, refills that same list in place and then notifies the adapter. The add button opens
 * AddPropertyCheckActivity, and back closes the screen.
 */
package com.mx.calmeria.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.PropertyCheckAdapter;
import com.mx.calmeria.bean.db.PropertyCheck;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class PropertyCheckListActivity extends BasicActivity {

    @BindView(R.id.propertycheck_listview)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * This same list object is held by the adapter, so it is only ever cleared and refilled, never
     * replaced.
     */
    List<PropertyCheck> list;
    PropertyCheckAdapter adapter;

    @Override
    protected void initView() {
        list = new ArrayList<>();
        adapter = new PropertyCheckAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PropertyCheckListActivity.this, PropertyCheckActivity.class);
                // Only the name is passed, and the detail screen loads the first row with that
                // name, so rows that share a name all open the same record.
                intent.putExtra("name", list.get(position).getName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        mTitle.setText("资产盘点单列表");
    }

    @Override
    protected void ResumeEvent() {
        LitePal.findAllAsync(PropertyCheck.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> rows) {
                if (rows != null) {
                    // When the query returns null the old contents stay on screen; otherwise the
                    // list is rebuilt from scratch.
                    list.clear();

                    for (int i = 0; i < rows.size(); i++) {
                        PropertyCheck propertyCheck = (PropertyCheck) rows.get(i);
                        // Rows with a null or empty name are skipped, because the detail screen
                        // could not look them up by name.
                        if (!TextUtils.isEmpty(propertyCheck.getName())) {
                            list.add(propertyCheck);
                        }

                    }
                    // The adapter is told to redraw only after the whole refill is done.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.propertycheck_add, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.propertycheck_add:
                startActivity(new Intent(this, AddPropertyCheckActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_propertycheck;
    }

    @Override
    protected void initEvent() {

    }
}
