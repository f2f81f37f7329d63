/*
 * Consumer that copies every key of the stored JSON object into the "content_info" object of the
 * JSON it receives. JSONObject.put replaces values under keys that already exist there. A
 * JSONException stops the copy and is logged, and keys already copied stay in place.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppIndexingInjector implements ResultConsumer {
    public final JSONObject appIndexingJson;

    @Override
    public final void accept(Object value) {
        JSONObject json = (JSONObject) value;
        try {
            JSONObject contentInfo = JsonUtils.getJsonObject(json, "content_info");
            Iterator<String> keys = this.appIndexingJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                contentInfo.put(key, this.appIndexingJson.get(key));
            }
        } catch (JSONException unused) {
            AdLog.error("Failed putting app indexing json.");
        }
    }

    public AppIndexingInjector(JSONObject appIndexingJson) {
        this.appIndexingJson = appIndexingJson;
    }
}
