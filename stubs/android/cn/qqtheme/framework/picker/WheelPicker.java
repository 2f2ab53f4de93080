/*
 * Unlike the library's WheelPicker, whose columns are wheels the user scrolls to a choice, a
 * column here changes its selection only when an item is tapped. This base also offers just
 * setTopLineVisible, show and dismiss, and none of the library's text, line-colour, offset or
 * cycling setters.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AndroidPicker's WheelPicker (cn.qqtheme.framework), which no registry serves: the
 * base of {@link DatePicker} and {@link TimePicker}.
 * <p>
 * {@link #show()} opens a dialog at the bottom of the screen: a bar with "取消" (cancel) and
 * "确定" (confirm), a line under it (see {@link #setTopLineVisible}), and the subclass's columns.
 * Each column is a plain ListView; tapping an item selects it. Confirm closes the dialog and
 * hands the selection to the subclass's listener.
 */
public abstract class WheelPicker {

    private static final int SELECTED_COLOR = Color.parseColor("#0288CE");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    protected final Activity activity;
    private boolean topLineVisible = true;
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int barHeight = (int) (44 * density);
        TextView cancel = barButton("取消");
        TextView confirm = barButton("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, barHeight, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * density)));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The columns shown under the bar. */
    protected abstract View makeCenterView();

    /** Called when the user confirms. */
    protected abstract void onSubmit();

    /** Adds a column followed by its label (e.g. "年") to a row of columns. */
    protected Column addColumn(LinearLayout row, String label) {
        Column column = new Column(activity);
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView labelView = new TextView(activity);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTextColor(SELECTED_COLOR);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        labelView.setText(label);
        row.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return column;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(SELECTED_COLOR);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setText(text);
        return button;
    }

    /** Zero-pads a number to two digits, e.g. 8 to "08". */
    protected static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** One column: a list of texts, the tapped one selected and drawn highlighted. */
    protected static final class Column extends ListView {

        /** Told the index the user tapped. */
        public interface OnPickListener {
            void onPick(int index);
        }

        private final List<String> labels = new ArrayList<>();
        private final BaseAdapter adapter;
        private int selected;
        private OnPickListener onPickListener;

        Column(final Context context) {
            super(context);
            final int rowHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
            setChoiceMode(CHOICE_MODE_SINGLE);
            setDivider(null);
            setVerticalScrollBarEnabled(false);
            adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return labels.size();
                }

                @Override
                public Object getItem(int position) {
                    return labels.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView text = (TextView) convertView;
                    if (text == null) {
                        text = new TextView(context);
                        text.setGravity(Gravity.CENTER);
                        text.setSingleLine();
                        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                    }
                    text.setText(labels.get(position));
                    text.setTextColor(position == selected ? SELECTED_COLOR : NORMAL_COLOR);
                    return text;
                }
            };
            setAdapter(adapter);
            setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(position);
                    if (onPickListener != null) {
                        onPickListener.onPick(position);
                    }
                }
            });
        }

        public void setOnPickListener(OnPickListener listener) {
            onPickListener = listener;
        }

        /** Shows these texts with the given one selected and scrolled into view. */
        public void setItems(List<String> items, int selectedIndex) {
            labels.clear();
            labels.addAll(items);
            select(Math.max(0, Math.min(selectedIndex, labels.size() - 1)));
            setSelection(Math.max(0, selected - 2));
        }

        private void select(int index) {
            selected = index;
            if (!labels.isEmpty()) {
                setItemChecked(index, true);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
