/*
 * Helpers that turn goods values into display text, total a goods list, and build a dotted "spm"
 * share string from JSON parameters. The share string falls back to the stored login id when a key
 * is absent. The functions share no state.
 */
package com.brivitia.utils

import com.brisario.data.SpUtils
import com.brivitia.module.GoodsBean
import com.google.gson.JsonObject
import java.text.DecimalFormat
import kotlin.math.ceil

/**
 * For units 1, 3 and 4 the amount becomes a rounded-up count, e.g. 5.0 / 2.0 gives "3份". Other
 * units truncate the amount and append noEUnit.
 */
fun GoodsBean.soldOut(): String {
    return if (unit in listOf(1, 3, 4)) {
        "${ceil(alreadyNumber / unitWeight).toInt()}份"
    } else {
        "${alreadyNumber.toInt()} $noEUnit"
    }
}

fun Double.formatDouble(): String {
    val format = DecimalFormat("#.##")
    // Formats at most two decimals, e.g. 3.456 gives "3.46". Negative zero also equals 0.0, so it
    // prints "0".
    return if (this == 0.0) {
        format.format(0)
    } else {
        format.format(this)
    }
}

/**
 * Returns the number of entries counted and their summed price; the count is of entries, not
 * goodsNumber. With isFilterSelect, an entry that is not selected is skipped entirely.
 */
fun List<GoodsBean>.sum(isFilterSelect: Boolean): Pair<Int, Double> {
    var totalCount = 0 // 总货品数量
    var totalAmount = 0.00 // 总金额
    for (goodsBean in this) {
        val specialPrice = goodsBean.specialPrice
        // A specialPrice of null or zero or less falls back to priceOne.
        val currentPrice = if (specialPrice != null && specialPrice > 0) {
            specialPrice
        } else {
            goodsBean.priceOne
        }

        val currentAmount = if (isFilterSelect) {
            if (goodsBean.isSelect) goodsBean.goodsNumber else continue
        } else goodsBean.goodsNumber

        totalAmount += currentPrice * currentAmount

        // Example: a selected item at 10 x 2 plus an unselected item with specialPrice 8 x 1 gives
        // (1, 20.0) when filtering and (2, 28.0) when not.
        totalCount++
    }
    return totalCount to totalAmount
}

fun getShareSpm(params: JsonObject): String {
    val shareId =
        if (params.get("shareId") == null) {
            if (SpUtils.decodeBoolean("com.brisario.data.login")) {
                SpUtils.decodeInt("BriviTia_ID").toString()
            } else {
                "0"
            }
        } else {
            params.get("shareId").asString
        }
    val pageId = if (params.get("page") != null) params.get("page").asString else "1"
    val goodsId = if (params.get("pageId") != null) params.get("pageId").asString else "0"
    val activityId = "4"
    val userId = if (params.get("agentId") == null) {
        if (SpUtils.decodeBoolean("com.brisario.data.login")) {
            SpUtils.decodeInt("BriviTia_ID").toString()
        } else {
            "0"
        }
    } else {
        params.get("agentId").asString
    }

    // Example: shareId "7", page "2", nothing else, logged out gives "spm=7.2.0.4.1.0".
    return "spm=$shareId.$pageId.$goodsId.$activityId.1.$userId"


}
