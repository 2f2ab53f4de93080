/*
 * Shows a bottom dialog with cancel and confirm over one to three linked, tappable ListView
 * columns, then reports the chosen indices to the listener when the user confirms. In this stub a
 * pick is made by tapping a row. The Android-PickerView library instead uses scrolling wheel
 * columns, where the selected item is the one centred in the wheel.
 */
package com.bigkoo.pickerview;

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

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview 3.x), which no
 * registry serves.
 * <p>
 * {@link #show()} opens a dialog at the bottom of the screen: a bar with "取消" (cancel), the
 * title and "确定" (confirm), over one to three columns, one per list given to setPicker. Each
 * column is a plain ListView of the items' texts ({@link IPickerViewData#getPickerViewText()},
 * else toString()); tapping an item selects it (drawn in the centre text colour). The columns are
 * linked: picking in column 1 refills column 2 from options2Items.get(option1), and so on; a
 * refilled column starts on its first item. Confirm calls
 * {@link OnOptionsSelectListener#onOptionsSelect} with the selected indices (0 for a column not
 * shown or empty) and closes the dialog.
 */
public class OptionsPickerView<T> {

    /** Told the indices picked in each column when the user confirms. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Sets up the picker's texts and colours; {@link #build()} makes it. */
    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = Color.parseColor("#d5d5d5");
        private int textColorCenter = Color.parseColor("#2a2a2a");
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** The items' text size, in sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private Column column1;
    private Column column2;
    private Column column3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** One column. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Up to three linked columns; a null list leaves its column (and those after it) out. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items != null ? options1Items : Collections.<T>emptyList();
        this.options2Items = options2Items;
        this.options3Items = options2Items != null ? options3Items : null;
    }

    public void show() {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancel = barButton(context, "取消");
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(builder.titleText);
        TextView confirm = barButton(context, "确定");
        int barHeight = (int) (44 * density);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        bar.addView(title, new LinearLayout.LayoutParams(0, barHeight, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        View line = new View(context);
        line.setBackgroundColor(builder.dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        column1 = addColumn(columns);
        column2 = options2Items != null ? addColumn(columns) : null;
        column3 = options3Items != null ? addColumn(columns) : null;
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));

        column1.setOnPickListener(new Column.OnPickListener() {
            @Override
            public void onPick(int index) {
                fillColumn2();
            }
        });
        if (column2 != null) {
            column2.setOnPickListener(new Column.OnPickListener() {
                @Override
                public void onPick(int index) {
                    fillColumn3();
                }
            });
        }
        column1.setItems(labels(options1Items));
        fillColumn2();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(column1.getSelected(),
                            column2 != null ? column2.getSelected() : 0,
                            column3 != null ? column3.getSelected() : 0, v);
                }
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

    private void fillColumn2() {
        if (column2 == null) {
            return;
        }
        int option1 = column1.getSelected();
        List<T> items = option1 < options2Items.size() ? options2Items.get(option1) : null;
        column2.setItems(labels(items));
        fillColumn3();
    }

    private void fillColumn3() {
        if (column3 == null) {
            return;
        }
        int option1 = column1.getSelected();
        int option2 = column2.getSelected();
        List<List<T>> byOption1 = option1 < options3Items.size() ? options3Items.get(option1) : null;
        List<T> items = byOption1 != null && option2 < byOption1.size() ? byOption1.get(option2) : null;
        column3.setItems(labels(items));
    }

    private List<String> labels(List<T> items) {
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        return labels;
    }

    private Column addColumn(LinearLayout columns) {
        Column column = new Column(builder.context, builder.textColorCenter, builder.contentTextSize,
                builder.dividerColor);
        columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return column;
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#057dff"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setText(text);
        return button;
    }

    /** One column: a list of texts, the tapped one selected and drawn in the centre colour. */
    private static final class Column extends ListView {

        interface OnPickListener {
            void onPick(int index);
        }

        private final List<String> labels = new ArrayList<>();
        private final BaseAdapter adapter;
        private int selected;
        private OnPickListener onPickListener;

        Column(final Context context, final int centerColor, final int textSizeSp, int dividerColor) {
            super(context);
            final int rowHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
            setChoiceMode(CHOICE_MODE_SINGLE);
            setDivider(new ColorDrawable(dividerColor));
            setDividerHeight(1);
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
                        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                    }
                    text.setText(labels.get(position));
                    // Rows other than the selected one are always drawn in this fixed grey. The
                    // library's builder lets that colour be set with setTextColorOut, which this
                    // stub's Builder does not offer.
                    text.setTextColor(position == selected ? centerColor : Color.parseColor("#a8a8a8"));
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

        void setOnPickListener(OnPickListener listener) {
            onPickListener = listener;
        }

        /** Shows these texts, the first one selected. */
        void setItems(List<String> items) {
            labels.clear();
            labels.addAll(items);
            adapter.notifyDataSetChanged();
            select(0);
            setSelection(0);
        }

        void select(int index) {
            selected = index;
            if (!labels.isEmpty()) {
                setItemChecked(index, true);
            }
            adapter.notifyDataSetChanged();
        }

        /** The selected index, 0 when the column is empty. */
        int getSelected() {
            return labels.isEmpty() ? 0 : selected;
        }
    }
}
