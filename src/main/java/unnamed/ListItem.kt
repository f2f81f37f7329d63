package unnamed

/**
 * An entry of the editor's catalogues (theme, transition, effect, frame, filter, music): its id, the
 * "none" choice, and the path of its thumbnail.
 */
interface ListItem {
    val id: Int

    /**
     * A catalogue's "none" choice is told apart by this, not by a particular id.
     */
    fun isNone(): Boolean

    fun thumbPath(): String
}
