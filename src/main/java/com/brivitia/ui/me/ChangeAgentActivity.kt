/*
 * Shows the user's current parent agent and lets them switch to another agent found by phone
 * number. initData loads the current agent, shows its name, phone and a QR image fetched by
 * getWxImage, or shows the empty layout when there is none. The main button opens a bottom dialog,
 * and its first option starts ChangePhoneActivity for a result. onActivityResult passes the
 * returned number to getChangeAgentInfo, which shows that candidate agent, and also keeps the
 * number in changPhoneStr. The button's own label is the shared state: after a candidate is shown,
 * the next tap calls changeAgent, and success reloads through initData, which restores the
 * original label.
 */
package com.brivitia.ui.me

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.brisario.uikit.dialog.DialogManager
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityChagneAgentBinding
import com.brivitia.databinding.DialogAgentSelectorBinding
import com.brivitia.module.ChangeAgentBean
import com.brivitia.module.WxImageBean
import com.brivitia.ui.view.EXT
import com.brivitia.utils.getShareSpm
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import rxhttp.wrapper.param.RxHttp

@Route(path = "/me/change_agent")
class ChangeAgentActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityChagneAgentBinding
    private val REQUEST_CODE_SCAN_DEFAULT_MODE = 1677
    /**
     * Request code for ChangePhoneActivity, matched in onActivityResult to pick up the returned
     * phone number.
     */
    private val REQUEST_CODE = 1688
    override fun initData() {
        // The response is read as a raw string and parsed with jsonToBean, so a missing agent can
        // come back as null rather than as an error.
        getObLife(RxHttp.postForm("/free/freeFenxiaoUserRelation/qryAgentInfoByUserId").asString(), true)
                .subscribe({ result ->
                    val agentBean = (jsonToBean(result, ChangeAgentBean::class.java))
                    // A null bean means no current agent, and only the empty layout is shown. The
                    // name, phone and QR views keep whatever they held before.
                    if (agentBean != null) {
                        EXT.visible(findViewById<ConstraintLayout>(R.id.layEmpty), false)
                        findViewById<TextView>(R.id.tvName).text = agentBean.name
                        findViewById<TextView>(R.id.tvPhone).text = "电话号码：${agentBean.mobile}"
                        findViewById<TextView>(R.id.tv).text = "您上级代理商："
                        // Resetting the label makes the next tap open the selector dialog again.
                        // This is also how the screen leaves confirm mode after changeAgent
                        // reloads the data.
                        findViewById<MaterialButton>(R.id.bnt).text = "更换代理商"
                        EXT.visible(findViewById<TextView>(R.id.tvHint), true)
                        val json = JsonObject()
                        // The agent id goes into the share scene that getWxImage sends, so the QR
                        // image belongs to the agent shown.
                        json.addProperty("agentId", agentBean.userId)
                        getWxImage(json)
                    } else {
                        EXT.visible(findViewById<ConstraintLayout>(R.id.layEmpty), true)
                    }
                }, baseErrConsumer)
    }

    private fun getChangeAgentInfo(phoneStr: String) {
        // Here asResponse delivers an already parsed bean, so there is no null branch as in
        // initData. Failures go to baseErrConsumer and leave the screen unchanged.
        getObLife(RxHttp.postForm("/free/freeFenxiaoUserRelation/qryAgentInfo")
                .add("phoneNumber", phoneStr)
                .asResponse(ChangeAgentBean::class.java), true)
                .subscribe({ result ->
                    EXT.visible(findViewById<ConstraintLayout>(R.id.layEmpty), false)
                    findViewById<TextView>(R.id.tvName).text = result.name
                    findViewById<TextView>(R.id.tvPhone).text = "电话号码：${result.mobile}"
                    findViewById<TextView>(R.id.tv).text = "您申请更换的上级代理商为："
                    EXT.visible(findViewById<TextView>(R.id.tvHint), false)
                    val json = JsonObject()
                    json.addProperty("agentId", result.userId)
                    getWxImage(json)
                    // initEvent compares the button text with this exact string, so the two
                    // literals must stay identical or the confirm tap will reopen the dialog.
                    findViewById<MaterialButton>(R.id.bnt).text = "确定更换"
                }, baseErrConsumer)
    }

    private fun changeAgent() {
        // Sends changPhoneStr, which onActivityResult sets in the same step that starts the
        // lookup, so it is in place before the confirm label can appear.
        getObLife(RxHttp.get("/free/freeFenxiaoUserRelation/changeAgent")
                .add("phoneNumber", changPhoneStr)
                .asCheckSuccess(String::class.java), true)
                .subscribe({ result ->
                    ToastyUtils.success("更换成功")
                    // Reloading shows the new current agent and puts the labels back to their
                    // starting state.
                    initData()
                }, baseErrConsumer)
    }

    /**
     * Asks the server for a QR image and receives it as base64 text in imageStream. The text is
     * decoded to bytes and then to a bitmap. If BitmapFactory cannot decode the bytes it returns
     * null, and the image view is cleared.
     */
    private fun getWxImage(json: JsonObject) {
        getObLife(RxHttp.get("/free/wxMiniGoods/getSeanWxCode")
                .add("scene", getShareSpm(json))
                .add("type", 1)
                .asResponse(WxImageBean::class.java), true)
                .subscribe({ result ->
                    val decodeString = Base64.decode(result.imageStream, Base64.DEFAULT)
                    val decodeByte = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
                    findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(decodeByte)
                }, baseErrConsumer)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("我的代理商")
    }

    override fun initEvent() {
        super.initEvent()
        // Debounced so that a double tap cannot send two requests. The branch is chosen by the
        // current label text.
        ClickUtils.applySingleDebouncing(findViewById<MaterialButton>(R.id.bnt)) {
            if (findViewById<MaterialButton>(R.id.bnt).text == "确定更换") {
                changeAgent()
            } else {
                showDialog()
            }
        }
    }

    private fun showDialog() {
        val mAgentDialogBinding = DialogAgentSelectorBinding.inflate(layoutInflater)
        val dialog = DialogManager.showBottomToTopDialog(mContext, mAgentDialogBinding.root)
        ClickUtils.applySingleDebouncing(mAgentDialogBinding.tvCancel) {
            dialog.dismiss()
        }
        // Starts the phone entry screen for a result and closes the dialog at once; the lookup
        // happens later, in onActivityResult.
        ClickUtils.applySingleDebouncing(mAgentDialogBinding.tv1) {
            val intent = Intent(this@ChangeAgentActivity, ChangePhoneActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE)
            dialog.dismiss()
        }
        EXT.visible(mAgentDialogBinding.tv2, false)
        ClickUtils.applySingleDebouncing(mAgentDialogBinding.tv2) {
            startDefaultMode(it)
        }
    }

    /**
     * Phone number of the candidate agent; it stays null until ChangePhoneActivity returns a
     * non-empty number.
     */
    private var changPhoneStr: String? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so the screen keeps its current
        // state.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE -> {
                    // A missing extra becomes an empty string, which skips both the lookup and the
                    // update of changPhoneStr.
                    val phoneStr = data.getStringExtra("phoneStr") ?: ""
                    if (phoneStr.isNotEmpty()) {
                        getChangeAgentInfo(phoneStr)
                        changPhoneStr = phoneStr
                    }
                }

            }
        }
    }
    override fun getContentView(): Any {
        mBinding = ActivityChagneAgentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    fun startDefaultMode(view: View) {
    }
}
