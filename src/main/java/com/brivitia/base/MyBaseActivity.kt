/*
 * Activity base that rejects list responses whose isSuccess() is false. It also adds a
 * receiver-style shortcut to the inherited lifecycle-bound getObLife.
 */
package com.brivitia.base

import android.os.Bundle
import com.brisario.domain.common.BaseBeans
import com.brisario.uiframework.base.BaseActivity
import com.brivitia.utils.ErrConsumer
import com.selnero.rxretrofit.utils.MyGson
import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.exception.ParseException

abstract class MyBaseActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the requests that the base onCreate starts (initData)
        // use it too.
        baseErrConsumer = ErrConsumer(this)
        super.onCreate(savedInstanceState)
    }

    override fun <T : Any> jsonToList(json: String?, bean: Class<T>): BaseBeans<T> {
        val baseBeans: BaseBeans<T> = MyGson.jsonToList(json, bean)
        if (!baseBeans.isSuccess()){
            // The server code becomes the exception's text code, so callers only ever get back a
            // successful BaseBeans.
            throw ParseException(baseBeans.code.toString(), baseBeans.msg, null)
        }
        return baseBeans
    }

    /**
     * The JvmName keeps this extension apart on the JVM from the inherited two-argument getObLife
     * it forwards to, whose parameter list it would otherwise match.
     */
    @JvmName("getObLifeExt")
    fun <T : Any> Observable<T>.getObLife(isShowDialog: Boolean) = getObLife(this, isShowDialog)
}
