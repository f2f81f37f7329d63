// Stand-in for Matisse's selection listener of the picker activity (not served): told each time
// an item is ticked or unticked.
package unnamed

interface CheckStateListener {
    fun onSelectionChanged()
}
