// Stand-in for the ad listener that AdsMediaSelectionFragment gives a single native ad request:
// a failed load leaves the grid without ads.
package unnamed

import com.zhihu.matisse.internal.ui.AdsMediaSelectionFragment

open class FragmentAdListener(val fragment: AdsMediaSelectionFragment, val id: String) {
    open fun onAdFailedToLoad(errorCode: Int) {}
}
