// Stand-in for the Brightcove player's video.
package com.brightcove.player.model;

public class Video {
}
