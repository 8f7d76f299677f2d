/*
 * Contract for classes that run one or more request APIs, passed as varargs.
 */
package com.brisario.uiframework.base;

import com.selnero.rxretrofit.api.BaseApi;

public interface HasHttpDeal {
    void doHttpDeal(BaseApi... mApis);
}
