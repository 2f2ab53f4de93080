package com.seldavia.nanniwan.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.config.Contact;
import com.seldavia.nanniwan.config.MyApplication;
import com.seldavia.nanniwan.tool.PUB;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import es.dmoral.toasty.Toasty;

/**
 * WeChat pay result screen. WeChat starts it (the SDK fixes its name) when a payment handed over by
 * sendReq ends. Which payment it was is read from the markers the pay code writes before sendReq:
 * WHERE_TO_WECHAT_PAY is "PAYORDER" (PayOrderDialog, with the order in pay_order_id) or "RECHARGE"
 * (recharge, rent and buy-out). A paid order opens the order result screen as the Alipay and balance
 * branches of PayOrderDialog do; every other outcome is told in a toast. It shows nothing itself and
 * closes at once.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * The order result screen. Named by class name so this screen does not tie the build to the
     * order screens.
     */
    private static final String ORDER_RESULT = "com.seldavia.nanniwan.fragment5.CancleOrderActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that is not WeChat's answer has nothing to report.
        if (MyApplication.WiexinAPI == null || !MyApplication.WiexinAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (MyApplication.WiexinAPI == null || !MyApplication.WiexinAPI.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String where = PUB.sharedPreferences(this, Contact.WHERE_TO_WECHAT_PAY, PUB.READ);
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            String orderId = PUB.sharedPreferences(this, Contact.PAY_ORDER_ID, PUB.READ);
            if (paid && "PAYORDER".equals(where) && !TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent().setClassName(this, ORDER_RESULT);
                intent.putExtra(Contact.PAY_RESULT_FROM, 0);
                intent.putExtra(Contact.RESULT_TYPE, 0);
                intent.putExtra("orderid", Integer.parseInt(orderId));
                startActivity(intent);
            } else if (paid) {
                Toasty.info(this, "支付成功", Toast.LENGTH_SHORT, false).show();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toasty.info(this, "支付已取消", Toast.LENGTH_SHORT, false).show();
            } else {
                Toasty.info(this, "支付失败", Toast.LENGTH_SHORT, false).show();
            }
            // The marker has done its work; the next payment writes its own.
            PUB.sharedPreferences(this, Contact.WHERE_TO_WECHAT_PAY, "");
        }
        finish();
    }
}
