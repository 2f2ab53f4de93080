/*
 * A bottom-style dialog with two choices, phone and online. The phone choice checks the CALL_PHONE
 * permission. If it is granted, the dialog starts a call to a fixed number; if not, it asks
 * PermissionUtils to request the permission through the host activity. The online choice only
 * closes the dialog. Only the one-argument constructor pads and sizes the window.
 */
package com.seldavia.nanniwan.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.GoodsDetailBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.tool.PermissionUtils;

public class CustomerserviceDialog extends Dialog {
    private GoodsDetailBean mBean;

    public CustomerserviceDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        Window window = getWindow();
        // Adds 20dp of left and right padding to the decor view, converted to pixels by
        // PUB.dip2px, so the content sits inset inside the window.
        window.getDecorView().setPadding(PUB.dip2px(context, 20), 0, PUB.dip2px(context, 20), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        // 宽度设置为屏幕宽度的80%
        layoutParams.width = (int) (d.widthPixels * 0.8);
        // The attributes must be set back on the window for the new width to apply. For example, a
        // 1080-pixel-wide screen gives 1080 × 0.8 = 864 pixels.
        window.setAttributes(layoutParams);
    }

    /**
     * Unlike the one-argument constructor, this constructor and the next one keep the theme's
     * default window size and padding.
     */
    public CustomerserviceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomerserviceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setData(GoodsDetailBean data) {
        mBean = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent. setContentView at the end attaches it only after
        // both click listeners are wired.
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.customer_service_dialog,
                null);
        View phone = view.findViewById(R.id.customer_service_phone);
        View online = view.findViewById(R.id.customer_service_online);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查调用拨号页面的权限
                int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.CALL_PHONE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // The cast requires the dialog to have been created with an Activity context;
                    // another Context type fails here with a ClassCastException. Request code 3 is
                    // handed to PermissionUtils.
                    PermissionUtils.requestPermission((Activity) getContext(), 3,
                            new PermissionUtils.PermissionGrant() {
                        @Override
                        public void onPermissionGranted(int requestCode) {

                        }
                    });
                } else {
                    // ACTION_CALL places the call directly, without the dialer's confirmation.
                    // That is why CALL_PHONE must already be granted before this branch runs.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    getContext().startActivity(intent);
                }
            }
        });
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The online option has no other effect than closing the dialog.
                dismiss();
            }
        });

        setContentView(view);
    }
}
