/*
 * Builds an after-sales request for one order, which arrives as ReturnBean JSON in the "data"
 * extra. The order's goods fill OrderReturnDetailAdapter, a fold-out list picks one of four
 * reasons, and each chosen picture is uploaded right away. submit sends the selected lines in one
 * JSON body and closes the screen on success. reason and picUrls are the state shared by the
 * reason list, the upload callbacks and submit.
 */
package com.brivitia.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ClickUtils
import com.brisario.uiframework.utils.ViewUtils
import com.brisario.utils.PathUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseActivity
import com.brivitia.constant.UrlConstant
import com.brivitia.databinding.ActivityRefundDetailBinding
import com.brivitia.module.ApplyReturnBean
import com.brivitia.module.ImageBean
import com.brivitia.module.ReturnBean
import com.brivitia.ui.adapter.OrderReturnDetailAdapter
import com.brivitia.utils.SUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import rxhttp.wrapper.param.RxHttp

/**
 * 申请售后: the lines of one order, each with its count and amount, a reason and pictures.
 */
class RefundGoodsDetailActivity : MyBaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(json: String): Intent =
            Intent(App.getContext(), RefundGoodsDetailActivity::class.java).putExtra("data", json)
    }

    private lateinit var mBinding: ActivityRefundDetailBinding
    private lateinit var bean: ReturnBean
    private val mAdapter = OrderReturnDetailAdapter()
    private val reasons = listOf("质量问题", "少发/漏发", "不想要了", "其他")
    /**
     * Stays null until a reason is tapped; submit will not send while it is null.
     */
    private var reason: String? = null
    /**
     * URLs of the uploaded pictures. Its size limits how many more pictures may be chosen, and the
     * add button hides once it reaches 3.
     */
    private val picUrls = ArrayList<String>()

    override fun getContentView(): Any {
        mBinding = ActivityRefundDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("申请售后")
        bean = SUtils.gson.fromJson(intent.getStringExtra("data"), ReturnBean::class.java)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.mRecyclerview.adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_reason) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    helper.setText(R.id.tv_title, item)
                    // Only the row equal to the picked reason is checked, so once a reason is
                    // picked exactly one box shows checked.
                    helper.getView<CheckBox>(com.hjq.shape.R.id.checkbox).isChecked = item == reason
                }
            }.apply {
                setNewData(reasons)
                // Picking a reason stores and shows it, folds the list away, and redraws the list
                // so the check moves to the new row.
                setOnItemClickListener { adapter, _, position ->
                    reason = reasons[position]
                    mBinding.tvReason.text = reason
                    mBinding.mRecyclerview.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
    }

    override fun initEvent() {
        mBinding.checkbox.setOnCheckedChangeListener { _, checked -> mAdapter.selectAll = checked }
        ClickUtils.applySingleDebouncing(mBinding.laySelectAll) {
            // Toggling the box runs its listener, which pushes the new state into the adapter's
            // selectAll.
            mBinding.checkbox.isChecked = !mBinding.checkbox.isChecked
        }
        ClickUtils.applySingleDebouncing(mBinding.tvReason) {
            mBinding.mRecyclerview.visibility =
                if (mBinding.mRecyclerview.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        ClickUtils.applySingleDebouncing(mBinding.addImg) {
            // Allows 3 minus the pictures already uploaded: with 1 uploaded, 2 more may be chosen.
            ViewUtils.onPictureSelector(mContext, 3 - picUrls.size, ArrayList())
        }
        ClickUtils.applySingleDebouncing(mBinding.tvSubmit) { submit() }
    }

    override fun initData() {
        mAdapter.setNewData(bean.goodsList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return
        // Each file is uploaded in its own request, so responses can arrive in any order. Only
        // responses that carry a URL are kept.
        for (media in PictureSelector.obtainMultipleResult(data)) {
            getObLife(
                RxHttp.postForm(UrlConstant.Common.IMA_UPLOAD)
                    .addFile("file", PathUtils.getPath(media))
                    .asString(), true
            ).subscribe({
                val img = jsonToBean(it, ImageBean::class.java)
                if (img != null && !img.imgUrls.isNullOrEmpty()) {
                    picUrls.add(img.imgUrls!!)
                    mBinding.tvStart.text = "已上传${picUrls.size}张"
                    mBinding.addImg.visibility = if (picUrls.size < 3) View.VISIBLE else View.GONE
                }
            }, baseErrConsumer)
        }
    }

    private fun submit() {
        val lines = mAdapter.data.filter { it.isSelected }
        when {
            // The checks run in order: first that at least one line is selected, then that a
            // reason is picked.
            lines.isEmpty() -> ToastyUtils.info("请选择售后商品")
            reason == null -> ToastyUtils.info("请选择退款原因")
            else -> {
                val list = lines.map {
                    // A missing sum or num becomes 0.0 or 0. Every line carries the same reason
                    // and the whole picUrls list.
                    ApplyReturnBean(picUrls, reason!!, it.sum ?: 0.0, it.num ?: 0, it.shoppingGoodsId)
                }
                val body = JsonObject()
                body.addProperty("orderId", bean.orderId)
                // The body holds orderId and list, the array of ApplyReturnBean objects as Gson
                // writes them.
                body.add("list", SUtils.gson.toJsonTree(list))
                // The screen closes only after the server accepts the request. Errors go to
                // baseErrConsumer and leave the form as it was.
                getObLife(
                    RxHttp.postJson(UrlConstant.Order.applyReturnGoods)
                        .addAll(body.toString())
                        .asCheckSuccess(String::class.java), true
                ).subscribe({
                    ToastyUtils.success("申请成功")
                    finish()
                }, baseErrConsumer)
            }
        }
    }
}
