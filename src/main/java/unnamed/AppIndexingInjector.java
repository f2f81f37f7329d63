package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppIndexingInjector implements ResultConsumer {
    public final JSONObject appIndexingJson;

    @Override
    public final void accept(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            JSONObject contentInfo = JsonUtils.getJsonObject(jSONObject, "content_info");
            JSONObject jSONObject2 = this.appIndexingJson;
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                contentInfo.put(next, jSONObject2.get(next));
            }
        } catch (JSONException unused) {
            Log.error("Failed putting app indexing json.");
        }
    }

    public AppIndexingInjector(JSONObject jSONObject) {
        this.appIndexingJson = jSONObject;
    }
}
