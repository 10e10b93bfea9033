/*
 * Holds a stock-take request row that LitePal persists. All nine fields are Strings, including
 * count, state and date, so nothing is parsed or validated on the way in or out. Every setter
 * returns this, so a request can be built in one chain before saving.
 */
package com.mx.calmeria.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * Description: 盘点申请
 */
public class PandianBean extends LitePalSupport {
    private String name;
    private String staff;
    private String storage;
    private String storageId;
    private String type;
    private String location;
    /**
     * count and date are text, so sorting or summing them needs parsing. For example, "10" sorts
     * before "9" as a string.
     */
    private String count;
    private String state;
    private String date;

    public String getName() {
        return name;
    }

    public PandianBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getStaff() {
        return staff;
    }

    public PandianBean setStaff(String staff) {
        this.staff = staff;
        return this;
    }

    public String getStorage() {
        return storage;
    }

    public PandianBean setStorage(String storage) {
        this.storage = storage;
        return this;
    }

    public String getType() {
        return type;
    }

    public PandianBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public PandianBean setLocation(String location) {
        this.location = location;
        return this;
    }

    public String getStorageId() {
        return storageId;
    }

    /**
     * The storage id is stored independently of the storage name; nothing keeps the two in step.
     */
    public PandianBean setStorageId(String storageId) {
        this.storageId = storageId;
        return this;
    }

    public String getDate() {
        return date;
    }

    /**
     * Accepts whatever date string the caller passes; no format is fixed here.
     */
    public PandianBean setDate(String date) {
        this.date = date;
        return this;
    }

    public String getState() {
        return state;
    }

    /**
     * State is text, so compare it with equals(). A new bean's state is null.
     */
    public PandianBean setState(String state) {
        this.state = state;
        return this;
    }

    public String getCount() {
        return count;
    }

    /**
     * Accepts any string, including non-numeric ones such as "abc".
     */
    public PandianBean setCount(String count) {
        this.count = count;
        return this;
    }
}
