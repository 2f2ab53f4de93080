/*
 * Counts down on a TextView used as a send-code button. Each tick disables it and shows the
 * seconds left, and the end restores the label 发送验证码 and enables it again.
 */
package com.seldavia.nanniwan.tool;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class GetBtnCodeView extends CountDownTimer{
    private TextView mButton;
    private Context mContext;

    public GetBtnCodeView(Context context,TextView mButton,long millisInFuture,long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.mButton = mButton;
        this.mContext = context;
        if(this.mButton.isClickable()){ }
    }
    @Override
    public void onTick(long millisUntilFinished) {
        this.mButton.setEnabled(false);
        // Integer division truncates, so 4,900 ms left shows as 4秒.
        mButton.setText(millisUntilFinished/1000+"秒");
    }
    @Override
    public void onFinish() {
        mButton.setText("发送验证码");
        mButton.setEnabled(true);
    }

}
