/*
 * Channel fields nested in ChannelModel: name, contact, image and URL strings, plus cast and
 * notification flags.
 */
package com.zenmeto.data.model

data class Data(
    val city: String,
    val cover_img: String,
    val description: String,
    val email: String,
    val image: String,
    val name: String,
    val phone: String,
    val url: String,
    val cast: Boolean,
    val notification: Boolean
)
