/*
 * Holds the cid string that ApiViewModel.postChannel passes to ApiRepository.
 */
package com.zenmeto.data.model

data class ChannelPostModel(
    val cid: String
)
