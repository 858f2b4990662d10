package json;

import com.google.gson.Gson;

/**
 * Converts objects to and from JSON text with Gson.
 */
public class JsonHelper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
