package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AndroidPicker's TimePicker (cn.qqtheme.framework), which no registry serves.
 * <p>
 * An hour / minute picker (24-hour, see {@link WheelPicker}) bounded by the range start and end,
 * opening on the selected time. The minute column follows the picked hour: at the first and last
 * hour it offers only minutes inside the range. On confirm the listener gets the zero-padded hour
 * and minute, e.g. "08", "00".
 */
public class TimePicker extends WheelPicker {

    /** Told the picked time when the user confirms. */
    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour = -1;
    private int selectedMinute;
    private int firstMinute;
    private Column minuteColumn;
    private OnTimePickListener onTimePickListener;

    public TimePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int startHour, int startMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
    }

    public void setRangeEnd(int endHour, int endMinute) {
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Column hourColumn = addColumn(row, "时");
        minuteColumn = addColumn(row, "分");

        if (selectedHour < 0) {
            selectedHour = startHour;
            selectedMinute = startMinute;
        }
        selectedHour = Math.max(startHour, Math.min(selectedHour, endHour));
        List<String> hours = new ArrayList<>();
        for (int hour = startHour; hour <= endHour; hour++) {
            hours.add(pad(hour));
        }
        hourColumn.setItems(hours, selectedHour - startHour);
        fillMinutes();

        hourColumn.setOnPickListener(new Column.OnPickListener() {
            @Override
            public void onPick(int index) {
                selectedHour = startHour + index;
                fillMinutes();
            }
        });
        minuteColumn.setOnPickListener(new Column.OnPickListener() {
            @Override
            public void onPick(int index) {
                selectedMinute = firstMinute + index;
            }
        });
        return row;
    }

    private void fillMinutes() {
        firstMinute = selectedHour == startHour ? startMinute : 0;
        int lastMinute = selectedHour == endHour ? endMinute : 59;
        selectedMinute = Math.max(firstMinute, Math.min(selectedMinute, lastMinute));
        List<String> minutes = new ArrayList<>();
        for (int minute = firstMinute; minute <= lastMinute; minute++) {
            minutes.add(pad(minute));
        }
        minuteColumn.setItems(minutes, selectedMinute - firstMinute);
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(pad(selectedHour), pad(selectedMinute));
        }
    }
}
