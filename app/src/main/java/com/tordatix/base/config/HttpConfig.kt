/*
 * Mutable connect, read and write timeout values, each defaulting to 10.
 */
package com.tordatix.base.config

data class HttpConfig(
    var connectTime: Long = 10L,
    var readTime: Long = 10L,
    var writeTime: Long = 10L
)
