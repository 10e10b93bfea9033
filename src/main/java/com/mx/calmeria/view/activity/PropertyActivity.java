package com.mx.calmeria.view.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.PropertyAdapter;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.view.ui.PropertyEditFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * Lists the children of one PropertyBean, chosen by the "id" extra, and opens the edit
 * dialog for it.
 */
public class PropertyActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.ll_header)
    LinearLayout llHeader;//上面
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;//编辑
    @BindView(R.id.tv_classify)
    TextView tvClassify;//分类
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private boolean isTop;
    private PropertyAdapter adapter;
    private PropertyBean bean;//当前的实体
    private int id;//当前ID
    private String title;//当前标题

    @Override
    protected int getContentViewID() {
        return R.layout.activity_property;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // With no "id" extra, the record with id 1 is shown.
        id = getIntent().getIntExtra("id", 1);//默认显示第一个
        isTop = getIntent().getBooleanExtra("top", false);
        // LitePal.find returns null when no row has this id.
        bean = LitePal.find(PropertyBean.class, id);

        // At the top level the edit row is hidden. A blank record is saved if none exists, so bean
        // is non-null for the queries in initData.
        if (isTop) {
            //最顶层，无法添加物品
            llEdit.setVisibility(View.GONE);
            if (bean == null) {
                bean = new PropertyBean();
                bean.save();
            }
        } else {
            llEdit.setVisibility(View.VISIBLE);
        }
        adapter = new PropertyAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));//分割线
    }

    @Override
    protected void initData() {
        tvTitle.setText(title);

        // Children are the rows whose parentId equals this record's id.
        LitePal.where("parentId = ?", String.valueOf(bean.getId()))
                .findAsync(PropertyBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                // remove() matches by equals, so a row listed as its own child is dropped. The
                // cast holds because the query asked for PropertyBean.
                list.remove(bean);//不显示自己
                adapter.setDatas((List<PropertyBean>) list);
            }
        });
    }

    /**
     * Registered here and unregistered in onDestroy, so events reach this screen for its whole
     * lifetime, including while it is in the background.
     */
    @Override
    protected void initEvent() {
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * A default EventBus subscriber runs on the poster's thread, so PROPERTY_EDIT_SAVE events must be posted
     * from the main thread for these view updates.
     */
    @Subscribe
    public void onEvent(EventBean event) {
        if (event.getEventType() == EventType.PROPERTY_EDIT_SAVE) {
            // An event with an object closes the screen. Without an object it reloads the title and
            // the children.
            if (event.getObj() != null) {
                finish();
                return;
            }
            tvTitle.setText(bean.getName());
            LitePal.where("parentId = ?", String.valueOf(bean.getId()))
                    .findAsync(PropertyBean.class).listen(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> list) {
                    list.remove(bean);//不显示自己
                    adapter.setDatas((List<PropertyBean>) list);
                }
            });
        }
    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_edit, R.id.ll_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_edit:
                // ll_edit opens the dialog in add mode, and ll_classify opens it in edit mode for
                // this record.
                openEdit(true);
                break;
            case R.id.ll_classify:
                openEdit(false);
                break;
        }
    }

    private void openEdit(boolean isAdd) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        PropertyEditFragment editFragment = PropertyEditFragment.newInstance(id, isTop, isAdd);
        editFragment.show(getSupportFragmentManager(), "dialog");
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
