/*
 * Copies the "status" string extra of the launching intent into SaleAfterActivity.status when
 * ARouter injects the activity.
 */
package com.brivitia.ui.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SaleAfterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // Looked up on each inject; the String field does not use it.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SaleAfterActivity = `object` as SaleAfterActivity


        // With no extras, or no "status" key, the current value (default "0") stays.
        substitute.status =
            if (substitute.intent.extras == null) substitute.status else substitute.intent.extras!!
                .getString("status", substitute.status)
    }
}
