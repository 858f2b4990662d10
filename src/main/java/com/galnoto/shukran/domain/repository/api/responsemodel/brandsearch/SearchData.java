/*
 * Describes a search call through a data path, a method, a type and a SearchPayload, all read from
 * JSON. The class offers only getters, so nothing here changes values after they are read.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchData {
    @Expose
    @SerializedName("data_path")
    private String dataPath;
    @Expose
    @SerializedName("method")
    private String method;
    /**
     * payload stays null when the key is missing, despite the explicit initializer.
     */
    @Expose
    @SerializedName("payload")
    private SearchPayload payload = null;
    @Expose
    @SerializedName("type")
    private String type;


    public String getDataPath() {
        return dataPath;
    }

    public String getMethod() {
        return method;
    }

    public SearchPayload getPayload() {
        return payload;
    }

    public String getType() {
        return type;
    }
}
