/*
 * Converts between SQLite rows and the in-app Campaign and InAppStat entities. Reads pick columns
 * by fixed position, while writes name each column in ContentValues. The stat payload and campaign
 * meta go through PayloadCodec with the held context and sdkInstance, and campaign state is stored
 * as JSON text via CampaignJsonParser. The last two builders fill only a single column each, for
 * partial row updates.
 */
package inapp.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.campaign.parse.CampaignJsonParser
import state.CampaignState
import storage.PayloadCodec
import json.SdkInstance
import org.json.JSONObject
import entity.Campaign
import entity.InAppStat

internal class InAppCursorMapper(private val context: Context, private val sdkInstance: SdkInstance) {

    /**
     * Collects column 0 of every row; a null or empty cursor gives an empty set, and repeated
     * values collapse into one entry.
     */
    fun readIds(cursor: Cursor?): Set<String> {
        val ids = mutableSetOf<String>()
        cursor?.apply {
            if (moveToFirst()) {
                do {
                    ids.add(getString(0))
                } while (moveToNext())
            }
        }
        return ids
    }

    /**
     * Expects the columns in order id, timestamp, request id, then the encoded payload; column 3
     * is decoded before JSON parsing, so text that does not decode to a JSON object throws.
     */
    fun readStat(cursor: Cursor): InAppStat {
        return InAppStat(
            id = cursor.getLong(0),
            timestamp = cursor.getLong(1),
            requestId = cursor.getString(2),
            statsJson = JSONObject(
                PayloadCodec.decode(
                    context,
                    sdkInstance,
                    cursor.getString(3)
                )
            )
        )
    }

    fun toStatValues(stat: InAppStat): ContentValues {
        return ContentValues().apply {
            // An id of -1 leaves _id out so the database can assign one; an id of 5 writes _id 5
            // and targets that row.
            if (stat.id != -1L) {
                put("_id", stat.id)
            }
            put("timestamp", stat.timestamp)
            put("request_id", stat.requestId)
            put(
                "payload",
                PayloadCodec.encode(
                    context,
                    sdkInstance,
                    stat.statsJson.toString()
                )
            )
        }
    }

    fun toCampaignValues(campaign: Campaign): ContentValues {
        return ContentValues().apply {
            if (campaign.id != -1L) {
                put("_id", campaign.id)
            }
            put("campaign_id", campaign.campaignId)
            put("type", campaign.type)
            put("status", campaign.status)
            // State is written as JSON text, the same form readCampaign parses back from column 4.
            put("state", CampaignJsonParser().stateToJson(campaign.state).toString())
            put("priority", campaign.priority)
            put("last_updated_time", campaign.lastUpdatedTime)
            put("template_type", campaign.templateType)
            put("deletion_time", campaign.deletionTime)
            put("last_received_time", campaign.lastReceivedTime)
            put("campaign_meta", PayloadCodec.encode(
                context,
                sdkInstance,
                campaign.campaignMeta
            ))
        }
    }

    /**
     * A fresh list is built only when the cursor has a first row; a null or empty cursor returns
     * emptyList.
     */
    fun readCampaigns(cursor: Cursor?): List<Campaign> {
        cursor?.apply {
            if (moveToFirst()) {
                val campaignList = mutableListOf<Campaign>()
                do {
                    campaignList.add(readCampaign(this))
                } while (moveToNext())
                return campaignList
            }
        }
        return emptyList()
    }

    /**
     * Template type is read from column 7, after priority and last updated time, and a null there
     * becomes an empty string; column 4 must hold a JSON object string.
     */
    fun readCampaign(cursor: Cursor): Campaign {
        val id = cursor.getLong(0)
        val campaignId = cursor.getString(1)
        val campaignType = cursor.getString(2)
        val campaignStatus = cursor.getString(3)
        val templateType = cursor.getString(7) ?: ""
        val campaignState = CampaignJsonParser().parseDisplayState(JSONObject(cursor.getString(4)))
        val priority = cursor.getLong(5)
        val lastUpdatedTime = cursor.getLong(6)
        val deletionTime = cursor.getLong(8)
        val lastReceivedTime = cursor.getLong(9)
        val campaignMeta = PayloadCodec.decode(
            context,
            sdkInstance,
            cursor.getString(10)
        )
        return Campaign(
            id,
            campaignId,
            campaignType,
            campaignStatus,
            templateType,
            campaignState,
            priority,
            lastUpdatedTime,
            deletionTime,
            lastReceivedTime,
            campaignMeta
        )
    }

    /**
     * Holds only the state column, so an update with these values leaves every other column
     * unchanged.
     */
    fun toStateValues(state: CampaignState): ContentValues {
        return ContentValues().apply {
            put("state", CampaignJsonParser().stateToJson(state).toString())
        }
    }

    fun toStatusValues(status: String): ContentValues {
        return ContentValues().apply {
            put("status", status)
        }
    }
}
