/*
 * Holds a storage-location row that LitePal persists. hubLoctionId identifies the row, and the
 * @Column annotation makes it unique with a default of "unknown". hubLocationFid names a parent
 * location. Unlike the chained beans, these setters return void, so each one must be called as its
 * own statement.
 */
package com.mx.calmeria.bean.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Description: 存储位置
 */
public class HubLocation extends LitePalSupport {

    /**
     * Kept as a free String; nothing here checks it against an existing location.
     */
    private String hubLocationFid;//父id

    /**
     * 存储位置id 格式86xxxxx
     */
    @Column(unique = true,defaultValue = "unknown")
    private String hubLoctionId;

    /**
     * 存储位置名称
     */
    private String name;

    /**
     * 负责人
     */
    private String owen;

    /**
     * 装箱量
     */
    private String bulk;

    /**
     * 承载量
     */
    private String bear;


    public String getHubLocationFid() {
        return hubLocationFid;
    }

    public void setHubLocationFid(String hubLocationFid) {
        this.hubLocationFid = hubLocationFid;
    }

    public String getHubLoctionId() {
        return hubLoctionId;
    }

    /**
     * The column is unique, so saving a second row with an equal id violates the constraint and
     * that save does not go through.
     */
    public void setHubLoctionId(String hubLoctionId) {
        this.hubLoctionId = hubLoctionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwen() {
        return owen;
    }

    /**
     * The owner is stored as plain text, not as a reference to another record.
     */
    public void setOwen(String owen) {
        this.owen = owen;
    }

    public String getBulk() {
        return bulk;
    }

    /**
     * Packing volume and load capacity are Strings, so any numeric comparison must parse them
     * first.
     */
    public void setBulk(String bulk) {
        this.bulk = bulk;
    }

    public String getBear() {
        return bear;
    }

    public void setBear(String bear) {
        this.bear = bear;
    }

}
