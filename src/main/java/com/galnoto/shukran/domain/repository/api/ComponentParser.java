/*
 * A custom Gson deserializer that builds a CommonComponentData from one component JSON object. The
 * "component" and "sub_type" strings are read first. Optional string fields are copied only when
 * their keys exist, and "payload" is decoded as a Payload. "data" is decoded into whatever type
 * ComponentTypeFactory maps the sub_type to, so one JSON shape yields a differently typed data
 * object for each component.
 */
package com.galnoto.shukran.domain.repository.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.Payload;

import java.lang.reflect.Type;

public class ComponentParser implements JsonDeserializer<CommonComponentData> {
    /**
     * These are the key names in the component JSON; every key that deserialize reads comes from
     * here.
     */
    static class CommonDataConstants {
        private static final String COMPONENT = "component";
        private static final String SUB_TYPE = "sub_type";
        private static final String DATA_PATH = "data_path";
        private static final String PROFILE_DATA_PATH = "profile_data_path";
        private static final String HEADER_TITLE = "header_title";
        private static final String TYPE = "type";
        private static final String METHOD = "method";
        private static final String PAYLOAD = "payload";
        private static final String DATA = "data";
    }

    @Override
    public CommonComponentData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // sub_type and component have no has() guard: if either key is missing, get returns null
        // and the getAsString call throws, so the whole parse fails.
        String subType = jsonObject.get(CommonDataConstants.SUB_TYPE).getAsString();

        CommonComponentData commonComponentData = new CommonComponentData();

        commonComponentData.setComponent(jsonObject.get(CommonDataConstants.COMPONENT).getAsString());
        commonComponentData.setSubType(jsonObject.get(CommonDataConstants.SUB_TYPE).getAsString());

        if (jsonObject.has(CommonDataConstants.DATA_PATH))
            commonComponentData.setDataPath(jsonObject.get(CommonDataConstants.DATA_PATH).getAsString());
        if (jsonObject.has(CommonDataConstants.PROFILE_DATA_PATH))
            commonComponentData.setProfileDataPath(jsonObject.get(CommonDataConstants.PROFILE_DATA_PATH).getAsString());
        if (jsonObject.has(CommonDataConstants.TYPE))
            commonComponentData.setType(jsonObject.get(CommonDataConstants.TYPE).getAsString());
        if (jsonObject.has(CommonDataConstants.HEADER_TITLE))
            commonComponentData.setHeaderTitle(jsonObject.get(CommonDataConstants.HEADER_TITLE).getAsString());
        if (jsonObject.has(CommonDataConstants.METHOD))
            commonComponentData.setMethod(jsonObject.get(CommonDataConstants.METHOD).getAsString());

        if (jsonObject.has(CommonDataConstants.PAYLOAD)) {
            // The anonymous TypeToken subclass yields the Payload type, and context.deserialize
            // lets any adapters registered on the same Gson instance apply to the nested object.
            Type type = new TypeToken<Payload>() {
            }.getType();
            commonComponentData.setPayload(context.<Payload>deserialize(jsonObject.get(CommonDataConstants.PAYLOAD), type));
        }

        if (jsonObject.has(CommonDataConstants.DATA)) {
            // For example, sub_type "TextIconFAQ" decodes data as an InlineTextViewModel, while a
            // sub_type that is not in the factory's table falls back to CommonData.
            Type type = ComponentTypeFactory.getInstance().getComponentType(subType);
            commonComponentData.setData(context.deserialize(jsonObject.get(CommonDataConstants.DATA), type));
        }
        return commonComponentData;
    }
}
