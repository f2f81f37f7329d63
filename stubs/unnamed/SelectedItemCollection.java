// Stand-in for Matisse's SelectedItemCollection (not served): the ticked items, in the order they
// were ticked, at most maxSelectable of them (0 or less: no cap).
package unnamed;

import android.net.Uri;

import com.zhihu.matisse.internal.ui.widget.CheckView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class SelectedItemCollection {
    public final LinkedHashSet<Item> selectedItems = new LinkedHashSet<>();
    private final int maxSelectable;

    public SelectedItemCollection(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void add(Item item) {
        selectedItems.add(item);
    }

    public void remove(Item item) {
        selectedItems.remove(item);
    }

    public boolean maxSelectableReached() {
        return maxSelectable > 0 && selectedItems.size() >= maxSelectable;
    }

    /**
     * The item is ignored and only the cap is checked, where Matisse also runs its filters on the
     * item.
     */
    public IncapableCause isAcceptable(Item item) {
        return maxSelectableReached() ? new IncapableCause(maxSelectable) : null;
    }

    public int checkedNumOf(Item item) {
        int number = 1;
        for (Item selected : selectedItems) {
            if (selected.equals(item)) {
                return number;
            }
            number++;
        }
        return CheckView.UNCHECKED;
    }

    public ArrayList<Uri> asListOfUri() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : selectedItems) {
            uris.add(item.uri);
        }
        return uris;
    }
}
