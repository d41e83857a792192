/*
 * Nullable IP lookup details: address, ISP, city, province and their ids.
 */
package com.tordatix.base.bean.location

data class Data(
    val city: String?,
    val cityId: Int?,
    val desc: String?,
    val ip: String?,
    val isp: String?,
    val province: String?,
    val provinceId: Int?
)
