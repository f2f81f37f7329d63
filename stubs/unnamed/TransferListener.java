// Stand-in for the media player's listener of data transfers.
package unnamed;

public interface TransferListener {
}
