/*
 * Server endpoint paths grouped by feature in nested companion objects, read as
 * UrlConstant.Order.payOrder. Most are relative paths under free/, written both with and without a
 * leading slash, so code that joins them to a base URL must accept both forms. Common also holds
 * two absolute external URLs. Group names do not always match the server controller in a path, so
 * the same controller appears in several groups.
 */
package com.brivitia.constant

class UrlConstant {

    class Common {
        companion object {
            const val init = "free/index/locationAroundStore"
            const val LOGIN = "free/homeUserLogin/userMiniLogin"
            /**
             * GET_USER_INFO and BIND_PHONE start with a slash while LOGIN and SEND_CODE do not.
             */
            const val GET_USER_INFO = "/free/homeUserLogin/getUserInfo"
            const val BIND_PHONE = "/free/userRegister/batchPhone"
            const val SEND_CODE = "free/userRegister/getUserPhoneCode"
            const val IMA_UPLOAD = "free/homeReturnGoodsRecord/addImgInfo"
            /**
             * upload is the only relative path here without the free/ prefix.
             */
            const val upload = "index/upload"

            /**
             * Order.commission points at the same qryHomeOrderNum action, written without the
             * leading slash.
             */
            const val GET_ORDER_NUM = "/free/homeOrderform/qryHomeOrderNum"

            const val SHARE_INFO = "/free/wxMiniGoods/getAppWxMiniShareInfo" // 获取小程序分享人信息
            const val CHANGE_AGENT = "/free/freeFenxiaoUserRelation/changeAgent" // 更改上级
            const val GET_SEAN_WX_CODE = "/free/wxMiniGoods/getSeanWxCode" // 小程序二维码
            const val GET_CODE = "free/fenxiaoUserWallet/sendExtractSms" // 提现发送验证码
            /**
             * CHECK_UPGRADE and VERSION_UP_DATE hold the same path, so either name reaches the
             * same endpoint.
             */
            const val CHECK_UPGRADE = "/free/freeAppVersion/isChangeVersion" // 升级app
            const val VERSION_UP_DATE = "/free/freeAppVersion/isChangeVersion" // 版本更新

            /**
             * These two carry their own scheme and host, reaching the Tencent Maps geocoder and
             * the WeChat OAuth access-token endpoint instead of a relative server path.
             */
            const val MAP_GEO_CODER = "https://apis.map.qq.com/ws/geocoder/v1/"
            const val WECHAT_ANDROID_INFO = "https://api.weixin.qq.com/sns/oauth2/access_token"
        }
    }

    class Category {
        companion object {
            /**
             * info and special differ only in the action suffix, forKind versus forSpecialPrice,
             * on the same index controller.
             */
            const val info = "free/index/newMainDirListforKind"
            const val special = "free/index/newMainDirListforSpecialPrice"
        }
    }

    class Goods{
        companion object {
            /**
             * lists and specialList are batch searches on the index controller, while freeList
             * uses saleApplyRecord.
             */
            const val lists = "free/index/searchProductBatchList"
            const val specialList = "free/index/searchSpecialBatchList"
            const val freeList = "free/saleApplyRecord/getDailyDeliveryList"
            const val detail = "free/index/searchProductBatchDetail"
            const val addFavorite = "free/homeProductCollect/addCollect"
            const val removeFavorite = "free/homeProductCollect/remove"
            const val images = "free/index/goodsImgAndVideoListById"
            /**
             * update_cid sits in Goods but targets the user update action on homeUserLogin.
             */
            const val update_cid = "/free/homeUserLogin/updateUser"
        }
    }

    class Cart{
        companion object {
            const val index = "free/homeShoppingCart/shoppingCarList"
            const val add = "free/homeShoppingCart/shoppingCarAdd"
            const val edit = "free/homeShoppingCart/editGoodsNumber"
            const val delete = "free/homeShoppingCart/shoppingCarDelete"

            /**
             * actDelete and addDaily target saleApplyRecord, the controller behind Goods.freeList,
             * not homeShoppingCart.
             */
            const val actDelete = "free/saleApplyRecord/updateSaleRecord"
            const val addDaily = "free/saleApplyRecord/rushToBuy"
        }
    }

    class Order{
        companion object {
            const val confirmOrder = "/free/homeOrderformPay/placeOrder" // 下单
            const val payOrder = "/free/homeOrderformPay/payOrder" // 支付
            const val cancelOrder = "/free/homeOrderform/cancelOrder" // 取消订单
            const val confirmTaken = "/free/homeOrderform/confirmOrder" // 完成订单
            const val queryOrderDetail = "/free/homeOrderform/qryHomeOrderDetail"
            const val ORDER_LIST = "/free/homeOrderform/qryHomeOrderList"
            /**
             * redPayList and commission are the bare paths in this group; the others start with a
             * slash.
             */
            const val redPayList = "free/redpacketRecord/payRedRecordList"
            const val commission = "free/homeOrderform/qryHomeOrderNum"

            /**
             * returnOrderList lives on homeOrderform, whereas the other return calls and
             * Common.IMA_UPLOAD use homeReturnGoodsRecord.
             */
            const val returnOrderList = "/free/homeOrderform/qryHomeReturnOrderList"
            const val returnOrder = "/free/homeReturnGoodsRecord/list"
            const val returnCancel = "/free/homeReturnGoodsRecord/cancelReturnGoods"
            const val applyReturnGoods = "/free/homeReturnGoodsRecord/applyReturnGoods" // 申请售后
        }
    }

