/*
 * Shows the shopping cart as a list fed by the cart LiveData on App.instance().viewModel, with an
 * edit mode and a select-all flag shared with other screens through an activity-scoped
 * MainViewModel. initView builds the list, the tips view and the view model, initEvent registers
 * the observers and the edit toggle, and onResume picks between the empty state and selecting
 * every item. Each cart update goes through loadData, which replaces the adapter data, switches
 * between the list and the empty mask, writes the item count and places the tips view.
 */
package com.brivitia.ui.buycart

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ClickUtils
import com.brisario.uikit.view.RvDecoration
import com.brivitia.R
import com.brivitia.base.App
import com.brivitia.base.MyBaseFragment
import com.brivitia.databinding.FragmentBuycartBinding
import com.brivitia.module.GoodsBean
import com.brivitia.ui.MainViewModel
import com.brivitia.ui.adapter.MyBuyCartAdapter
import com.brivitia.ui.view.visible
import com.socks.library.KLog

class ShopCartFragment : MyBaseFragment() {
    /**
     * Set in getContentView; every later access uses safe calls, so nothing happens while it is
     * null.
     */
    var mBinding: FragmentBuycartBinding? = null
    var mAdapterMy: MyBuyCartAdapter? = null
    /**
     * One inflated view that loadData attaches as either a header or a footer, never both.
     */
    var mFootView: View? = null
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var homeView: MainViewModel? = null

    override fun getContentView(): Any {
        mBinding = FragmentBuycartBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val decoration = RvDecoration()
        decoration.setLineHeight(12f)
        mBinding?.mRecyclerView?.addItemDecoration(decoration)
        val layoutManager = LinearLayoutManager(requireActivity())
        mAdapterMy = MyBuyCartAdapter(requireActivity())
        mBinding?.mRecyclerView?.layoutManager = layoutManager
        mBinding?.mRecyclerView?.adapter = mAdapterMy
        mFootView = layoutInflater.inflate(
            R.layout.vew_buycart_foot,
            null, false
        )
        tvTitle = mFootView?.findViewById(R.id.tvTitle)
        tvContent = mFootView?.findViewById(R.id.tvContent)
        // Scoped to the activity, so isEdit, mSelectAll and refresh are shared with anything else
        // using the same activity's MainViewModel.
        homeView = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mBinding?.tvEdit?.text = "编辑"
        // Each new view starts out of edit mode, matching the label set just above.
        homeView?.isEdit?.value = false
    }

    override fun onResume() {
        super.onResume()
        val listBean = App.instance().viewModel.cartList.value
        // Without a login, or with a null or empty cart, the empty mask is shown. Otherwise every
        // item is selected and true is also posted to mSelectAll, whose observer selects all
        // again.
        if (!App.isLogin || listBean.isNullOrEmpty()) {
            showEmpty(true)
        } else {
            mAdapterMy?.configSelectedAll(true)
            homeView?.mSelectAll?.value = true
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        super.initEvent()
        val app = App.instance()
        // Observers live as long as this fragment's view; isAdded skips updates while it is
        // detached.
        app.viewModel.cartList.observe(viewLifecycleOwner) {
            if (isAdded) loadData(it)
        }
        homeView?.mSelectAll?.observe(viewLifecycleOwner) {
            KLog.e("test2", "mSelectAll" + it)
            if (isAdded) mAdapterMy?.configSelectedAll(it)
        }
        ClickUtils.applySingleDebouncing(mBinding?.tvEdit) {
            // The current label is the edit state: a tap while it reads "编辑" enters edit mode, any
            // other text leaves it.
            val edit = TextUtils.equals(mBinding?.tvEdit?.text, "编辑")
            mBinding?.tvEdit?.text = if (edit) "完成" else "编辑"
            homeView?.isEdit?.value = edit
            // Only leaving edit mode asks for a refresh; entering it does not.
            if (!edit) {
                //需要刷新
                homeView?.refresh?.value = true
            }
        }
        homeView?.isEdit?.observe(viewLifecycleOwner) {
            mBinding?.tvEdit?.text = if (it) {
                "完成"
            } else {
                "编辑"
            }
        }
    }

    private fun showEmpty(visible: Boolean) {
        mBinding?.container?.visible(!visible)
        mBinding?.layMask?.visible(visible)
    }

    private fun loadData(list: List<GoodsBean>?) {
        mAdapterMy?.setNewData(list)
        if (list.isNullOrEmpty()) {
            showEmpty(true)
        } else {
            showEmpty(false)
            val color: Int = this.resources.getColor(R.color.colorPrimary)
            val build: SimplifySpanBuild = SimplifySpanBuild()
                .append("共 ")
                .append(
                    SpecialTextUnit(list.size.toString(), color).useTextBold()
                )
                .append(" 商品")
            mBinding?.tvTotal?.text = build.build()
        }
        // Runs only when tips exist. Both slots are cleared first so the shared view is never
        // added twice. With 7 items it becomes a header, with 3 a footer, and with 0 or a null
        // list it is not shown.
        App.instance().viewModel.mCartTips.value?.let {
            tvTitle?.text = it.sendTime.title
            mAdapterMy?.removeAllHeaderView()
            mAdapterMy?.removeAllFooterView()
            if (list != null) {
                if (list.size > 6) {
                    mAdapterMy?.addHeaderView(mFootView)
                } else if (list.size > 0) {
                    mAdapterMy?.addFooterView(mFootView)
                }
            }
        }

    }
}
