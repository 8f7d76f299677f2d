/*
 * Holds the home screen's banner and tips as LiveData that observers can watch and update.
 */
package com.brivitia.ui.home

import androidx.lifecycle.MutableLiveData
import com.brisario.uiframework.base.BaseViewModel
import com.brivitia.module.HomeInitBanner
import com.brivitia.module.HomeTips

class HomeViewModel : BaseViewModel() {
    var banner = MutableLiveData<HomeInitBanner>()
    var tips = MutableLiveData<HomeTips>()
}
