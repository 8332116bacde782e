/*
 * Receives WeChat's answers. onCreate and onNewIntent pass the intent to one IWXAPI, which calls
 * back onReq or onResp on this activity. A pay answer of ERR_OK posts a ZfhiFuEvent on the default
 * EventBus, and any other pay code shows a toast. The activity finishes after every answer, and
 * also at once when handleIntent reports that the intent was not one it could handle.
 */
package com.belridor.huhushop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belridor.huhushop.core.utils.Constant;
import com.belridor.huhushop.event.ZfhiFuEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's pay callback: a paid order is posted as a ZfhiFuEvent (PayActivity then moves on);
 * a failed or cancelled one is only told to the user.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created once here and reused by onNewIntent, so onNewIntent relies on
        // onCreate having run first.
        mApi = WXAPIFactory.createWXAPI(this, Constant.微信ID);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // launched the activity.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type skip this branch but still reach finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only success posts an event, so subscribers hear nothing about a cancelled or
                // failed payment.
                EventBus.getDefault().post(new ZfhiFuEvent());
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
