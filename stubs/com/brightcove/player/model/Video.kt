/* Stand-in for the Brightcove player's video model (not served here): a URL to play. */
package com.brightcove.player.model

enum class DeliveryType { MP4 }

class Video(val url: String, val deliveryType: DeliveryType) {
    companion object {
        @JvmStatic
        fun createVideo(url: String, deliveryType: DeliveryType) = Video(url, deliveryType)
    }
}
