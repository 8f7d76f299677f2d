/*
 * Shows a two-level category browser: a horizontal header list and a matching chip panel of
 * top-level categories, a vertical list of the selected category's sub-items, and a child
 * ProductListFragment. requestCategory fetches the category tree for the current goodsType and
 * commodityCode. The first response fills the header list and the chips, and every response
 * refills the vertical list through refreshUI. Picking a category from the header, the chip panel
 * or the Home selection sets mClickPosition, goodsType and commodityCode, then requests again. The
 * chosen sub-item's code and its neighbours go to the activity-scoped CategoryViewModel, whose
 * position LiveData steps the selection back and forth.
 */
package com.brivitia.ui.category

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.brisario.uikit.view.TopSmoothScroller
import com.brisario.utils.CommonUtils
import com.brivitia.R
import com.brivitia.base.MyBaseFragment
import com.brivitia.databinding.FragCategoryBinding
import com.brivitia.module.CategoryBean
import com.brivitia.module.MaterielListBean
import com.brivitia.ui.SearchListActivity
import com.brivitia.ui.home.HomeCategoryViewModel
import com.google.android.material.chip.Chip
import com.socks.library.KLog
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class CategoryFragment : MyBaseFragment() {

    private lateinit var mBinding: FragCategoryBinding

    override fun init() {
        super.init()
    }


    private var title: String? = null


    private lateinit var mCategoryAdapter: HeaderCategoryAdapter

    /**
     * Index of the selected top-level category, shared by the header adapter, the chip ids and
     * refreshUI, which reads the same index from each new response.
     */
    private var mClickPosition = 0

    private var mLeftAdapter: LeftAdapter? = null

    private lateinit var viewModel: CategoryViewModel


    override fun onResume() {
        super.onResume()
        // The chip group stays empty until a category list has arrived, so coming back to the
        // fragment only fetches again if no response has loaded yet.
        if (mBinding.reflowGroup.childCount == 0) {
            requestCategory()
        }
    }

    /**
     * Request parameters for requestCategory, overwritten together whenever any of the three
     * selection paths picks a category.
     */
    private var commodityCode: String = ""
    private var goodsType = 1

    private fun requestCategory() {
        // Network first, falling back to the cached response if the request fails.
        getObLife(
            RxHttp.postForm("free/index/newMainDirListforKind")
                .setCacheValidTime(8640000)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .add("goodsType", goodsType)
                .add("commodityCode", commodityCode)
                .asResponseList(CategoryBean::class.java), true
        )
            .subscribe({ categoryBeanList ->
                if (mCategoryAdapter!!.data.size == 0) {
                    // Only the first response builds the header list and the chips; later
                    // responses, fetched for a chosen category, only refresh the vertical list.
                    mCategoryAdapter!!.setNewData(categoryBeanList)
                    initChipGroup(categoryBeanList)
                    // A category picked on Home before this tab's first load is matched again now.
                    val home = ViewModelProvider(requireActivity()).get(HomeCategoryViewModel::class.java)
                    // Reassigning the current value to itself makes the selection observer in
                    // initEvent run again, now that the header data exists.
                    home.selection.value?.let { home.selection.value = it }
                }
                refreshUI(categoryBeanList)
            }, baseErrConsumer)

    }



    private fun refreshUI(categoryBeanList: MutableList<CategoryBean>?) {
        if (categoryBeanList != null && categoryBeanList.size > 0) {
            // Relies on the response listing top-level categories in the same order as the header
            // list, since the index picked there is reused here; the first sub-item becomes the
            // current code and the second becomes next.
            val materielList = categoryBeanList[mClickPosition].materielList
            refreshRight(materielList)
            if (materielList.size > 0) {
                val code = materielList[0].component1()
                viewModel.goodsType = goodsType
                viewModel.mutCode.value = code
                if (materielList.size > 1) {
                    viewModel.next = materielList[1]
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()


        mCategoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mCategoryAdapter!!.selected != position) {
                // A click on the header that is already selected does nothing; code and goodsType
                // are the first and fourth components of the category.
                mCategoryAdapter!!.selected = position
                val (code, _, _, goodsType) = mCategoryAdapter!!.data[position]
                this.goodsType = goodsType
                this.commodityCode = code
                mClickPosition = position
                // This only keeps the chip panel in step: the chip listener acts only while the
                // panel is expanded, so with it collapsed no second request is sent.
                mBinding.reflowGroup.check(mClickPosition)
                requestCategory()
            }
        }


        ClickUtils.applySingleDebouncing(mBinding!!.tvMore) {
            mBinding!!.layMask.visibility = View.VISIBLE
            mBinding!!.layExpand.expand()
        }
        ClickUtils.applySingleDebouncing(mBinding!!.tvClose) {
            mBinding!!.layMask.visibility = View.GONE
            mBinding!!.layExpand.collapse()
        }

        // An empty handler makes the mask take the taps so they don't reach the views beneath it
        // while the panel is open.
        ClickUtils.applySingleDebouncing(mBinding!!.layMask) { }


        // initChipGroup sets each chip's id to its list index, so id also serves as the category
        // position.
        mBinding!!.reflowGroup.setOnCheckedChangeListener { group, id ->
            if (mBinding!!.layExpand.isExpanded()) {
                // Acting only while expanded tells a pick made in the panel apart from the check
                // made in code on a header click.
                mBinding!!.layMask.visibility = View.GONE
                mBinding!!.layExpand.collapse()

                mClickPosition = id
                mCategoryAdapter!!.selected = mClickPosition
                val (code, _, _, goodsType) = mCategoryAdapter!!.data[id]
                this.goodsType = goodsType
                this.commodityCode = code

                val layoutManager = mBinding!!.recyclerview.layoutManager
                if (layoutManager != null) {
                    val mScroller = TopSmoothScroller(mContext!!)
                    mScroller.targetPosition = id
                    layoutManager.startSmoothScroll(mScroller)
                }
                requestCategory()
            }

        }


        val model =
            ViewModelProvider(requireActivity()).get(HomeCategoryViewModel::class.java)
        // Matches the Home selection by code with a linear scan; before the first response the
        // header list is empty, nothing matches, and requestCategory later replays the value.
        model.selection.observe(viewLifecycleOwner) {

            for (i in 0 until mCategoryAdapter.data.size) {
                val (code, _, _, goodsType) = mCategoryAdapter.data[i]
                if (TextUtils.equals(code, it)) {
                    mClickPosition = i
                    mCategoryAdapter!!.selected = mClickPosition
                    this.commodityCode = code
                    this.goodsType = goodsType
                    viewModel.goodsType = goodsType


                    val layoutManager = mBinding.recyclerview.layoutManager
                    if (layoutManager != null) {
                        val mScroller = TopSmoothScroller(mContext!!)
                        mScroller.targetPosition = mClickPosition
                        layoutManager.startSmoothScroll(mScroller)
                    }
                    requestCategory()

                }
            }
        }


        mLeftAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            KLog.d(TAG, "onItemChildClick  position: $position")

            // A second tap on the same view in quick succession is dropped.
            if (CommonUtils.isFastDoubleClick(view)) return@setOnItemChildClickListener

            mLeftAdapter!!.position = position
            val code = mLeftAdapter!!.data[position].component1()
            viewModel.goodsType = goodsType
            viewModel.mutCode.value = code

            //获取下一个
            viewModel.next = mLeftAdapter!!.data.getOrNull(position + 1)
            // getOrNull leaves pre or next null at the ends of the list; position 0 gives a null
            // pre.
            viewModel.pre = mLeftAdapter!!.data.getOrNull(position - 1)

        }



        // A positive value steps one item forward and zero or a negative value steps one back:
        // with the highlight at 2, a value of 1 moves it to 3 and publishes that item's code. Past
        // either end getOrNull returns null and nothing changes.
        viewModel.position.observe(viewLifecycleOwner) {
            var position = mLeftAdapter!!.position
            if (it > 0) ++position else --position
            val materielListBean = mLeftAdapter!!.data.getOrNull(position)
            if (materielListBean != null) {
                viewModel.goodsType = goodsType
                viewModel.mutCode.value = materielListBean.code

                mLeftAdapter!!.position = position
                //获取下一个
                viewModel.next = mLeftAdapter!!.data.getOrNull(position + 1)
                viewModel.pre = mLeftAdapter!!.data.getOrNull(position - 1)


            }

        }


        mBinding.ivSearch.visibility = View.GONE
        ClickUtils.applySingleDebouncing(mBinding.ivSearch) {
            startActivity(Intent(activity, SearchListActivity::class.java))
        }
        ClickUtils.applySingleDebouncing(mBinding.tvSearch) {
            startActivity(Intent(activity, SearchListActivity::class.java))
        }
    }

    override fun getContentView(): Any {
        // mBinding is lateinit, so any binding access before this inflation throws.
        mBinding = FragCategoryBinding.inflate(layoutInflater)

        return mBinding!!.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Must run before initEvent, which dereferences both adapters and the viewModel created
        // here.
        mCategoryAdapter = HeaderCategoryAdapter()

        val manager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerview.adapter = mCategoryAdapter
        mBinding.recyclerview.layoutManager = manager


        mLeftAdapter = LeftAdapter()

        mBinding.verticalRecycler.adapter = mLeftAdapter


        // Scoped to the activity, so fragments of the same activity that ask for CategoryViewModel
        // get this same instance.
        viewModel =
            ViewModelProvider(
                requireActivity(),
            )[CategoryViewModel::class.java]
        mBinding!!.toolbarContainer.visibility = View.VISIBLE
        // The product list is hosted as a child fragment inside the container view.
        childFragmentManager.beginTransaction()
            .replace(com.hjq.shape.R.id.container, ProductListFragment())
            .commit()
        mBinding!!.slidingTabLayout.visibility = View.GONE
    }

    override fun initData() {}

    /**
     * Replaces the vertical list's contents; the left adapter's highlighted position is not reset
     * here.
     */
    private fun refreshRight(dataBeanList: List<MaterielListBean>) {
        mLeftAdapter!!.setNewData(dataBeanList)
    }




    private fun initChipGroup(dataSet: List<CategoryBean>) {
        // Chips are rebuilt from scratch, each titled from the category's ninth component and
        // given its index as id.
        mBinding.reflowGroup.removeAllViews()
        for (i in dataSet.indices) {
            val (_, _, _, _, _, _, _, _, title) = dataSet[i]
            val chip = layoutInflater.inflate(
                R.layout.chip_group_item_filter,
                mBinding.reflowGroup, false
            ) as Chip
            chip.text = title
            chip.id = i
            mBinding.reflowGroup.addView(chip)
        }
        // Restores the current selection on the rebuilt group; with the panel collapsed, the
        // change listener does nothing with it.
        mBinding.reflowGroup.check(mClickPosition)

    }

    companion object {

        private const val TAG = "CategoryFragment"
    }
}
