/*
 * Keeps two JSONObject references together in final fields, first and second.
 */
package json;

import org.json.JSONObject;

public class JsonPair {
    public final JSONObject first;
    public final JSONObject second;

    public JsonPair(JSONObject json1, JSONObject json2) {
        this.first = json1;
        this.second = json2;
    }
}
