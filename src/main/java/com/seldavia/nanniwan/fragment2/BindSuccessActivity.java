/*
 * Confirmation screen shown after a device is bound. It displays a seconds count for three
 * seconds, then sets RESULT_OK and closes. AddEquipmentFragment started it with request 4000 and
 * takes that OK result as the signal to refresh the parent list.
 */
package com.seldavia.nanniwan.fragment2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

public class BindSuccessActivity extends BaseActivity {


    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.bind_second)
    TextView bindSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_success);
        ButterKnife.bind(this);

        // Runs for 3000 ms in total and ticks about every 1000 ms.
        CountDownTimer count = new CountDownTimer(3000,1000){

            @Override
            public void onTick(long l) {
                // Shows 3 minus the whole seconds left. With 2990 ms left, 2990/1000 is 2, so the
                // text starts with 1. With 1990 ms left it starts with 2.
                bindSecond.setText(3 - l/1000 + "秒跳转至和作社页面");
            }

            @Override
            public void onFinish() {
                // The OK result is what makes the fragment that opened this screen reload its
                // list.
                setResult(RESULT_OK);
                finish();
            }
        };
        count.start();
    }

    public void initView(){
        viewHeaderBack.setVisibility(View.INVISIBLE);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setText("绑定成功");
        viewHeaderRl.setBackgroundResource(R.mipmap.fragment1_header_bg);
    }
}
