/*
 * Holds one card's details: numeric balance, id, member type and tier type; text image, name,
 * number and points text; and a list of MessageItem entries. CardDetails wraps it under its card
 * key. The int fields read as 0 when their keys are missing, so a zero balance and an absent
 * balance look the same, while String and list fields read as null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {
    /**
     * balance is a 32-bit int, so a JSON value with a fraction or beyond the int range makes
     * parsing fail.
     */
    @Expose
    @SerializedName("balance")
    private int balance;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * memberType is a plain int code, and nothing here gives its values meaning.
     */
    @Expose
    @SerializedName("member_type")
    private int memberType;
    /**
     * messages is public, so unlike the other fields it can be read or replaced without the
     * accessors.
     */
    @Expose
    @SerializedName("messages")
    public List<MessageItem> messages;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * number is kept as a String, so leading zeros and long digit strings stay intact.
     */
    @Expose
    @SerializedName("number")
    private String number;
    /**
     * The field name pointsTextValue differs from the points_value_text key, and only the
     * annotation ties them.
     */
    @Expose
    @SerializedName("points_value_text")
    private String pointsTextValue;
    /**
     * tierType, like memberType, is an uninterpreted int that defaults to 0.
     */
    @Expose
    @SerializedName("tier_type")
    private int tierType;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getTierType() {
        return tierType;
    }

    public void setTierType(int tierType) {
        this.tierType = tierType;
    }

    public List<MessageItem> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageItem> messages) {
        this.messages = messages;
    }

    public String getPointsTextValue() {
        return pointsTextValue;
    }

    public void setPointsTextValue(String pointsTextValue) {
        this.pointsTextValue = pointsTextValue;
    }
}
