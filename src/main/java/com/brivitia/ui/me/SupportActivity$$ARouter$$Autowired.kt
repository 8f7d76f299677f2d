/*
 * Copies the "phone" extra from the launching intent into SupportActivity when ARouter calls
 * inject; without extras or that key, the field keeps its current value.
 */
package com.brivitia.ui.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `SupportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SupportActivity
        // The getString default and the elvis both fall back to the existing phone value.
        substitute.phone = substitute.intent.extras?.getString("phone",substitute.phone) ?: substitute.phone
    }
}
