/*
 * Receives WeChat's answer to a login request. onCreate and onNewIntent each hand the incoming
 * intent to an IWXAPI, which calls back onReq or onResp on this activity. Only a successful
 * SendAuth response posts anything, and every response closes the activity. Requests coming from
 * WeChat are ignored.
 */
package com.brivitia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.rxbus.RxBus;
import com.brisario.domain.event.Event;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers the login request (WxTools.loginByWechat) here. A granted SendAuth posts its code as Event 38,
 * which MainActivity turns into a login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this api, which works because onCreate always runs before
        // onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins (errCode not ERR_OK) and responses that are not auth post
        // nothing. The cast to SendAuth.Resp is reached only after the type check passes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getDefault().post(new Event(38, 0, ((SendAuth.Resp) resp).code));
        }
        // The activity finishes whatever the response, so it does not stay open after WeChat
        // answers.
        finish();
    }
}
