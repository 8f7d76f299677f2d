/*
 * Hosts the app's four bottom-navigation pages in a ViewPager2 that cannot be swiped, and drives a
 * shared cart bar (badge, total, checkout or delete button, select-all box, red-packet strip) from
 * the cart list held in the application view model. Startup checks a stored consent flag first:
 * the agreement dialogs must be accepted before the version check runs, and the push, map,
 * crash-report and UI libraries are set up only after that check finds no update or fails. RxBus
 * events with request codes 1, 2, 3, 4 and 38 switch pages, reload or recompute the cart, or log
 * in with a client id. switchCartState sets curItem and isBuyCardShow, and refresh reads both to
 * decide what to count and which views to show.
 */
package com.brivitia.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.brisario.data.SpUtils;
import com.brisario.data.config.Config;
import com.brisario.domain.event.Event;
import com.brisario.domain.model.user.UpdateBean;
import com.brisario.uiframework.utils.BuglyUtils;
import com.brisario.uikit.dialog.DialogManager;
import com.brisario.utils.StringUtil;
import com.brisario.utils.ToastyUtils;
import com.facebook.stetho.Stetho;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.base.MyBaseActivity;
import com.brivitia.constant.Const;
import com.brivitia.databinding.ActivityMainBinding;
import com.brivitia.databinding.DialogRuleBinding;
import com.brivitia.module.CartTips;
import com.brivitia.module.GoodsBean;
import com.brivitia.module.LoginBean;
import com.brivitia.module.MeInfoBean;
import com.brivitia.module.Store;
import com.brivitia.ui.buycart.ShopCartFragment;
import com.brivitia.ui.category.CategoryFragment;
import com.brivitia.ui.home.HomeCategoryViewModel;
import com.brivitia.ui.home.HomeFragment;
import com.brivitia.ui.me.MeFragment;
import com.brivitia.ui.me.RedBagCouponActivity;
import com.brivitia.ui.view.EXT;
import com.brivitia.utils.SUtils;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.igexin.sdk.PushManager;
import com.selnero.rxretrofit.api.Url;
import com.selnero.rxretrofit.app.RxRetrofitApp;
import com.rxjava.rxlife.RxLife;
import com.socks.library.KLog;
import com.xuexiang.xui.XUI;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rxhttp.wrapper.param.RxHttp;

public class MainActivity extends MyBaseActivity {
    private static final String TAG = "PUSH_LOG";
    private ActivityMainBinding mBinding;
    /**
     * Badge on the bottom navigation menu's child at index 2, created in initView and set by
     * showMoneyValue to the cart count, so showMoneyValue must not run before it exists.
     */
    private Badge mCardNum;
    /**
     * True only while the cart page is current, as set by switchCartState; refresh then counts and
     * totals only selected goods instead of the whole list.
     */
    private boolean isBuyCardShow;
    /**
     * Set by the red-packet observer; switchCartState reads it to decide whether the coupon strip
     * appears on the home page.
     */
    private boolean hasCoupon;

    @Override
    protected void initData() {
        // The flag is stored by goIntoApp, so a user who has not accepted sees the agreement
        // dialog and the version check waits; a user who accepted goes straight to the version
        // check.
        boolean enable = SpUtils.decodeBoolean("com.brivitia.IS_READ_HINT");
        if (!enable)
            showHintDialog();
        else
            checkUpgrade();

        // Every change to the shared cart list recomputes the badge, total and checkout button
        // through refresh, for as long as this activity's lifecycle allows the observer.
        App.instance().getViewModel().getCartList().observe(this, this::refresh);

        loadData();
    }

