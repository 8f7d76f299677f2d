/*
 * Route path strings grouped by app area as compile-time constants in nested companion objects,
 * read as ARouterPath.Me.COUPON, with no instance of any class needed.
 */
package com.brivitia.constant

class ARouterPath {

    /**
     * Each path has two segments, and the first need not match the holder class: GOOD_DETAIL uses
     * /product while its neighbours use /client.
     */
    class HomePage{
        companion object {
            const val HOME_PAGE = "/client/home_page"
            const val GOOD_DETAIL = "/product/detail_page"
            const val JOINT_TEAM = "/client/joint_team"
        }
    }

    class Order{
        companion object {
            const val ORDER_MGR = "/order/MGR"
            const val ORDER_DETAIL = "/order/detail"
            const val AFTER_SALE = "/order/after_sale"
            const val ORDER_RESULT = "/order/result"
            const val ORDER_PAY_DETAIL = "/order/pay_detail"
        }
    }

    /**
     * Me mixes prefixes: WalletDetail, DIS_STATISTICS and DIS_COMMISSION use /dis while the rest
     * use /me, and WalletDetail alone is not written in upper case.
     */
    class Me{
        companion object {
            const val PERSONAL_INFO = "/me/info"
            const val ADDRESS_EDIT = "/me/address_edit"
            const val ADDRESS_LIST = "/me/address"
            const val DIS_CENTER = "/me/dis_center"
            const val WalletDetail = "/dis/WalletDetail"
            const val DIS_STATISTICS = "/dis/statistics"
            const val DIS_COMMISSION = "/dis/commission"
            const val BIND_PHONE = "/me/bind_phone"
            const val QR_CODE = "/me/qr_code"
            const val SUPPORT = "/me/support"
            const val RULE = "/me/rule"
            const val MSG_CENTER = "/me/msg_center"
            const val WITH_DRAW = "/me/with_draw"
            const val COUPON = "/me/coupon"
            const val COLLECT = "/me/collect"
            const val AGREEMENT = "/me/agreement"
            const val CHANGE_MY_AGENT = "/me/change_agent"
            const val CHANGE_MY_AGENT_PHONE = "/me/change_agent_phone"
        }
    }

    /**
     * Tool screens sit under two different first segments, /media and /time.
     */
    class Tools{
        companion object {
            const val VIDEO = "/media/video"
            const val RANGE_DATE = "/time/range_date"
        }
    }
}
