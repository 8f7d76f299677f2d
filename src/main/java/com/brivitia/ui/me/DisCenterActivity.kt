/*
 * Builds the distribution-center screen: a column of six menu rows made in code, each routing
 * through ARouter to another screen, plus fixed buttons for the promotion code, withdrawal and a
 * commission-rules bottom dialog. Each row's view id is set to its array index, and one click
 * listener branches on that id. So the label array, the icon array and the when branches must stay
 * in the same order. initData then makes two requests: one fills the wallet balance, and the other
 * decides whether row 2 stays visible, which relies on the rows already being in the container.
 */
package com.brivitia.ui.me

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.brisario.uikit.dialog.DialogManager
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityDisCenterBinding
import com.brivitia.databinding.LayouCommonItemBinding
import com.brivitia.module.MyWithDrawBean
import com.brivitia.module.UserInfo
import com.brivitia.ui.view.EXT
import com.brivitia.ui.view.EXT.visible
import com.rxjava.rxlife.RxLife

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

@Route(path = "/me/dis_center")
class DisCenterActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityDisCenterBinding
    override fun getContentView(): Any {
        mBinding = ActivityDisCenterBinding.inflate(layoutInflater);
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("分销中心")
        //我的二维码 -> 推广佣金 -> 提货佣金 ->钱包明细 -> 推广统计 -> 我的代理商
        val ss = arrayOf(
            "我的推广码",
            "推广佣金",
            "提货佣金",
            "钱包明细",
            "推广统计",
            "我的代理商"
        )
        // Indexed by the same loop counter as ss, so it needs an entry for every label, in
        // matching order; a shorter array would throw ArrayIndexOutOfBoundsException at the
        // missing index.
        val icos = intArrayOf(
            R.mipmap.ic_dis_code,
            R.mipmap.ic_fenxiaoyongjin,
            R.mipmap.ic_tihuoyongjin,
            R.mipmap.ic_qianbaomingxi,
            R.mipmap.ic_tuiguangtongji,
            R.mipmap.ic_dailishang
        )
        val listener =
            View.OnClickListener { view -> //0	我的二维码
                when (view.id) {
                    0 -> { //我的二维码
                        ARouter.getInstance().build("/me/qr_code").navigation()
                    }

                    1 -> //推广佣金
                        ARouter.getInstance().build("/dis/commission").navigation()

                    2 ->  //提货佣金 ?status=2
                        ARouter.getInstance().build("/dis/commission").withInt("status", 2)
                            .navigation()

                    3 -> //钱包明细
                        ARouter.getInstance().build("/dis/WalletDetail").navigation()

                    4 -> //推广统计
                        ARouter.getInstance().build("/dis/statistics")
                            .navigation()

                    5 -> //我的代理商
                        ARouter.getInstance().build("/me/change_agent").navigation()
                }
            }
        for (i in ss.indices) {
            val binding = LayouCommonItemBinding.inflate(layoutInflater)
            binding.ivContent.text = ss[i].toString()
            binding.ivIcon.setImageResource(icos[i])
            // The index doubles as the view id, which the listener branches on and initData uses
            // to find row 2 inside the container.
            binding.root.id = i
            ClickUtils.applySingleDebouncing(binding.root, listener)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A fixed row height of 52dp, converted to pixels for this device, replaces the
            // WRAP_CONTENT height set just above.
            layoutParams.height = SizeUtils.dp2px(52f)
            findViewById<LinearLayout>(R.id.container).addView(binding.root, layoutParams)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // 我的推广码
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvMyDisQCode)) { //我的推广码
            ARouter.getInstance().build("/me/qr_code").navigation()

        }
        // 立即提现
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvWithDraw)) {
            ARouter.getInstance().build("/me/with_draw").navigation()
        }
        // 佣金规则
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvRule)) {
            // Each click builds and shows a new bottom dialog from the rules layout, and its close
            // button is wired again each time so that instance can be dismissed.
            val dialog = DialogManager.showBottomToTopDialog(mContext,R.layout.dialog_dis_center_rule)
            dialog.show()
            ClickUtils.applySingleDebouncing(dialog.findViewById<View>(R.id.iv_dialog_disCenter_close)) {
                dialog.dismiss()
            }
        }
    }

    /**
     * The two requests are independent. The user-info one is moved to the main thread and tied to
     * this activity's lifecycle through RxLife, since its result changes a view.
     */
    override fun initData() {
        getObLife(
            RxHttp.get("/free/fenxiaoUserWallet/selectWallet")
                .asResponse(MyWithDrawBean::class.java), true
        )
            .subscribe({
                // Runs once the wallet request answers; the amount is passed through EXT.format
                // with 2 before it reaches tvMoney.
                findViewById<TextView>(R.id.tvMoney).text =
                    EXT.format(it.amount, 2)
            }, baseErrConsumer)

        // 根据 isExStoreUser == 1 显示提货佣金 (row 2)
        RxHttp.postForm("/free/homeUserLogin/getUserInfo")
            .asResponse(UserInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to<UserInfo>(this))
            .subscribe({
                // The pickup-commission row is shown only when isExStoreUser is exactly 1, and
                // hidden for any other value. If the lookup finds nothing, the safe call skips it.
                findViewById<LinearLayout>(R.id.container).findViewById<View>(2)
                    ?.visible(it.isExStoreUser == 1)

            }, baseErrConsumer)
    }
}
