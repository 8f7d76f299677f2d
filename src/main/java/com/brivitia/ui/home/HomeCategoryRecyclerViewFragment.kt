/*
 * Shows a horizontally scrolling two-row grid of category tiles and reports the tapped tile's
 * commodity code to an activity-scoped HomeCategoryViewModel. The binding is inflated in
 * getContentView, and initView builds the grid and its adapter. initData observes the view model's
 * data LiveData, and each emission refills the adapter, hides the progress view and resizes the
 * page indicator. Clicks on a tile's container reach initEvent through the adapter's child-click
 * listener.
 */
package com.brivitia.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brisario.uiframework.base.BaseFragment
import com.brisario.uiframework.utils.ImageLoad
import com.brisario.utils.CommonUtils
import com.brivitia.R
import com.brivitia.databinding.FragmentCatagoryListBinding
import com.brivitia.module.CategoryBean
import com.socks.library.KLog

class HomeCategoryRecyclerViewFragment : BaseFragment() {

    /**
     * Codes equal to "-1" are never published as a selection. For example, a tile with code "A01"
     * sets selection to "A01", but a tile with "-1" is ignored.
     */
    private val commodityCode = "-1"
    private var mBinding: FragmentCatagoryListBinding? = null
    private var mAdapter: BannerAdapter? = null
    private var viewModel: HomeCategoryViewModel? = null

    override fun initData() {
        // Scoping to the activity means any other component using the same activity's provider
        // gets this same instance and sees its selection changes.
        viewModel = ViewModelProvider(requireActivity()).get(HomeCategoryViewModel::class.java)
        viewModel?.data?.observe(viewLifecycleOwner) {
            mAdapter?.setNewData(it?.toMutableList())
            mBinding?.progress?.visibility = View.GONE
            mBinding?.indicator?.setRecyclerView(mBinding?.recyclerView)
            // The indicator is given the item count from each emission.
            mBinding?.indicator?.updateItemSize(it?.size!!)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter?.setOnItemChildClickListener { adapter, view, i ->
            if (!CommonUtils.isFastDoubleClick(view)) {
                // i is the adapter position, so the tapped tile's bean comes from the adapter's
                // current data list.
                val bean: CategoryBean = adapter.data[i] as CategoryBean
                KLog.d("TAG", "pos==>$i code ${bean.commodityCode}")
                if (!TextUtils.equals(commodityCode,bean.commodityCode))
                    viewModel!!.selection.value = bean.commodityCode
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val manager = GridLayoutManager(mContext, 2)
        // With span count 2 and horizontal orientation, items fill two rows and scroll sideways.
        // Six categories, for example, form three columns.
        manager.orientation = GridLayoutManager.HORIZONTAL
        mBinding?.recyclerView?.layoutManager = manager
        mAdapter = BannerAdapter()
        mBinding?.recyclerView?.adapter = mAdapter

        // If the view model already holds a list, it is shown at once without waiting for the
        // observer.
        val list = viewModel?.data?.value

        list?.let {
            mAdapter?.setNewData(it.toMutableList())
            mBinding?.progress?.visibility = View.GONE
        }
    }

    override fun getContentView(): Any {
        mBinding = FragmentCatagoryListBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    private class BannerAdapter :
        BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_home_sort) {

        override fun convert(helper: BaseViewHolder, item: CategoryBean) {
            helper.setText(R.id.tv_item_home_sort_bg, item.picName)
                .addOnClickListener(R.id.item_container)

            val view = helper.getView<ImageView>(R.id.tv_item_home_sort_iv)
            // mContext here is the adapter's own context, not the fragment's.
            ImageLoad.errorLoading(mContext, item.picUrl, view)
        }
    }
    companion object {
        fun newInstance(): HomeCategoryRecyclerViewFragment = HomeCategoryRecyclerViewFragment()
    }
}
