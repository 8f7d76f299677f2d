/*
 * Fragment counterpart of MyBaseActivity, without the ErrConsumer setup: failed list responses are
 * thrown as ParseException, and receiver-style extensions forward to the inherited getObLife and
 * jsonToList.
 */
package com.brivitia.base

import com.brisario.domain.common.BaseBeans
import com.brisario.uiframework.base.BaseFragment
import com.selnero.rxretrofit.utils.MyGson
import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.exception.ParseException

abstract class MyBaseFragment : BaseFragment() {


    override fun <T : Any> jsonToList(json: String?, bean: Class<T>): BaseBeans<T> {
        val baseBeans: BaseBeans<T> = MyGson.jsonToList(json, bean)
        if (!baseBeans.isSuccess()){
            throw ParseException(baseBeans.code.toString(), baseBeans.msg, null)
        }
        return baseBeans
    }

    @JvmName("getObLifeExt")
    fun <T : Any> Observable<T>.getObLife(isShowDialog: Boolean) = getObLife(this, isShowDialog)

    /**
     * Named apart on the JVM for the same reason as getObLifeExt; the receiver string becomes the
     * json argument.
     */
    @JvmName("jsonToListExt")
    fun <T : Any> String.jsonToList(bean: Class<T>): BaseBeans<T> = jsonToList(this, bean)

}
