/*
 * Injects route extras into CommissionActivity when ARouter inject is called. It reads the
 * "status" int extra and keeps the field's current value if the extra is absent.
 */
package com.brivitia.ui.me

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommissionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CommissionActivity
        substitute.status = substitute.intent.getIntExtra("status", substitute.status)
    }
}
