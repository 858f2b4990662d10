/*
 * Formats a Float with US digit grouping and no currency symbol, then prefixes the configured
 * currency code and a space.
 */
package com.galnoto.shukran.utils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun formatNumber(price: Float): String {
    val numberFormat = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
    val decimalFormatSymbols = numberFormat.decimalFormatSymbols
    decimalFormatSymbols.currencySymbol = ""
    numberFormat.decimalFormatSymbols = decimalFormatSymbols
    // Trailing zeros drop, so 1234.5f gives "1,234.5" and 1234f gives "1,234".
    numberFormat.minimumFractionDigits = 0
    return numberFormat.format(price)
}

fun formatPrice(price: Float): String {
    return ConfigurationManager.getInstance().currencyCode + " " + formatNumber(price)
}
