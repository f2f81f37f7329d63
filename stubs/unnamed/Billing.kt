/*
 * Stand-in for the billing service (no billing is served here): the purchase state answers unpaid.
 * Only a test sets it.
 */
package unnamed

object Billing {
    @Volatile
    var isPurchased = false
}
