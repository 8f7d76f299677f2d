/*
 * Runs a daily prize draw over eight prize cells. The cells are filled from a "data" parcelable
 * list. A tap on ivClick asks the server for the winning slot, spins a highlight around the cells,
 * and then shows a dialog with the won coupon. initView must run before initData, because initData
 * writes into the lateinit arrays that initView assigns. The three arrays share one index, so slot
 * n means views[n], tvs[n] and imgs[n]. ivClick stays disabled from the tap onward and is
 * re-enabled only when the request fails.
 */
package com.brivitia.ui.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.uikit.dialog.DialogManager
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityDrawActivityBinding
import com.brivitia.databinding.DialogConfirmRepackBinding
import com.brivitia.module.LotteryBean
import com.brivitia.module.PacketSetListBean
import com.brivitia.ui.view.format
import rxhttp.wrapper.param.RxHttp

class DrawLotteryActivity : MyBaseActivity() {
    private lateinit var mBinding: ActivityDrawActivityBinding


    override fun getContentView(): Any {
        mBinding = ActivityDrawActivityBinding.inflate(layoutInflater)
        return mBinding.root
    }


    override fun initData() {
        // getOrNull drops entries beyond the eight cells, and a shorter list leaves the remaining
        // cells as laid out. Each label is the amount passed through format(2) plus the coupon
        // suffix.
        intent?.getParcelableArrayListExtra<PacketSetListBean>("data")?.forEachIndexed { index, it ->
            tvs.getOrNull(index)?.text = it.amount.format(2) + "元优惠券"
            imgs.getOrNull(index)?.let { img ->
                ImageLoad.errorLoading(mContext, it.picUrl, img)
            }
        }
    }

    private lateinit var views: Array<View>
    private lateinit var tvs: Array<TextView>
    private lateinit var imgs: Array<ImageView>
    private var drawAnimator: ValueAnimator? = null

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("每日抽奖")

        // The order is v2 to v8 and then v1, so slot 0 is v2 and slot 7 is v1. tvs and imgs must
        // use the same order, and the server's index counts in it.
        views = arrayOf(
            findViewById(R.id.v2),
            findViewById(R.id.v3),
            findViewById(R.id.v4),
            findViewById(R.id.v5),
            findViewById(R.id.v6),
            findViewById(R.id.v7),
            findViewById(R.id.v8),
            findViewById(R.id.v1)
        )

        tvs = arrayOf(
            findViewById(R.id.v2Tv),
            findViewById(R.id.v3Tv),
            findViewById(R.id.v4Tv),
            findViewById(R.id.v5Tv),
            findViewById(R.id.v6Tv),
            findViewById(R.id.v7Tv),
            findViewById(R.id.v8Tv),
            findViewById(R.id.v1Tv)

        )

        imgs = arrayOf(
            findViewById(R.id.v2_img),
            findViewById(R.id.v3_img),
            findViewById(R.id.v4_img),
            findViewById(R.id.v5_img),
            findViewById(R.id.v6_img),
            findViewById(R.id.v7_img),
            findViewById(R.id.v8_img),
            findViewById(R.id.v1Img)
        )

    }


    /**
     * On success the result drives the spin animation. On failure onGetResultError reports the
     * error and re-enables the button.
     */
    private fun getResult() {
        RxHttp.get("free/redpacketRecord/homeActivityLottery")
            .asResponse(LotteryBean::class.java).getObLife(true).subscribe({
                startAnimation(it)
            }, {
                onGetResultError(it)
            })
    }

    /**
     * The error goes to baseErrConsumer, and ivClick is re-enabled so the user can try the draw
     * again.
     */
    private fun onGetResultError(it: Throwable) {
        baseErrConsumer.accept(it)
        findViewById<ImageView>(R.id.ivClick).setEnabled(true)
    }

    private fun startAnimation(lotteryBean: LotteryBean) {
        // The value 32 is four full laps of eight cells, and the index is added so the highlight
        // stops on the winning slot. For example, index 3 ends at 35, and 35 % 8 = 3, which is
        // views[3] (v5).
        val animator: ValueAnimator = ValueAnimator.ofInt(0, 32 + lotteryBean.index)
        drawAnimator = animator
        // Over 1200 ms with a linear interpolator, the highlight moves at a steady speed through
        // all 32+ steps.
        animator.duration = 1200
        animator.interpolator = LinearInterpolator() // 线性插值器
        animator.addUpdateListener { animation ->
            configureBackground(animation.animatedValue as Int)
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // cancel() in onDestroy also delivers onAnimationEnd, so this check keeps the
                // dialog from opening on a closing activity.
                if (isFinishing || isDestroyed) return
                showSuccessDialog(lotteryBean)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animator.start()
    }

    /**
     * Tapping the coupon image closes the activity. The draw button remains disabled, so a second
     * draw is not possible from this screen.
     */
    private fun showSuccessDialog(lotteryBean: LotteryBean) {
        val inflate = DialogConfirmRepackBinding.inflate(layoutInflater)
        DialogManager.createDialogById(mContext, inflate.root).show()
        ImageLoad.errorLoading(mContext, lotteryBean.picUrlStr, inflate.img)
        inflate.tv.text = lotteryBean.amount.format(2) + "元优惠券"
        ClickUtils.applySingleDebouncing(inflate.img) {
            finish()
        }
    }

    private fun getMyColor(int: Int): Int = resources.getColor(int)

    /**
     * Cancelling stops update callbacks from touching the cell views after destruction.
     */
    override fun onDestroy() {
        drawAnimator?.cancel()
        super.onDestroy()
    }


    /**
     * Every cell is cleared first, so only one highlight shows at a time. i % 8 wraps the running
     * counter onto the eight cells.
     */
    private fun configureBackground(i: Int) {
        val index = i % 8
        views.forEach {
            it.setBackgroundColor(getMyColor(R.color.transparent))
        }
        views.getOrNull(index)?.setBackgroundResource(R.mipmap.ic_draw_invoke)

    }

    override fun initEvent() {
        super.initEvent()
        // The button is disabled before the request is sent, so repeated taps cannot start
        // overlapping draws.
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.ivClick)) {
            findViewById<ImageView>(R.id.ivClick).setEnabled(false)
            getResult()
        }
    }
}
