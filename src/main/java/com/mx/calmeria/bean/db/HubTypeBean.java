/*
 * Holds a storage-type row that LitePal persists. hubTypeId is a unique column that defaults to
 * "unknown". hubTypeFid stores a parent type's id as a String, so types can nest.
 */
package com.mx.calmeria.bean.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Description: 存储类型
 */
public class HubTypeBean extends LitePalSupport {
    /**
     * 存储类型id 格式87xxxxxx
     */
    @Column(unique = true, defaultValue = "unknown")
    private String hubTypeId;

    /**
     * 存储类型名称
     */
    private String name;

    /**
     * 父类id
     */
    private String hubTypeFid;

    public String getHubTypeId() {
        return hubTypeId;
    }

    /**
     * Reusing an id already saved breaks the unique constraint.
     */
    public void setHubTypeId(String hubTypeId) {
        this.hubTypeId = hubTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHubTypeFid() {
        return hubTypeFid;
    }

    /**
     * Setters return void, so no chaining.
     */
    public void setHubTypeFid(String hubTypeFid) {
        this.hubTypeFid = hubTypeFid;
    }
}
