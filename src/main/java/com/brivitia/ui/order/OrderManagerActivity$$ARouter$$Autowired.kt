/*
 * Fills OrderManagerActivity fields from its launching intent for ARouter injection: inject casts
 * the target to that activity and sets status from the "status" int extra, keeping the current
 * value when the extra is absent.
 */
package com.brivitia.ui.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderManagerActivity$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as OrderManagerActivity

        substitute.status = substitute.intent.getIntExtra("status", substitute.status!!)


    }
}
