// Stand-in for Matisse's listener of a click on a grid item (not served).
package unnamed

interface MediaClickListener {
    fun onMediaClick(album: Album, item: Item, position: Int)
}
