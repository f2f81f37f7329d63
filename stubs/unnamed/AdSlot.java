// Stand-in for the ads SDK's ad slot (a plain stand-in).
package unnamed;

public class AdSlot {
}
