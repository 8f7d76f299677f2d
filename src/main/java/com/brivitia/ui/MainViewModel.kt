package com.brivitia.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivitia.module.RedPacketRecord
import com.brivitia.module.Store

/**
 * State shared by MainActivity and its tab fragments. The fields are plain Java fields, as the
 * Java screens read them directly.
 */
class MainViewModel : ViewModel() {
    @JvmField
    val mSelectAll = MutableLiveData<Boolean>()

    @JvmField
    val refresh = MutableLiveData<Boolean>()

    /**
     * Starts false, as MainActivity unboxes it on the first tap.
     */
    @JvmField
    val isEdit = MutableLiveData(false)

    @JvmField
    val redPacketRecord = MutableLiveData<RedPacketRecord?>()

    @JvmField
    val mStore = MutableLiveData<Store>()
}
