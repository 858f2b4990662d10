/*
 * Converts campaign JSON into storable entities and parsed metadata, and converts display state to
 * and from JSON. parseEntity builds a Campaign with a zeroed state and keeps the raw JSON string,
 * which toCampaignData later parses again through parseMeta. parseMeta walks the JSON sections and
 * hands display, delivery, trigger and context objects to helper methods, each of which maps one
 * nested object. Required keys are read with the getX calls, which throw JSONException when a key
 * is absent, while optional sections use optX and fall back to null or empty defaults. The class
 * has no fields, so its methods can be called in any order.
 */
package app.campaign.parse

import model.CampaignData
import model.CampaignMeta
import model.CampaignState
import model.DeliveryControl
import model.DisplayControl
import model.DisplayRules
import model.FrequencyCap
import model.PrimaryCondition
import model.TriggerControl
import types.CampaignSubType
import types.CampaignType
import types.Orientation
import campaigncontext.CampaignContext
import utils.DeviceInfo
import utils.JsonUtils2
import utils.jsonArrayToList
import org.json.JSONObject
import mapping.JsonSetUtils
import entity.Campaign

class CampaignJsonParser {

    // Campaign entity conversion
    fun toCampaignData(entity: Campaign): CampaignData = CampaignData(
        entity.campaignId(),
        entity.status(),
        entity.type(),
        parseMeta(JSONObject(entity.json())),
        entity.state()
    )

    /**
     * Absent keys fall back to zero and false, the same fresh state that parseEntity assigns; the
     * key names must stay in step with stateToJson so a round trip keeps every value.
     */
    fun parseDisplayState(stateJson: JSONObject): CampaignState = CampaignState(
        stateJson.optLong("show_count", 0L),
        stateJson.optLong("last_show_time", 0L),
        stateJson.optBoolean("is_clicked", false)
    )

    fun stateToJson(state: CampaignState): JSONObject = JSONObject()
        .put("show_count", state.showCount())
        .put("last_show_time", state.lastShowTime())
        .put("is_clicked", state.isClicked())

    // Caps the campaign expiry at 60 days from now.
    fun computeExpiry(campaignJson: JSONObject): Long {
        // 60 * 60 * 24 * 60 = 5,184,000, which is sixty days counted in seconds and fits in an Int
        // without overflow.
        val sixtyDaysFromNow: Long = DeviceInfo.currentTime() + 60 * 60 * 24 * 60
        val parsedCampaignExpiry: Long = DeviceInfo.parseTime(campaignJson.getString("expiry_time"))
        // The earlier of the two times wins: an expiry ninety days ahead is cut to the sixty-day
        // value, while one ten days ahead is kept as parsed.
        return sixtyDaysFromNow.coerceAtMost(parsedCampaignExpiry)
    }

    /**
     * Keeps input order, and each entity's stored JSON is parsed again in full.
     */
    fun toCampaignDataList(entities: List<Campaign>): List<CampaignData> = entities.map { toCampaignData(it) }

    /**
     * Identifies campaign type based on the presence of the "trigger" JSON object.
     *
     * @param campaignJson The full campaign JSON.
     * @return "smart" if a trigger object exists, otherwise "general".
     */
    fun resolveCampaignType(campaignJson: JSONObject): String {
        // Only the key's presence counts, so an empty trigger object still gives "smart" even
        // though parseTriggerControl returns null for it.
        return if (campaignJson.optJSONObject("trigger") != null) "smart"
        else "general"
    }

    /**
     * Extracts the campaign delivery priority.
     *
     * @param campaignJson The full campaign JSON.
     * @return The priority level.
     */
    fun getPriority(campaignJson: JSONObject): Long {
        // Throws if "delivery" or its "priority" is missing; parseDeliveryControl reads the same
        // value.
        return campaignJson.getJSONObject("delivery").getLong("priority")
    }

    // --- Parsing Context ---

    /**
     * Parses the campaign context object from JSON.
     *
     * @param contextJson The "campaign_context" JSON object.
     * @return A [CampaignContext] instance or null if input is null.
     */
    fun parseContext(contextJson: JSONObject?): CampaignContext? {
        if (contextJson == null) return null

        // "cid" is required, so a context object without it throws instead of returning null.
        val cid = contextJson.getString("cid")
        val jsonMap = JsonUtils2.jsonToMap(contextJson)
        return CampaignContext(cid, contextJson, jsonMap)
    }

    /**
     * Converts a campaign JSON object into a [Campaign] entity.
     *
     * @param campaignJson The full JSON containing all campaign metadata and content.
     * @return A new [Campaign] entity.
     */
    fun parseEntity(campaignJson: JSONObject): Campaign = Campaign(
        -1L,
        campaignJson.getString("campaign_id"),
        resolveCampaignType(campaignJson),
        campaignJson.getString("status"),
        campaignJson.getString("template_type"),
        CampaignState(0L, 0L, false),
        getPriority(campaignJson),
        DeviceInfo.parseTime(campaignJson.getString("updated_time")),
        computeExpiry(campaignJson),
        DeviceInfo.currentTime(),
        campaignJson.toString()
    )

