/*
 * LitePal entity for a warehouse: a code and a name, each stored as a column of its table.
 */
package com.mx.calmeria.bean.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Description: 仓库
 */
public class HubBean extends LitePalSupport {
    /**
     * 仓库编码, unique so a duplicate code fails to save
     */
    @Column(unique = true, defaultValue = "unknown")
    private String hubId;

    /**
     * No constraint applies here; any name, or null, is saved as given.
     */
    private String name;

    public String getHubId() {
        return hubId;
    }

    public void setHubId(String hubId) {
        this.hubId = hubId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
