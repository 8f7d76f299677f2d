/*
 * Lets the user pick a nearby place. A one-shot location fix sets mCenter and starts page 1. Each
 * page is a nearby keyword search around that centre, and the search listener passes the places
 * into the base list's onResponse. mCenter is written by the fix and read by every later search.
 * The location client and the search instance are both shut down in onDestroy.
 */
package com.brivitia.ui.home

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.brisario.domain.common.BaseBeans
import com.brisario.uiframework.base.BaseSearchListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 选择位置: places around the location fix, searched by key; a tapped place goes back to the caller
 * as the PoiInfo "data".
 */
@Route(path = "/sdk/pickerLoc")
class PickerLocActivity : BaseSearchListActivity() {
    private val mPoiSearch = PoiSearch.newInstance()
    private var mCenter: LatLng? = null
    private var mLocClient: LocationClient? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitle("选择位置")
        setSearchHint("搜索地点")
    }

    override fun initData() {
        val mLocationClient = LocationClient(applicationContext)
        mLocClient = mLocationClient
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Stopping on the first callback keeps this to one fix. A null location leaves
                // mCenter null, so no search ever runs.
                mLocationClient.stop()
                location ?: return
                mCenter = LatLng(location.latitude, location.longitude)
                page = 1
                getNewData(page)
            }
        })
        mLocationClient.start()
    }

    override fun initEvent() {
        super.initEvent()
        mPoiSearch.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(result: PoiResult) {
                // Wraps the page's places with totalPoiNum as the total, the shape onResponse
                // takes from the other list screens.
                onResponse(BaseBeans<PoiInfo>().apply {
                    data = result.allPoi
                    total = result.totalPoiNum
                })
            }
        })
        mAdapter.setOnItemClickListener { adapter, _, position ->
            setResult(RESULT_OK, Intent().putExtra("data", adapter.data[position] as PoiInfo))
            finish()
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> =
        object : BaseQuickAdapter<PoiInfo, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            override fun convert(helper: BaseViewHolder, item: PoiInfo?) {
                helper.setText(android.R.id.text1, item?.name).setText(android.R.id.text2, item?.address)
            }
        }

    override fun getSearchHistoryKey() = "com.brivitia.PICKER_LOC_HISTORY"

    override fun getNewData(page: Int) {
        // Nothing is searched until the location fix has come.
        val center = mCenter ?: return
        // The search counts pages from 0, while the base list counts from 1. So page 2 asks for
        // pageNum 1, which at 10 per page is places 11 to 20, within 5000 metres of the centre.
        mPoiSearch.searchNearby(
            PoiNearbySearchOption().location(center).keyword(mLastQuery).radius(5000)
                .pageNum(page - 1).pageCapacity(10)
        )
    }

    /**
     * Stops a fix that may still be pending and releases the search instance before the base
     * teardown.
     */
    override fun onDestroy() {
        mLocClient?.stop()
        mPoiSearch.destroy()
        super.onDestroy()
    }
}
