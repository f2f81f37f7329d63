/*
 * Empty class that carries the ParametersAreNonnullByDefault annotation.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class NonnullDefaults {
}
