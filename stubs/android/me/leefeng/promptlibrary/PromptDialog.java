package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for PromptDialog (me.leefeng.promptlibrary), which no registry serves.
 * <p>
 * {@link #showLoading(String)} shows a modal spinner with a caption over the activity;
 * {@link #showAlertSheet} shows a sheet of buttons at the bottom, the first button given being the
 * cancel button, set apart under the others. Tapping a sheet button closes the sheet and then
 * calls its listener, if it has one. Each is a real Dialog; one PromptDialog shows one at a time,
 * and {@link #dismiss()} closes it, doing nothing when nothing shows.
 */
public class PromptDialog {

    private final Activity activity;
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String text) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(activity));
        TextView caption = new TextView(activity);
        caption.setTextColor(Color.WHITE);
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        caption.setGravity(Gravity.CENTER);
        caption.setPadding(0, (int) (10 * density), 0, 0);
        caption.setText(text);
        box.addView(caption);

        Dialog loading = newDialog(box, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (loading != null) {
            loading.setCancelable(false);
            loading.show();
        }
    }

    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        float density = activity.getResources().getDisplayMetrics().density;
        int margin = (int) (10 * density);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(margin, 0, margin, margin);

        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(rounded(density));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, Color.parseColor("#999999"), density);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            group.addView(titleView);
        }
        for (int i = 1; i < buttons.length; i++) {
            if (group.getChildCount() > 0) {
                group.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            group.addView(buttonRow(buttons[i], density));
        }
        if (group.getChildCount() > 0) {
            sheet.addView(group);
        }
        if (buttons.length > 0) {
            TextView cancel = buttonRow(buttons[0], density);
            cancel.setBackground(rounded(density));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = margin;
            sheet.addView(cancel, lp);
        }

        Dialog alert = newDialog(sheet, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        if (alert != null) {
            alert.setCancelable(cancelable);
            alert.setCanceledOnTouchOutside(cancelable);
            alert.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone; nothing is left to close.
            }
        }
        dialog = null;
    }

    /** A dialog holding the content, replacing the one shown before; null if the activity is gone. */
    private Dialog newDialog(View content, int gravity, int width) {
        dismiss();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        // Each prompt here is a separate platform Dialog window; the library instead draws its
        // prompts as a view over the activity's own content.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView buttonRow(final PromptButton button, float density) {
        TextView view = row(button.getText(), button.getTextColor(), density);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (button.getListener() != null) {
                    button.getListener().onClick(button);
                }
            }
        });
        return view;
    }

    private TextView row(String text, int color, float density) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * density));
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setText(text);
        return view;
    }

    private View line() {
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        return line;
    }

    private static GradientDrawable rounded(float density) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        return background;
    }
}