    private void showHintDialog() {
        DialogRuleBinding binder = DialogRuleBinding.inflate(getLayoutInflater());
        Dialog dialog = DialogManager.createDialogById(MainActivity.this, binder.getRoot());
        // Back presses and outside taps cannot close the dialog; only its two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        int color = getResources().getColor(R.color.blue);
        // The notice text carries two blue clickable spans bound to tvContent; both open the
        // agreement route, with type 1 for the service terms and type 2 for the privacy policy.
        SimplifySpanBuild spanBuilder = new SimplifySpanBuild("\t\t\t\t请你务必审慎阅读、充分理解\u201c服务协议\u201d和\u201c隐私政策\u201d各条款，包括但不限于：" +
                "为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n")
                .append("\t\t\t\t你可阅读")
                .append(new SpecialTextUnit("《服务协议》",
                        color).setClickableUnit(new SpecialClickableUnit(binder.tvContent, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                        int type = 1;
                        ARouter.getInstance().build("/me/agreement")
                                .withInt("type", type).navigation();
                    }
                })))
                .append("和")
                .append(new SpecialTextUnit("《隐私政策》", color)
                        .setClickableUnit(new SpecialClickableUnit(binder.tvContent, new OnClickableSpanListener() {
                            @Override
                            public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                                int type = 2;
                                ARouter.getInstance().build("/me/agreement")
                                        .withInt("type", type).navigation();
                            }
                        }))).append("了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。");
        binder.tvContent.setText(spanBuilder.build());

        // bnt2 accepts, storing consent and starting the version check; bnt1 declines and opens
        // the second prompt. Debouncing drops repeated quick taps so neither path runs twice.
        ClickUtils.applySingleDebouncing(binder.bnt2, v -> {
            goIntoApp();
            dialog.dismiss();
        });
        ClickUtils.applySingleDebouncing(binder.bnt1, v -> {
            showDialogTwo();
            dialog.dismiss();
        });
    }

    private void showDialogTwo() {
        // Second prompt after a refusal: the confirm side accepts exactly as goIntoApp does, the
        // other side exits through App.exitApp, and the dialog cannot be cancelled, so one of the
        // two must be chosen.
        Dialog dialog2 = DialogManager.show2btn(mContext, "温馨提示", "---", true, true, isSure -> {
            if (isSure) {
                goIntoApp();
            } else {
                App.instance().exitApp();
            }
        });
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);

        int blue = getResources().getColor(R.color.blue);
        // These views come from the dialog's two-button layout; their texts are replaced after
        // creation so the right button reads as agree-and-continue and the left as exit.
        TextView tvContent = dialog2.findViewById(R.id.tv_dialog_tips_two_content);
        SimplifySpanBuild spanBuilder2 = new SimplifySpanBuild("\t\t\t\t进入应用钱，您需先同意")
                .append(new SpecialTextUnit("《隐私政策》", blue)
                        .setClickableUnit(new SpecialClickableUnit(tvContent, new OnClickableSpanListener() {
                            @Override
                            public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                                int type = 2;
                                ARouter.getInstance().build("/me/agreement")
                                        .withInt("type", type).navigation();
                            }
                        }))).append("，否则将退出应用。");
        tvContent.setText(spanBuilder2.build());
        TextView left = dialog2.findViewById(R.id.tv_dialog_tips_two_left);
        TextView right = dialog2.findViewById(R.id.tv_dialog_tips_two_right);
        right.setText("同意并继续");
        left.setText("退出应用");
    }

    private void goIntoApp() {
        // Consent is saved before the check so every later launch skips the dialogs and calls
        // checkUpgrade directly from initData.
        SpUtils.encode("com.brivitia.IS_READ_HINT", true);
        checkUpgrade();
    }

    private void checkUpgrade() {
        // Sends version type 2 and the fixed version code 107. A non-null parsed UpdateBean means
        // an update exists and only the download dialog follows, without initSDK. A null bean, or
        // a failed request after its error is reported, goes on to initSDK.
        getObLife(RxHttp.postForm("/free/freeAppVersion/isChangeVersion")
                        .add("versionType", 2)
                        .add("versionCode", 107)
                        .asString(),
                true)
                .subscribe(result -> {
                    UpdateBean bean = jsonToBean(result, UpdateBean.class);
                    if (bean != null) {
                        showUpdateDialog(bean);
                    } else {
                        initSDK();
                    }
                }, throwable -> {
                    baseErrConsumer.accept(throwable);
                    initSDK();
                });
    }

    private void showUpdateDialog(UpdateBean bean) {
        // The download-only flow fetches the APK from the bean's url into a folder on external
        // storage. setForceRedownload makes it download again even if a file is already there, and
        // a forced update that is declined exits the app.
        UIData uiData = UIData.create();
        uiData.setTitle("提示");
        uiData.setDownloadUrl(bean.getApkurl());
        uiData.setContent("亲，果菜自由版本更新哦");
        DownloadBuilder builder = AllenVersionChecker.getInstance()
                .downloadOnly(uiData);
        builder.setForceRedownload(true);
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/BrisaRio/");
        builder.executeMission(this);
        builder.setForceUpdateListener(() -> App.instance().exitApp());
    }

    private void loadData() {
        // Status 0 asks the view model to reload the cart; guests trigger nothing, so the cached
        // list stays as it is.
        if (App.isLogin)
            App.instance().getViewModel().setStatus(0);
    }

    /**
     * Each good is priced at its special price when that price is present and above zero,
     * otherwise at priceOne. Example: A has no special price, priceOne 3.5 and quantity 2; B has
     * special price 2.0, quantity 1 and is the only selected good. On the cart page the total is
     * 2.0 and the count 1; on other pages the total is 9.0 and the count is the list size, 2.
     */
    private void refresh(List<GoodsBean> list) {
        int num = 0;
        double totalMoney = 0.0;
        if (list != null && list.size() > 0) {
            for (GoodsBean bean : list) {
                double price;
                Double special = bean.getSpecialPrice();
                if (special != null && special > 0.0)
                    price = special;
                else
                    price = bean.getPriceOne();
                if (isBuyCardShow) {
                    if (bean.isSelect()) {
                        totalMoney += price * bean.getGoodsNumber();
                        num++;
                    }
                } else {
                    totalMoney += price * bean.getGoodsNumber();
                }
            }
            if (!isBuyCardShow)
                num = list.size();
            // Counts above 99 display as "99+" (120 gives "99+"), while the badge in
            // showMoneyValue still receives the raw number.
            String txtNum = num > 99 ? "99+" : String.valueOf(num);
            mBinding.tvDot.setText(txtNum);
            showMoneyValue(totalMoney, num);
            // The floating cart icon and its dot appear only while the home page is current.
            if (curItem == HOME) {
                mBinding.ivCart.setVisibility(View.VISIBLE);
                mBinding.tvDot.setVisibility(View.VISIBLE);
                mBinding.layCart.setVisibility(View.VISIBLE);
                mBinding.tvCartAll.setVisibility(View.GONE);
            }
        } else {
            // For a null or empty list the bar is hidden on the cart page; elsewhere the dot and
            // the totals are reset to zero.
            if (isBuyCardShow) {
                mBinding.layCart.setVisibility(View.GONE);
                mBinding.tvHint.setVisibility(View.GONE);
            } else {
                mBinding.tvDot.setText("0");
                showMoneyValue(0, 0);
            }
        }
        // The stored count is 0 whenever the list is null or empty, because num is never raised on
        // that path.
        SpUtils.encode("com.brivitia.cart_num", num);
    }

    @SuppressLint("DefaultLocale")
    private void showMoneyValue(double totalMoney, int num) {
        // The total is formatted with two decimals in the default locale and shown after a smaller
        // currency sign.
        String strMoney = String.format(Locale.getDefault(), "%.2f", totalMoney);
        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
        spanBuilder.append(new SpecialTextUnit("¥").setTextSize(10f)).append(strMoney);
        mCardNum.setBadgeNumber(num);
        CartTips tips = App.instance().getViewModel().mCartTips.getValue();
        // Cart tips with reorder or open equal to 1 lift the minimum-order rule, so checkout stays
        // enabled below the minimum.
        boolean hasSuper = false;
        if (tips != null) {
            if (tips.getReorder() == 1 || tips.getOpen() == 1)
                hasSuper = true;
        }

        mBinding.tvCartMoney.setText(spanBuilder.build());
        // Example: with a minimum of 20 and a total of 12.5 and no such tips, the button is
        // disabled and grey, showing the 7.50 shortfall in bold above the minimum in small text.
        boolean couldBuy = totalMoney >= Const.Companion.getMIN_PAY();
        if (!couldBuy && !hasSuper) {
            mBinding.tvCartGo.setEnabled(false);
            double dif = Const.Companion.getMIN_PAY() - totalMoney;
            String strDif = String.format("还差%.2f元\n", dif);
            SimplifySpanBuild spanBuilder2 = new SimplifySpanBuild();
            String strMin = String.format("最低%s元起购", Const.Companion.getMIN_PAY());
            spanBuilder2.append(new SpecialTextUnit(strDif).useTextBold()).append(new SpecialTextUnit(strMin)
                    .setTextSize(10f));
            mBinding.tvCartGo.setText(spanBuilder2.build());
            mBinding.tvCartGo.setBackgroundColor(Color.parseColor("#e5e5e5"));
        } else {
            // At or above the minimum, or when the rule is lifted, the button shows the checkout
            // label with the item count, is enabled and uses the primary colour.
            String go = String.format("去结算(%s)", num);
            mBinding.tvCartGo.setText(go);
            mBinding.tvCartGo.setEnabled(true);
            mBinding.tvCartGo.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    protected void init() {
        super.init();
        // The base url must be chosen before RxRetrofitApp.init receives it. ARouter is set up
        // here because the dialogs and click handlers navigate through it.
        configBaseUrl();
        ARouter.init(getApplication());
    }

    private void configBaseUrl() {
        // Any value other than "0" selects releaseUrl, and the flag is fixed in code.
        String releaseFlag = "6";//"0"为测试环境，其他为正式环境
        if (TextUtils.equals(releaseFlag, "0")) {
            Url.baseUrl = Url.devUrl;
        } else {
            Url.baseUrl = Url.releaseUrl;
        }
        RxRetrofitApp.init(getApplication(), Url.baseUrl);
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // Codes 1 and 2 show home or cart, and only when that page is not already current. Code 38
        // logs in with a client id, 3 reloads the cart, and 4 recomputes it from the cached list.
        // Each code is received only because initEvent subscribes it.
        switch (event.getRequestCode()) {
            case 1:
                if (pageId != HOME) {
                    switchCartState(HOME);
                    mBinding.navView.setSelectedItemId(HOME);
                }
                break;
            case 2:
                if (pageId != CART) {
                    switchCartState(CART);
                    mBinding.navView.setSelectedItemId(CART);
                }
                break;
            case 38:
                // A null or empty client id skips login entirely.
                String clientId = (String) event.getData();
                if (!TextUtils.isEmpty(clientId))
                    login(clientId);
                break;
            case 3:
                loadData();
                break;
            case 4:
                localRefresh();
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void login(String clientId) {
        // Logs in with channel 5, the event's code and the push client id. On success the activity
        // marks itself logged in, stores the token and login flag, posts event 3 (which reaches
        // rxEvent and reloads the cart), then checks the store binding.
        RxHttp.postJson("free/homeUserLogin/userMiniLogin")
                .add("loginChannel", 5)
                .add("code", clientId)
                //推送设备号
                .add("gtCid", PushManager.getInstance().getClientid(mContext))
                .asResponse(LoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(bean -> {
                    App.isLogin = true;
                    SpUtils.encode("com.brisario.data.token", bean.getTid());
                    SpUtils.encode("com.brisario.data.login", true);
                    RxBus.getDefault().post(new Event(3, 0, true));
                    checkBindStatus();
                }, baseErrConsumer);
    }

    private void checkBindStatus() {
        RxHttp.postForm("/free/homeOrderform/qryHomeOrderNum").asResponse(MeInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(bean -> {
                    // An empty store name means no store is bound yet, so the locally saved store
                    // is bound. The user info is stored in either case.
                    if (StringUtil.isEmpty(bean.getStoreName()))
                        bindStore();
                    SpUtils.encodeParcelable("com.brivitia.ME_INFO", bean);
                }, baseErrConsumer);
    }

    private void bindStore() {
        // With no saved store nothing is sent; on success the result is ignored, and errors go to
        // baseErrConsumer.
        Store store = (Store) SpUtils.decodeParcelable("com.brivitia.STORE_INFO", Store.class);
        if (store != null) {
            RxHttp.postForm("/free/freeStoreExtraction/batchStoreExtraction").add("exStoreId", store.getId())
                    .asCheckSuccess(String.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(result -> {
                    }, baseErrConsumer);
        }
    }

    private void initPush() {
        PushManager.getInstance().initialize(this);
    }

    private static void logPush(String text) {
        KLog.e(TAG, text);
    }

    /**
     * Menu item ids also serve as page ids; pageId stays -1 until the first page selection.
     */
    private static final int HOME = R.id.navigation_home;
    private static final int CART = R.id.navigation_cart;
    private int pageId = -1;

    private MainViewModel mainModel;

    @Override
    protected void initEvent() {
        super.initEvent();
        subscribeBus(1);
        subscribeBus(2);
        subscribeBus(38);
        subscribeBus(3);
        subscribeBus(4);

        //HomeCategory
        HomeCategoryViewModel model = new ViewModelProvider(this).get(HomeCategoryViewModel.class);
        // Choosing a home category switches to the category page only when home is current; on
        // other pages the selection is ignored.
        model.getSelection().observe(this, select -> {
            KLog.d("main", "select:" + select);
            if (pageId == HOME) {
                switchCartState(R.id.navigation_category);
                mBinding.navView.setSelectedItemId(R.id.navigation_category);
            }
        });

        //selectAll
        mainModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainModel.mSelectAll.observe(this, isAll -> {
            // The box is set only when it differs from the model; the change listener below
            // forwards only pressed changes, so this programmatic set does not write back to the
            // model.
            boolean checked = mBinding.cbCartTotal.isChecked();
            if (checked != isAll) {
                mBinding.cbCartTotal.setChecked(isAll);
            }
        });
        //refresh
        mainModel.refresh.observe(this, needRefresh -> {
            // The flag works as a one-shot signal: it is handled and then reset to false so it can
            // fire again.
            if (needRefresh) {
                localRefresh();
                mainModel.refresh.setValue(false);
            }
        });
        //isEdit
        mainModel.isEdit.observe(this, isEdit -> {
            // Edit mode hides the money and total and turns the button into an enabled delete
            // button. Leaving edit mode restores the colour and recomputes, so showMoneyValue
            // restores the checkout text and its enabled state.
            int visible = isEdit ? View.GONE : View.VISIBLE;
            mBinding.tvCartMoney.setVisibility(visible);
            mBinding.tvCartTotal.setVisibility(visible);
            if (isEdit) {
                mBinding.tvCartGo.setEnabled(true);
                Drawable drawable = getResources().getDrawable(R.drawable.shape_home_delete);
                mBinding.tvCartGo.setText("删除");
                mBinding.tvCartGo.setBackground(drawable);
            } else {
                int bgColor = getResources().getColor(R.color.selector_cart_bg_color2);
                mBinding.tvCartGo.setBackgroundColor(bgColor);
                localRefresh();
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.tvCartGo, v -> {
            // In edit mode the button deletes the selected goods. Otherwise, after the login
            // check, the whole cart list goes as JSON to the pay-detail route.
            if (mainModel.isEdit.getValue()) {
                deleteBuyCartProduct();
            } else if (EXT.checkLogin(this)) {
                List<GoodsBean> dataList = App.instance().getViewModel().getCartList().getValue();
                String list = SUtils.gson.toJson(dataList);
                ARouter.getInstance().build("/order/pay_detail")
                        .withString("com.brivitia.DATA_LIST", list)
                        .navigation(mContext);
            }
        });

        //全选监听
        mBinding.cbCartTotal.setOnCheckedChangeListener((smoothCheckBox, isChecked) -> {
            // isPressed separates user taps from setChecked calls made by the select-all observer.
            if (smoothCheckBox.isPressed()) {
                mainModel.mSelectAll.setValue(isChecked);
                localRefresh();
            }
        });
        //红包
        mainModel.redPacketRecord.observe(this, bean -> {
            // A null record hides the strip. Otherwise threshold and amount are shown with two
            // decimals; for example, limit 30 and value 5 show 30.00 and ¥5.00.
            hasCoupon = bean != null;
            mBinding.layMoney.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
            if (hasCoupon) {
                String condition = String.format("满%.2f立减", bean.getLimitAmount());
                String value = String.format("¥%.2f", bean.getRedvalue());
                mBinding.tvFullReduction.setText(condition);
                mBinding.tvReduction.setText(value);
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.layMoney, v -> {
            startActivity(new Intent(mContext, RedBagCouponActivity.class));
        });

        ClickUtils.applySingleDebouncing(mBinding.ivCart, v -> {
            switchCartState(CART);
            mBinding.navView.setSelectedItemId(CART);
        });
    }

    private void deleteBuyCartProduct() {
        // After confirmation the ids of the selected goods are joined by StringUtil.paramList and
        // posted for deletion; success leaves edit mode and reloads the cart. With nothing
        // selected a hint toast appears, and a null or empty list does nothing.
        Dialog dialog = DialogManager.show2btn(mContext, "删除提示",
                "是否确认从购物车中删除此商品？", true, true, isSure -> {
                    if (isSure) {
                        List<GoodsBean> dataList = App.instance().getViewModel().getCartList().getValue();
                        if (dataList != null && dataList.size() > 0) {
                            List<String> ids = new ArrayList<>(dataList.size());
                            for (GoodsBean bean : dataList) {
                                if (bean.isSelect())
                                    ids.add(bean.getId() + "");
                            }
                            if (ids.size() > 0) {
                                RxHttp.postForm("free/homeShoppingCart/shoppingCarDelete").add("carIds", StringUtil.paramList(ids)).asCheckSuccess(String.class)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .to(RxLife.to(this))
                                        .subscribe(model -> {
                                            ToastyUtils.success("操作成功");
                                            mainModel.isEdit.setValue(false);
                                            loadData();
                                        }, baseErrConsumer);
                            } else {
                                ToastyUtils.info("请选择商品");
                            }
                        }
                    }
                });
        TextView rightTv = dialog.findViewById(R.id.tv_dialog_tips_two_right);
        rightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void localRefresh() {
        // Recomputes the bar from the cached cart list without any request.
        refresh(App.instance().getViewModel().getCartList().getValue());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideBar();
        hideStatusBar();

        initBroadCastReceiver();
        // The navigation view's first child holds the menu items; the badge attaches to the item
        // at index 2, the cart page in the order built in initViewPager.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) mBinding.navView.getChildAt(0);


        mCardNum = new QBadgeView(mContext).bindTarget(menuView.getChildAt(2))
                .setGravityOffset(8, 0, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
        // The token is restored before any request from this screen.
        Config.Token = SpUtils.decodeString("com.brisario.data.token");
        // Shows a zero total and badge at start, which needs mCardNum created just above.
        showMoneyValue(0, 0);
        initViewPager();
        mBinding.navView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
    }

    /**
     * Runs only after the version check, when no update dialog was shown. The map SDK is set to
     * GCJ02 coordinates.
     */
    private void initSDK() {
        //初始化推送
        initPush();
        Stetho.initializeWithDefaults(getApplicationContext());
        Utils.init(getApplication());
        XUI.init(getApplication());
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.GCJ02);

        EXT.checkLogin(this);

        // The stored id becomes the crash-report user id, as a string.
        String uid = String.valueOf(SpUtils.decodeInt("BriviTia_ID"));
        BuglyUtils.configReleaseUpgrade();
        BuglyUtils.init(this, "YOUR_BUGLY_APP_ID", false, uid);
    }

    private void initViewPager() {

        // The list order fixes the page positions 0 to 3 that onPageSelected and the navigation
        // listener map to menu ids.
        List<Class<? extends Fragment>> fragments = new ArrayList<>(4);
        fragments.add(HomeFragment.class);
        fragments.add(CategoryFragment.class);
        fragments.add(ShopCartFragment.class);
        fragments.add(MeFragment.class);

        ViewPager2 viewpager = mBinding.viewpager;
        // Swiping is disabled, so pages change only through the navigation bar, the cart icon and
        // bus events.
        viewpager.setUserInputEnabled(false);
        mPageAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NotNull
            @Override
            public Fragment createFragment(int position) {
                // A new instance each time, as the adapter asks again for a page that it removed.
                return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragments.get(position).getName());
            }
        };
        viewpager.setAdapter(mPageAdapter);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                KLog.d("main", "pos" + position);
                // Position 0, or any position not listed below, maps to the home item.
                pageId = R.id.navigation_home;
                switch (position) {
                    case 1:
                        pageId = R.id.navigation_category;
                        break;
                    case 2:
                        pageId = R.id.navigation_cart;
                        break;
                    case 3:
                        pageId = R.id.navigation_mine;
                        break;
                }
                switchCartState(pageId);
                // Selecting the item keeps the navigation bar in step with the page that is shown.
                mBinding.navView.setSelectedItemId(pageId);
            }
        });
        mBinding.navView.setOnNavigationItemSelectedListener(item -> {
            // Items not matched below fall back to position 0, the home page.
            int position = 0;
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_home) {
                viewpager.setCurrentItem(0, false);
            } else if (itemId == R.id.navigation_category)
                position = 1;
            else if (itemId == R.id.navigation_cart)
                position = 2;
            else if (itemId == R.id.navigation_mine)
                position = 3;

            KLog.d("main", "nav:pos" + position);
            viewpager.setCurrentItem(position, false);
            //Cart状态切换
            switchCartState(itemId);
            return true;
        });
    }

    private int curItem = HOME;

    /**
     * Each switch clears edit mode and the cart-page flag, so it needs the mainModel created in
     * initEvent. Logged-out users, and the category and mine pages, leave every flag false and
     * hide the bar. Home shows the cart, plus the coupon strip when hasCoupon is true. Cart shows
     * the checkout hint and select-all only for a non-empty list. The visibilities set at the end
     * override any that localRefresh set during the switch.
     */
    private void switchCartState(int itemId) {
        this.curItem = itemId;
        boolean showMoney = false;
        boolean showGo = false;
        boolean showAll = false;
        boolean showCart = false;
        isBuyCardShow = false;
        mainModel.isEdit.setValue(false);
        if (App.isLogin) {
            if (itemId == HOME) {
                showCart = true;
                showMoney = hasCoupon;
                localRefresh();
                mBinding.ivCart.setVisibility(View.VISIBLE);
                mBinding.tvDot.setVisibility(View.VISIBLE);
                mBinding.tvCartAll.setVisibility(View.GONE);
            } else if (itemId == CART) {
                List<GoodsBean> dataList = App.instance().getViewModel().getCartList().getValue();
                if (dataList != null && dataList.size() > 0) {
                    showGo = true;
                    showAll = true;
                    showCart = true;
                }
                isBuyCardShow = true;
                mBinding.tvCartAll.setVisibility(View.VISIBLE);
                mBinding.ivCart.setVisibility(View.GONE);
                mBinding.tvDot.setVisibility(View.GONE);
                localRefresh();
            }
        }
        mBinding.tvCartMoney.setVisibility(View.VISIBLE);
        mBinding.tvCartTotal.setVisibility(View.VISIBLE);
        mBinding.layCart.setVisibility(showCart ? View.VISIBLE : View.GONE);
        mBinding.tvHint.setVisibility(showGo ? View.VISIBLE : View.GONE);
        mBinding.layMoney.setVisibility(showMoney ? View.VISIBLE : View.GONE);
        mBinding.cbCartTotal.setVisibility(showAll ? View.VISIBLE : View.GONE);
    }

    /**
     * Time of the last back press that showed the exit hint.
     */
    long lastMills = 0;

    private final BroadcastReceiver mReceiver = null;

    private void initBroadCastReceiver() {
        IntentFilter filter = new IntentFilter();
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected Object getContentView() {
        // The binding is created here and every other view method reads it.
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a hint; a second one within 2000 ms exits. Presses at 0 and
        // 1500 ms exit; presses at 0 and 2500 ms show the hint again and reset the time. False is
        // returned in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return false;
    }

    private void exitApp() {
        long now = TimeUtils.getNowMills();
        if (now - lastMills < 2000L) {
            App.instance().exitApp();
        } else {
            lastMills = now;
            ToastUtils.showShort(R.string.exit_app_hint);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only when it is non-null.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
    }

    FragmentStateAdapter mPageAdapter;
}
