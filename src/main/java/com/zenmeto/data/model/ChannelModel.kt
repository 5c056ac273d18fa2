/*
 * Pairs a channel Data payload with a message and status code.
 */
package com.zenmeto.data.model

data class ChannelModel(
    val data: Data,
    val message: String,
    val status_code: Int
)
