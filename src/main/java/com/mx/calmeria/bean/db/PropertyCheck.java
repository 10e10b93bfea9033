/*
 * LitePal entity for one asset stocktake: who runs it, which warehouse, warehouse type and
 * location, which asset category and date, plus a completion flag and progress counters. The
 * warehouse and the category are each held as both an id and a display name on the record itself.
 * Fields are plain values: nothing here links records or validates them.
 */
package com.mx.calmeria.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * Description: 资产盘点单
 */
public class PropertyCheck extends LitePalSupport {
    /** 盘点单名 */
    private String name;
    /** 盘点人 */
    private String user;
    /**
     * Warehouse code and name are stored as copied strings; nothing in this class ties them to a
     * HubBean row.
     */
    private String hubId;
    private String hubName;
    private String hubTypeId;
    private String hubTypeName;
    private String hubLocationName;
    /** 资产类别编码 */
    private String propertyId;
    private String propertyName;
    /**
     * Kept as a String in whatever format the caller writes.
     */
    private String date;
    /** 盘点结束 */
    private boolean check;
    /** 已盘点数 */
    private int checkCout;
    /** 需盘点总数 */
    private int totalCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getHubId() {
        return hubId;
    }

    public void setHubId(String hubId) {
        this.hubId = hubId;
    }

    public String getHubName() {
        return hubName;
    }

    public void setHubName(String hubName) {
        this.hubName = hubName;
    }

    public String getHubTypeId() {
        return hubTypeId;
    }

    public void setHubTypeId(String hubTypeId) {
        this.hubTypeId = hubTypeId;
    }

    public String getHubTypeName() {
        return hubTypeName;
    }

    public void setHubTypeName(String hubTypeName) {
        this.hubTypeName = hubTypeName;
    }

    public String getHubLocationName() {
        return hubLocationName;
    }

    public void setHubLocationName(String hubLocationName) {
        this.hubLocationName = hubLocationName;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getCheckCout() {
        return checkCout;
    }

    public void setCheckCout(int checkCout) {
        this.checkCout = checkCout;
    }

    public int getTotalCheck() {
        return totalCheck;
    }

    public void setTotalCheck(int totalCheck) {
        this.totalCheck = totalCheck;
    }
}
