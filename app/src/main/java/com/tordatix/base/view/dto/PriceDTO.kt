/*
 * Holds one mutable price option; isSelect defaults to false, so new entries start unselected.
 */
package com.tordatix.base.view.dto

data class PriceDTO(
    var id: Int,
    var memberType: Int,
    var validDay: Int,
    var name: String,
    var title: String,
    var angleInfo: String,
    var oriPrice: Int,
    var realPrice: Int,
    var isSelect: Boolean = false
) {
}
