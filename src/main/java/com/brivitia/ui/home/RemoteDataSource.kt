/*
 * Declares a suspend call that fetches the category list wrapped in BaseBeans.
 */
package com.brivitia.ui.home

import com.brisario.data.model.MainDirListBean
import com.brisario.domain.common.BaseBeans

interface RemoteDataSource {

    suspend fun getCategory(): BaseBeans<List<MainDirListBean>>
}
