package com.selnero.rxretrofit.utils;

import com.brisario.domain.common.BaseBeans;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnero.rxretrofit.entity.Response;

/**
 * Parses raw server answers into their envelopes, with the element or data type given.
 */
public class MyGson {
    private static final Gson GSON = new Gson();

    public static <T> BaseBeans<T> jsonToList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(BaseBeans.class, cls).getType());
    }

    public static <T> Response<T> jsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(Response.class, cls).getType());
    }
}
