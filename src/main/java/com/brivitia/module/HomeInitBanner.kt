/*
 * Mutable data holder bundling two banner lists, two picture URLs, one Int and two nested record
 * objects.
 */
package com.brivitia.module

data class HomeInitBanner(
    var banner: List<Banner>,
    var everyDayCheckReport: EveryDayCheckReport,
    var isApplyExStore: Int,
    var logoPicUrl: String,
    var redPacketRecord: RedPacketRecord,
    var titlePicUrl: String,
    var videoBanner: List<VideoBanner>
)
