// Stand-in for the ad listener that AdsMediaSelectionFragment gives its request for several native
// ads: when that load fails it asks for a single ad instead (AdsMediaSelectionFragment.loadAd).
package unnamed

import com.zhihu.matisse.internal.ui.AdsMediaSelectionFragment

class BatchAdListener(fragment: AdsMediaSelectionFragment, id: String) : FragmentAdListener(fragment, id) {
    override fun onAdFailedToLoad(errorCode: Int) {
        AdsMediaSelectionFragment.loadAd(fragment, id)
    }
}
