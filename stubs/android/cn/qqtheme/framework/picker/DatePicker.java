/*
 * Offers only the year, month and day layout with the fixed labels 年, 月 and 日. The library's
 * DatePicker also has year-month and month-day modes, label setters and wheel listeners, and none
 * of these exist here.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stands in for AndroidPicker's DatePicker (cn.qqtheme.framework), which no registry serves.
 * <p>
 * A year / month / day picker (see {@link WheelPicker}) bounded by the range start and end (months
 * from 1), opening on the selected date. The month and day columns follow the picked year and
 * month: they offer only dates inside the range and days that the month has. On confirm the
 * listener gets the year and the zero-padded month and day, e.g. "1950", "01", "01".
 */
public class DatePicker extends WheelPicker {

    /** Told the picked date when the user confirms. */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2030;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear = -1;
    private int selectedMonth = 1;
    private int selectedDay = 1;
    private int firstMonth;
    private int firstDay;
    private Column monthColumn;
    private Column dayColumn;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Column yearColumn = addColumn(row, "年");
        monthColumn = addColumn(row, "月");
        dayColumn = addColumn(row, "日");

        if (selectedYear < 0) {
            selectedYear = startYear;
            selectedMonth = startMonth;
            selectedDay = startDay;
        }
        selectedYear = Math.max(startYear, Math.min(selectedYear, endYear));
        List<String> years = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            years.add(String.valueOf(year));
        }
        yearColumn.setItems(years, selectedYear - startYear);
        fillMonths();

        yearColumn.setOnPickListener(new Column.OnPickListener() {
            @Override
            public void onPick(int index) {
                selectedYear = startYear + index;
                fillMonths();
            }
        });
        monthColumn.setOnPickListener(new Column.OnPickListener() {
            @Override
            public void onPick(int index) {
                selectedMonth = firstMonth + index;
                fillDays();
            }
        });
        dayColumn.setOnPickListener(new Column.OnPickListener() {
            @Override
            public void onPick(int index) {
                selectedDay = firstDay + index;
            }
        });
        return row;
    }

    private void fillMonths() {
        firstMonth = selectedYear == startYear ? startMonth : 1;
        int lastMonth = selectedYear == endYear ? endMonth : 12;
        selectedMonth = Math.max(firstMonth, Math.min(selectedMonth, lastMonth));
        List<String> months = new ArrayList<>();
        for (int month = firstMonth; month <= lastMonth; month++) {
            months.add(pad(month));
        }
        monthColumn.setItems(months, selectedMonth - firstMonth);
        fillDays();
    }

    private void fillDays() {
        firstDay = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == endYear && selectedMonth == endMonth) {
            lastDay = Math.min(lastDay, endDay);
        }
        selectedDay = Math.max(firstDay, Math.min(selectedDay, lastDay));
        List<String> days = new ArrayList<>();
        for (int day = firstDay; day <= lastDay; day++) {
            days.add(pad(day));
        }
        dayColumn.setItems(days, selectedDay - firstDay);
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear), pad(selectedMonth), pad(selectedDay));
        }
    }
}
