/*
 * A dialog for editing one user field, with a title, a text field, and cancel and confirm buttons.
 * Callers must set the title and hint before the dialog is first shown, because onCreate copies
 * them into the views only once. ButterKnife binds the views and routes both button clicks to
 * onViewClicked. Confirm passes the field's current text to the registered listener, and cancel
 * only notifies it. Neither button closes the dialog itself, so that is left to the listener.
 */
package com.seldavia.nanniwan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldavia.nanniwan.R;

public class EditUserInfoDialog extends Dialog {
    private String title;
    private String hint;
    private OnClickListener clickListener;
    @BindView(R.id.info_edit)
    EditText infoEdit;
    @BindView(R.id.info_cancle)
    TextView infoCancle;
    @BindView(R.id.info_sure)
    TextView infoSure;
    @BindView(R.id.info_title)
    TextView infoTitle;
    private Context mContext;

    /**
     * Every constructor stores mContext, and onCreate inflates the layout with it. Only this one
     * also sizes the window.
     */
    public EditUserInfoDialog(@NonNull Context context) {
        super(context, R.style.EditPhone);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        // Clearing the decor padding makes the 80%-of-screen width the full visible width, with no
        // theme inset inside it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);
        mContext = context;
    }

    public EditUserInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected EditUserInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * This is an overload for String, not an override of Dialog's setTitle. It only stores the
     * value, so calling it after onCreate has run leaves the shown title unchanged.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setEditHint(String hint) {
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before the setText and setHint calls below, because until then
        // the bound view fields are null.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.edit_user_info_layout, null, false);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // A title or hint that was never set is null here, and the view then shows it as empty.
        infoTitle.setText(title);
        infoEdit.setHint(hint);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for the two buttons. onSure receives the field's raw text, which may be empty and
     * is not trimmed.
     */
    public interface OnClickListener {
        void onCancle();

        void onSure(String nickName);
    }

    @OnClick({R.id.info_cancle, R.id.info_sure})
    public void onViewClicked(View view) {
        // Only the two bound ids reach this method; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.info_cancle:
                if (clickListener != null)
                    clickListener.onCancle();
                break;
            case R.id.info_sure:
                // The text is read at the moment of the click. If no listener is registered, both
                // buttons do nothing.
                String nickName = infoEdit.getText().toString();
                if (clickListener != null)
                    clickListener.onSure(nickName);
                break;
        }
    }
}