    class Promotion{
        companion object {
            const val coupon = "/free/redpacketRecord/redRecordList"
        }
    }

    class Home{
        companion object {
            const val visitRecord = "free/freeVisitRecord/recordList"
            const val banner = "free/index/getHomeBanner"
            /**
             * Three different paths end in locationAroundStore: this one, Common.init on index and
             * Store.nearStore on freeStoreExtraction.
             */
            const val LOC_2_STORE = "/free/homeStoreAddress/locationAroundStore"
            const val APPLY_STORE = "/free/freeStoreExtraction/judgeApplyExStore" // 申请自提点
            const val ADD_STORE = "/free/freeStoreExtraction/userApplyAddExStore" // 申请自提点
            const val tips = "free/index/specialPriceIndex" // 首页标签
            const val clickVideoRecord = "free/index/addClickNum" // 添加视频浏览量
            const val newUserRedEnvelop = "free/redpacketRecord/homeIndexRedRecordList" // 新人大礼包
            const val getCoupon = "free/redpacketRecord/grapRedEnvelope" // 领取新人大礼包
        }
    }

    class Store{
        companion object {
            const val storeList = "/free/freeStoreExtraction/searchExStoreList" // 搜索自提点
            const val bindStore = "/free/freeStoreExtraction/batchStoreExtraction" //确定自提点
            const val nearStore = "/free/freeStoreExtraction/locationAroundStore" // 附近的自提点
            const val nowStore = "/free/freeStoreExtraction/qryNowExStoreList" // 可选自提点
            const val nowExStore = "/free/freeStoreExtraction/getNowExStore" // 当前自提点
            const val otherList = "/free/freeStoreExtraction/qryOtherExStoreList" // 可选具体自提点
        }
    }

    class Dis{
        companion object {
            const val DIS_MONEY = "/free/freeFenxiaoUserRecord/fxMoneyStatisticsTotal"
            const val DIS_MONEY_DETAIL = "/free/freeFenxiaoUserRecord/fxMoneyOrderListTotal"
            /**
             * The PICKER pair calls the same two actions as the pair above, on
             * freeFenxiaoStoreRecord instead of freeFenxiaoUserRecord.
             */
            const val DIS_MONEY_PICKER = "/free/freeFenxiaoStoreRecord/fxMoneyStatisticsTotal"
            const val DIS_MONEY_PICKER_DETAIL = "/free/freeFenxiaoStoreRecord/fxMoneyOrderListTotal"
            const val DIS_STATISTICS = "/free/freeFenxiaoUserRelation/selectRelationByUserId"
        }
    }

    class Lottery{
        companion object {
            /**
             * Both lottery calls use redpacketRecord, the controller behind Promotion.coupon and
             * the Home red-envelope calls.
             */
            const val getList = "free/redpacketRecord/homeActivityLottery" // 得到参与抽奖列表
            const val qualify = "free/redpacketRecord/homeActivityCouponList" // 得到抽奖资源等信息
        }
    }

    class Me{
        companion object {
            const val ADDRESS_LIST = "/free/homeUserAddress/list"
            const val ADDRESS_ADD = "/free/homeUserAddress/add"
            const val ADDRESS_EDIT = "/free/homeUserAddress/edit"
            const val ADDRESS_REMOVE = "/free/homeUserAddress/remove"
            const val DEFAULT_ADDRESS = "/free/homeUserAddress/defaultAddress"
            const val COLLECT_LIST = "/free/homeProductCollect/collectList"
            const val MSG_CENTER = "/free/freeSysPushMessage/qryPushMessageList"
            const val QUERY_AGENT = "/free/freeFenxiaoUserRelation/qryAgentInfo" // 查询代理
            /**
             * CUR_AGENT and AGENT_INFO use a deeper fenxiao/agent path, while QUERY_AGENT and
             * GET_AGENT use freeFenxiaoUserRelation.
             */
            const val CUR_AGENT = "/free/fenxiao/agent/selectAgent"
            const val AGENT_INFO = "/free/fenxiao/agent/selectAgentInfo" // 代理信息
            const val WALLET_DETAIL = "/free/fenxiaoUserWallet/selectWalletRecord"
            const val GET_AGENT = "/free/freeFenxiaoUserRelation/qryAgentInfoByUserId"
            const val WITH_DRAW = "/free/fenxiaoUserWallet/extractAmount" // 提现

            /**
             * WALLET shares fenxiaoUserWallet with WALLET_DETAIL, WITH_DRAW and Common.GET_CODE.
             */
            const val WALLET = "/free/fenxiaoUserWallet/selectWallet"
        }
    }
}
