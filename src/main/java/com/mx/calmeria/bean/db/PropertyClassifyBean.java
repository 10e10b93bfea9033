/*
 * Uses the same layout as PropertyBean but is a separate class, so LitePal stores it in its own
 * table. Each row has an int id and parentId, a unique coding column, and name and fixed strings
 * that start empty. Every setter returns this, so calls chain.
 */
package com.mx.calmeria.bean.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Description: 资产目录 移动端资产分类表
 */
public class PropertyClassifyBean extends LitePalSupport {
    private int id;
    private int parentId;


    /**
     * 编码
     */
    @Column(unique = true, defaultValue = "unknown")
    private String coding = ""  ;

    /**
     * Both start as "", so the getters return null only after a setter is passed null.
     */
    private String name = ""  ;
    private String fixed = ""  ;


    public int getId() {
        return id;
    }

    public PropertyClassifyBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getParentId() {
        return parentId;
    }

    public PropertyClassifyBean setParentId(int parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getCoding() {
        return coding;
    }

    /**
     * Codes are unique only within this class's table, so the same code may also appear in
     * PropertyBean.
     */
    public PropertyClassifyBean setCoding(String coding) {
        this.coding = coding;
        return this;
    }

    public String getName() {
        return name;
    }

    public PropertyClassifyBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getFixed() {
        return fixed;
    }

    public PropertyClassifyBean setFixed(String fixed) {
        this.fixed = fixed;
        return this;
    }
}
