/*
 * Receives WeChat Pay results. The SDK handle is created in onCreate and fed each incoming intent,
 * and the SDK then calls onResp. onResp turns the result code into a toast and an RxBus Event so
 * that other screens can react, then finishes the activity. Codes other than 0, -1 and -2 post
 * nothing and show nothing, but still close the screen.
 */
package com.brivitia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.rxbus.RxBus;
import com.brisario.domain.event.Event;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.e(TAG, "type" + resp.getType());
        if (resp.errCode == 0) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            RxBus.getDefault().post(new Event(35, 0, null));
        } else if (resp.errCode == -1) {
            Toast.makeText(this, "支付失败!", Toast.LENGTH_SHORT).show();
            RxBus.getDefault().post(new Event(37, 0, null));

        } else if (resp.errCode == -2) {
            RxBus.getDefault().post(new Event(36, 0, null));
            Toast.makeText(this, "取消支付!", Toast.LENGTH_SHORT).show();
        }
        // Finishing on every path means this activity never stays on screen after a result.
        finish();
    }
}