    /**
     * The expiry read here is the parsed expiry_time without the sixty-day cap from computeExpiry,
     * so it can be later than the expiry stored on the entity.
     */
    fun parseMeta(campaignJson: JSONObject): CampaignMeta {
        val campaignId = campaignJson.getString("campaign_id")
        val campaignName = campaignJson.getString("campaign_name")
        val expiryTime: Long = DeviceInfo.parseTime(campaignJson.getString("expiry_time"))
        val updatedTime: Long = DeviceInfo.parseTime(campaignJson.getString("updated_time"))
        val displayControl = parseDisplayControl(campaignJson.optJSONObject("display"))
        val templateType = campaignJson.getString("template_type")
        // "delivery" is required here, unlike "display", "trigger" and "campaign_context".
        val deliveryControl = parseDeliveryControl(campaignJson.getJSONObject("delivery"))
        val triggerControl = parseTriggerControl(campaignJson.optJSONObject("trigger"))
        val context = parseContext(campaignJson.optJSONObject("campaign_context"))
        val type: CampaignType? = if (campaignJson.has("inapp_type")) {
            // The value is uppercased before valueOf, so lowercase input matches an uppercase
            // constant name; a name with no matching constant throws IllegalArgumentException.
            CampaignType.valueOf(campaignJson.getString("inapp_type").uppercase())
        } else null

        val orientations: Set<Orientation>? = if (campaignJson.has("orientations")) {
            val jsonArray = campaignJson.getJSONArray("orientations")
            JsonSetUtils.toOrientationSet(jsonArray)
        } else null

        // A missing sub-type falls back to GENERAL's string form, and uppercasing lets a lowercase
        // value match; an unknown name still throws in valueOf.
        val subTypeStr = campaignJson.optString(
            "campaign_sub_type",
            CampaignSubType.GENERAL.toString()
        ).uppercase()
        val subType = CampaignSubType.valueOf(subTypeStr)

        return CampaignMeta(
            campaignId = campaignId,
            campaignName = campaignName,
            expiryTime = expiryTime,
            updatedTime = updatedTime,
            displayControl = displayControl,
            templateType = templateType,
            deliveryControl = deliveryControl,
            triggerControl = triggerControl,
            context = context,
            campaignType = type,
            orientations = orientations,
            campaignSubType = subType
        )
    }


    /**
     * Parses the delivery section of the campaign JSON.
     * Reads the priority and delegates frequency cap parsing.
     */
    fun parseDeliveryControl(deliveryJson: JSONObject): DeliveryControl {
        // Priority
        val priority = deliveryJson.getLong("priority")

        // Frequency cap
        val fcJson = deliveryJson.getJSONObject("fc_meta")
        val frequencyCap = parseFrequencyCap(fcJson)

        return DeliveryControl(priority, frequencyCap)
    }

    fun parseDisplayControl(displayJson: JSONObject?): DisplayControl {
        // A missing display section gives empty rules rather than null, so callers always get a
        // DisplayControl.
        if (displayJson == null) return DisplayControl(DisplayRules(null, emptyList()))
        return DisplayControl(parseDisplayRules(displayJson.optJSONObject("rules")))
    }

    /**
     * All three keys are required, and a missing one throws JSONException.
     */
    fun parseFrequencyCap(frequencyJson: JSONObject): FrequencyCap = FrequencyCap(
        frequencyJson.getBoolean("ignore_global_delay"),
        frequencyJson.getLong("count"),
        frequencyJson.getLong("delay")
    )

    fun parseDisplayRules(rulesJson: JSONObject?): DisplayRules {
        // Missing rules give a null screen name and no contexts, the same as a missing display
        // section.
        if (rulesJson == null) return DisplayRules(null, emptyList())
        return DisplayRules(
            rulesJson.optString("screen_name", null),
            jsonArrayToList(rulesJson.optJSONArray("contexts"))
        )
    }

    fun parseTriggerControl(triggerJson: JSONObject?): TriggerControl? {
        if (triggerJson == null) return null
        // A trigger counts only when primary_condition has an action_name that is not blank; for
        // example, an action_name of "  " makes the method return null.
        val hasConditionalEvent = triggerJson.has("primary_condition") &&
            triggerJson.getJSONObject("primary_condition").has("action_name") &&
            triggerJson.getJSONObject("primary_condition").getString(
                "action_name"
            )?.isBlank() == false
        return if (hasConditionalEvent) {
            TriggerControl(parsePrimaryCondition(triggerJson.getJSONObject("primary_condition")))
        } else null
    }

    /**
     * "attributes" is optional and is passed as null when it is absent.
     */
    fun parsePrimaryCondition(triggerJson: JSONObject): PrimaryCondition = PrimaryCondition(
        triggerJson.getString("action_name"),
        triggerJson.optJSONObject("attributes")
    )


}
