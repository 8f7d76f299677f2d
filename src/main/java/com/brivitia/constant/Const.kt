/*
 * App-wide constants: identifiers at top level, then intent and storage keys, integer event codes,
 * order status codes and millisecond durations. All are compile-time const except MIN_PAY.
 */
package com.brivitia.constant

class Const {

    companion object {
        const val packageName = "com.brivitia"
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val WX_SECRET = "YOUR_WX_SECRET"
        const val MAP_KEY = "YOUR_MAP_KEY"

        /**
         * A var, not a const, so it can be reassigned while the app runs and every later read sees
         * the new value.
         */
        var MIN_PAY = 5.0
    }

    class Key {
        companion object {
            const val INDEX = "com.brivitia.INDEX"
            const val EXTRA = "com.brivitia.EXTRA"
            const val DATA = "com.brivitia.DATA"
            const val LIST = "com.brivitia.DATA_LIST"

            const val CART_NUM = "com.brivitia.cart_num"
            const val MSG_NUM = "com.brivitia.MSG_NUM"

            /**
             * Unlike the other keys, ID has no com.brivitia. prefix.
             */
            const val ID = "BriviTia_ID"
            const val USER_INFO = "com.brivitia.USER_INFO"
            const val ME_INFO = "com.brivitia.ME_INFO"
            const val STORE_INFO = "com.brivitia.STORE_INFO"

            const val USER_NAME = "com.brivitia.USER_NAME"
            const val USER_PIC = "com.brivitia.USER_PIC"

            const val SEARCH_HISTORY_KEY = "com.brivitia.SEARCH_HISTORY_KEY"

            const val IS_LOGIN = "com.brivitia.LOGIN"
            const val IS_FEN_XIAO = "com.brivitia.IS_FEN_XIAO"
            const val IS_AGENT = "com.brivitia.IS_AGENT"
            const val IS_READ_RULE = "com.brivitia.IS_READ_RULE"
            const val IS_READ_HINT = "com.brivitia.IS_READ_HINT"
            /**
             * Both request codes fit in the lower 16 bits (0x41F9 is 16889, 0x699 is 1689), the
             * limit FragmentActivity places on request codes.
             */
            const val REQUEST_CODE = 0X41F9
            const val REQUEST_CODE2 = 0X699

            const val TITLE = "com.brivitia.TITLE.url"
            const val VIDEO_URL = "com.brivitia.video.url"
        }
    }

    class Events{
        companion object {
            /**
             * Each code names one event, so values must stay distinct; the WeChat results take
             * 0x23 to 0x26, apart from the page codes 0x01 to 0x04.
             */
            const val SWITCH_HOME = 0X01      //切换首页
            const val SWITCH_BUY_CART = 0X02      //切换购物车页

            const val LOGIN_STATUS = 0X03    //购物车页的改变登录的状态
            const val SHOPPING_CART_REFRESH = 0X04   //刷新购物车数据通知
            const val WECHAT_PAY_SUCCESS = 0X23   //微信支付成功
            const val WECHAT_PAY_FAIL = 0X25   //微信支付失败
            const val WECHAT_PAY_CANCEL = 0X24   //微信支付取消
            const val WECHAT_AUTH_SUCCESS = 0X26   //微信登录成功
        }
    }

    class Status{
        companion object {
            /**
             * ALL_ORDER (-1) and CANCEL (-5) are negative while the other states are positive:
             * WAIT_PAY 15, WAIT_TAKE 25, TAKEN 50, FINISH_RETURN 23.
             */
            const val ALL_ORDER = -0X01     //全部订单
            const val WAIT_PAY = 0X0F     //待支付
            const val WAIT_TAKE = 0X19    //待取货
            const val TAKEN = 0X32     //已取货
            const val FINISH_RETURN = 0X17   //退货完成
            const val CANCEL = -0X05

            /**
             * Durations in milliseconds: ONE_MINUS is 60000, ONE_HOUR 3600000 and ONE_DAY
             * 86400000, still inside Int range.
             */
            const val ONE_HOUR = 1000 * 60 * 60
            const val ONE_MINUS = 1000 * 60
            const val ONE_DAY = ONE_HOUR * 24
        }
    }
}
