// Stand-in for the ads SDK's JSON helpers.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /** The object under the key, added first when there is none. */
    public static JSONObject getJsonObject(JSONObject json, String key) throws JSONException {
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            json.put(key, child);
        }
        return child;
    }
}
