package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class ReceiptsHeader {

    @c_2("totalShukran")
    @a_2
    var totalShukran: String? = null

    @c_2("shukranSpent")
    @a_2
    var shukarnSpent: String? = null

    @c_2("baseShukranInfo")
    @a_2
    var baseShukranInfo: ReceiptsInfoModel? = null

    @c_2("bonusShukranInfo")
    @a_2
    var bonusShukranInfo: ReceiptsInfoModel? = null

    @c_2("expiryShukranInfo")
    @a_2
    var expiryShukranInfo: ReceiptsInfoModel? = null

    @c_2("amountSaved")
    @a_2
    var amountSaved: String? = null

    @c_2("totalSavedAmount")
    @a_2
    var totalSavedAmount: String? = null

    @c_2("totalBaseShukran")
    @a_2
    var totalBaseShukran: String? = null

    @c_2("totalBonusShukran")
    @a_2
    var totalBonusShukran: String? = null

    @c_2("totalPartnerBaseShukran")
    @a_2
    var totalPartnerBaseShukran: Int? = null

    @c_2("bonusShukranPercent")
    @a_2
    var bonusShukranPercent: String? = null

    @c_2("expiryMessage")
    @a_2
    var expiryMessage: String? = null

    @c_2("showExpiryToolTip")
    @a_2
    var showExpiryToolTip: Boolean = false

}
