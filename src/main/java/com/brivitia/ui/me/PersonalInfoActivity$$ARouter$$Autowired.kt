/*
 * Fills PersonalInfoActivity's userInfo and storeName from the launching intent when ARouter
 * injects the activity. userInfo is read as a parcelable extra. storeName keeps its current value
 * when the extras or the key are missing.
 */
package com.brivitia.ui.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("NullableProblems")
class `PersonalInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as PersonalInfoActivity
        substitute.userInfo = substitute.intent.getParcelableExtra("userInfo")
        substitute.storeName = substitute.intent.extras?.getString("storeName", substitute.storeName) ?: substitute.storeName
    }
}
