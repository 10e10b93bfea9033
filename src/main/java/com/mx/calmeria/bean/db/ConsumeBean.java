/*
 * Holds a consumable-item record that LitePal persists. Because the class extends LitePalSupport,
 * each instance maps to a table row and its private fields map to columns. Every setter returns
 * this, so a caller can fill a record in one chained expression and then save it.
 */
package com.mx.calmeria.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * Description: 消耗品管理
 */
public class ConsumeBean extends LitePalSupport {
    private int id;
    private String hubId;
    private String number;
    private String name;
    private String image;
    private String organization;
    private String standard;
    /**
     * The three quantities are plain ints that start at 0. The setters accept any value, including
     * negatives, and nothing here keeps count between minCount and maxCount.
     */
    private int count;
    private int maxCount;
    private int minCount;
    private String remark;

    public int getId() {
        return id;
    }

    /**
     * Returns this so setters chain, e.g. new ConsumeBean().setName(n).setCount(5).setMinCount(1)
     * fills three fields in one expression.
     */
    public ConsumeBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getHubId() {
        return hubId;
    }

    public ConsumeBean setHubId(String hubId) {
        this.hubId = hubId;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public ConsumeBean setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public ConsumeBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public ConsumeBean setImage(String image) {
        this.image = image;
        return this;
    }

    public String getOrganization() {
        return organization;
    }

    public ConsumeBean setOrganization(String organization) {
        this.organization = organization;
        return this;
    }

    public String getStandard() {
        return standard;
    }

    public ConsumeBean setStandard(String standard) {
        this.standard = standard;
        return this;
    }

    public int getCount() {
        return count;
    }

    public ConsumeBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ConsumeBean setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * Stores the value even if it is larger than maxCount; no relation between the limits is
     * enforced here.
     */
    public ConsumeBean setMinCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The remark is free text with no length or format rule applied here.
     */
    public ConsumeBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
