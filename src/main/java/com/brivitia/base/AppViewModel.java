/*
 * Holds the cart as LiveData shared through App. setStatus stores a status value, then reloads the
 * cart from the server. Each response is parsed twice: once as a list of GoodsBean, and once for
 * its "params" object, which updates MIN_PAY and mCartTips. On a successful response, new lines
 * inherit selection from old lines with the same id, the list replaces mCart, and an Event(4, 0)
 * is posted on RxBus. Results are observed on the main thread because setValue must run there.
 */
package com.brivitia.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.rxbus.RxBus;
import com.brisario.domain.common.BaseBeans;
import com.brisario.domain.event.Event;
import com.brivitia.constant.Const;
import com.brivitia.module.CartTips;
import com.brivitia.module.GoodsBean;
import com.brivitia.utils.ErrConsumer;
import com.brivitia.utils.SUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnero.rxretrofit.utils.MyGson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.param.RxHttp;

public class AppViewModel extends AndroidViewModel {
    private MutableLiveData<List<GoodsBean>> mCart = new MutableLiveData<>();
    public MutableLiveData<CartTips> mCartTips = new MutableLiveData<>();
    /**
     * Starts at -1 and is only written by setStatus within this class.
     */
    private MutableLiveData<Integer> status = new MutableLiveData<>(-1);
    private Application application;

    public AppViewModel(Application application) {
        super(application);
        this.application = application;
    }

    public void setStatus(int i) {
        // setValue requires the main thread, so setStatus must be called from it.
        status.setValue(i);

        RxHttp.postForm("free/homeShoppingCart/shoppingCarList").asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    BaseBeans<GoodsBean> baseBeans = MyGson.jsonToList(s, GoodsBean.class);

                    // This runs before the success check, so tips and MIN_PAY are updated even
                    // when the response reports failure.
                    parseParams(s);

                    if (!baseBeans.isSuccess()) {
                        // An exception thrown inside the onNext lambda is routed by RxJava to the
                        // ErrConsumer, and mCart stays unchanged.
                        throw new ParseException(baseBeans.getCode() + "", baseBeans.getMsg(), null);
                    }
                    // A reloaded line keeps the selection it had.
                    List<GoodsBean> old = mCart.getValue();
                    if (old != null)
                        for (GoodsBean bean : baseBeans.getData())
                            for (GoodsBean was : old) if (was.getId() == bean.getId()) bean.setSelect(was.isSelect());
                    setCartList(baseBeans.getData());

                    // The event is posted only after mCart holds the new list, so RxBus observers
                    // see the update.
                    RxBus.getDefault().post(new Event(4, 0));
                },new ErrConsumer(application));

    }

    private void parseParams(String s) {
        // getAsJsonObject throws if the response's top level is not a JSON object.
        JsonObject jsonObject = JsonParser.parseString(s).getAsJsonObject();
        if (!jsonObject.isJsonNull()) {
            JsonElement jsonParams = jsonObject.get("params");
            // If "params" is missing or JSON null, mCartTips and MIN_PAY keep their previous
            // values.
            if (jsonParams != null && !jsonParams.isJsonNull()) {
                CartTips tips = SUtils.gson.fromJson(jsonParams, CartTips.class);
                Const.Companion.setMIN_PAY(tips.getMinBuyMoney());
                mCartTips.setValue(tips);
            }
        }
    }

    public MutableLiveData<List<GoodsBean>> getCartList() {
        return mCart;
    }

    public void setCartList(List<GoodsBean> mCart) {
        this.mCart.setValue(mCart);
    }

}
