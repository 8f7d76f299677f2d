package com.brivitia.ui.home

import com.brisario.data.model.MainDirListBean
import com.brisario.domain.common.BaseBeans
import kotlinx.coroutines.flow.Flow

/**
 * 首页数据提供
 */
interface DataRepositorySource {

    /**
     * 获取分类数据
     */
    suspend fun getCategory(): Flow<BaseBeans<List<MainDirListBean>>>

}
