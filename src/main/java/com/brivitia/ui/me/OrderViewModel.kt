/*
 * Holds a mutable LiveData of order status values that order list fragments observe.
 */
package com.brivitia.ui.me

import androidx.lifecycle.MutableLiveData
import com.brisario.uiframework.base.BaseViewModel

/**
 * 订单model
 *
 */
class OrderViewModel : BaseViewModel() {
    var status = MutableLiveData<Int>()

}
