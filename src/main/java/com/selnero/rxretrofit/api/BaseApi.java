package com.selnero.rxretrofit.api;

/**
 * Base of the request descriptions handed to HasHttpDeal.doHttpDeal.
 */
public abstract class BaseApi {
}
