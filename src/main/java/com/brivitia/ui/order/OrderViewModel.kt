/*
 * Holds one shared status value that order tabs observe to know when to reload.
 */
package com.brivitia.ui.order

import androidx.lifecycle.MutableLiveData
import com.brisario.uiframework.base.BaseViewModel

class OrderViewModel : BaseViewModel() {
    var status = MutableLiveData<Int>()
}
