/*
 * Shows a title and a description that come from the starting Intent's "title" and "describe"
 * extras, plus start and end dates that default to one month ago and today. Tapping either date
 * opens a DatePickerDialog seeded from that text view's current text, and a picked date is written
 * back to the same view. initView must run before initData, because initData uses the format and
 * the strings read in initView. Both dialogs are built from the text that initData has just
 * written.
 */
package com.mx.calmeria.view.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ConsumeStatisticsEmptyActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    /**
     * Read from the Intent extras; null if the extra was not supplied.
     */
    private String title;
    private String describe;
    private SimpleDateFormat dateFormat;

    private DatePickerDialog startDialog;
    private DatePickerDialog endDialog;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_consume_statistics_empty;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        describe = getIntent().getStringExtra("describe");
        // The hyphen-separated pattern that the dialogs' split("-") parsing depends on: year,
        // month and day.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        tvTitle.setText(title);
        tvDescribe.setText(describe);
        Calendar calendar = Calendar.getInstance();
        tvDateEnd.setText(dateFormat.format(calendar.getTime()));
        // Calendar.add clamps the day when the earlier month is shorter; for example, stepping
        // back from day 31 lands on day 30 when the previous month has 30 days.
        calendar.add(Calendar.MONTH, -1);
        tvDateStart.setText(dateFormat.format(calendar.getTime()));
        // The dialogs are created only after both text views hold text, because each dialog parses
        // its view's current text for its initial date.
        initStartDialog();
        initEndDialog();
    }

    @Override
    protected void ResumeEvent() {

    }

    @OnClick({R.id.tv_date_end, R.id.tv_date_start, R.id.tv_describe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_end:
                endDialog.show();
                break;
            case R.id.tv_date_start:
                startDialog.show();
                break;
            // tv_describe is also routed here but matches neither case, so clicks on it do
            // nothing.
            default:
                break;
        }
    }

    private void initStartDialog() {
        // The null check builds the dialog only once, and later taps reuse the same instance.
        if (startDialog == null) {
            String[] dates = tvDateStart.getText().toString().split("-");
            // Splits the text into year, month and day. The picker's month is zero-based, so a
            // text month of 3 becomes 2, and the listener adds 1 back when writing. The listener
            // writes without zero padding, unlike the initial "yyyy-MM-dd" text.
            startDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> tvDateStart.setText(String.format("%d-%d-%d", year, month + 1, dayOfMonth)),
                    Integer.valueOf(dates[0]),
                    Integer.valueOf(dates[1]) - 1,
                    Integer.valueOf(dates[2]));
            // Caps the selectable date at the current moment, so no future start date can be
            // picked.
            startDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    }

    private void initEndDialog() {
        if (endDialog == null) {
            String[] dates = tvDateEnd.getText().toString().split("-");
            // Same parsing and zero-based month adjustment as the start dialog, but it reads and
            // writes tvDateEnd.
            endDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> tvDateEnd.setText(String.format("%d-%d-%d", year, month + 1, dayOfMonth)),
                    Integer.valueOf(dates[0]),
                    Integer.valueOf(dates[1]) - 1,
                    Integer.valueOf(dates[2]));
            // Likewise keeps the end date from going past the current moment.
            endDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
