package com.brivitia.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's part in a sign-in or a payment, played as WeChat plays it: the app "com.tencent.mm", signed with WeChat's (public)
 * certificate that the open SDK checks, takes the SDK's requests and answers them through the SDK's own channel.
 */
public final class WeChat {
    private static final String PACKAGE = "com.tencent.mm";
    private static final String CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b"
            + "300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e3135"
            + "3033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d697465"
            + "64313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d65"
            + "6e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131"
            + "3134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f0603550407"
            + "13085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f"
            + "6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e"
            + "6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d01"
            + "0101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847"
            + "f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abe"
            + "b68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886"
            + "f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e9"
            + "87b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053"
            + "e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private WeChat() {
    }

    /** Puts WeChat on the device, with the entry that takes apps' pay requests named where the open SDK reads it. */
    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature(CERTIFICATE)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat grants the pending sign-in with this code; returns the answer the app's WXEntryActivity receives. */
    public static Intent answerLogin(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        return answer(resp, "com.brivitia.wxapi.WXEntryActivity");
    }

    /** The next activity the app started, when it is a request to WeChat; null otherwise. */
    public static Intent request() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName()) ? intent : null;
    }

    /** WeChat answers the pending payment with this code; returns the answer the app's WXPayEntryActivity receives. */
    public static Intent answerPay(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return answer(resp, "com.brivitia.wxapi.WXPayEntryActivity");
    }

    private static Intent answer(BaseResp resp, String entry) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry;
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=WECHAT_APP_ID";
        Context weChat = RuntimeEnvironment.getApplication().createPackageContext(PACKAGE, 0);
        MMessageActV2.send(weChat, args);
        // WeChat marks its answers as its own.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }
}
