// Stand-in for the ads SDK's metric values by name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MetricsHolder {
    public final Map<String, String> values = new HashMap<>();
}
