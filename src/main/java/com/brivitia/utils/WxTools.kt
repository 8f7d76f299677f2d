/*
 * Wraps the WeChat OpenSDK for payment, mini-program sharing, login and customer-service chat.
 * Each entry point creates its own IWXAPI and checks that the client is installed. If it is not,
 * the method shows a toast and returns; otherwise it builds one request and sends it, and no
 * result comes back to the caller. The methods keep no state between calls. The share path reuses
 * getShareSpm from the business helpers to tag the mini-program page.
 */
package com.brivitia.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.brisario.utils.StringUtil
import com.brivitia.module.ShareGoodInfoBean
import com.brivitia.module.WXPayInfo
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxTools {
    companion object {
        /**
         * Registers the app id, then fills a PayReq from the server-issued payInfo fields.
         */
        fun callTheWXPay(mContext: Activity, payInfo: WXPayInfo) {
            val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, null)
            api.registerApp("WECHAT_APP_ID")

            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("请先安装微信客户端！")
                return
            }

            // The request is sent on a new thread, so this method returns before sendReq runs.
            val runnable = Runnable {
                val request = PayReq().also {
                    it.appId = payInfo.appid
                    it.partnerId = payInfo.partnerid
                    it.prepayId = payInfo.prepayid
                    // This is a fixed package value, not taken from payInfo.
                    it.packageValue = "Sign=WXPay"
                    it.nonceStr = payInfo.noncestr
                    it.timeStamp = payInfo.timestamp
                    it.sign = payInfo.sign
                }
                api.sendReq(request)
            }
            val thread = Thread(runnable)
            thread.start()
        }

        /**
         * Sends the goods to a single WeChat chat as a mini-program card that uses the given
         * thumbnail bytes.
         */
        fun shareGoodsInfo(mContext: Activity, info: ShareGoodInfoBean, thumbData: ByteArray, json: JsonObject) {
            val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID")

            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("请先安装微信客户端！")
                return
            }
            val miniProgramObject = WXMiniProgramObject()
            // Older clients that cannot open mini-programs show this web link instead.
            miniProgramObject.webpageUrl = "http://www.qq.com"
            // 兼容低版本的网页链接
            miniProgramObject.miniprogramType =
                StringUtil.toInteger(info.miniprogramType)// 正式版:0，测试版:1，体验版:2,如有问题，请到微信开放平台查看当前小程序类型
            miniProgramObject.userName = info.userName// 小程序原始ID
            // Example: a path of "pages/goods" with spm values 7.2.0.4.1.0 becomes
            // "pages/goods?spm=7.2.0.4.1.0".
            miniProgramObject.path = info.path + "?" + getShareSpm(json)// 小程序页面路径
            val msg = WXMediaMessage(miniProgramObject)
            msg.title = info.title
            msg.description = info.desc
            msg.thumbData = thumbData

            val req = SendMessageToWX.Req().also {
                it.transaction = buildTransaction("miniProgram")
                it.message = msg
                it.scene = SendMessageToWX.Req.WXSceneSession//会话
            }
            api.sendReq(req)
        }

        /**
         * Tags a request with the type followed by the current milliseconds, e.g. "miniProgram"
         * plus those digits. A null type yields the digits alone.
         */
        private fun buildTransaction(type: String?): String {
            return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
        }

        /**
         * Starts an authorization request with scope "snsapi_userinfo". The state value is the
         * constant "none".
         */
        fun loginByWechat(mContext: FragmentActivity) {
            val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, null).also {
                it.registerApp("WECHAT_APP_ID")
            }

            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("请先安装微信客户端！")
                return
            }

            val req = SendAuth.Req().also {
                it.scope = "snsapi_userinfo"
                it.state = "none"
            }
            api.sendReq(req)
        }

        /**
         * Opens a work customer-service chat by corp id and service URL.
         */
        fun callService(mContext: FragmentActivity) {
            val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID")

            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("请先安装微信客户端！")
                return
            }

            // Below this client support level, nothing is sent and no toast appears.
            if (api.wxAppSupportAPI >= 0x2800073A) {
                val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
                req.corpId = "WECOM_CORP_ID"
                req.url = "https://work.weixin.qq.com/kfid/" + "WECOM_KF_ID"
                api.sendReq(req)
            }
        }
    }
}
