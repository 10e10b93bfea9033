/*
 * LitePal entity for an asset template: name, model, unit, price, remark and location, plus the
 * supplier and the asset category, each held as an int id next to its name. Plain fields with
 * getters and setters; nothing here resolves the ids or checks that each id matches its name.
 */
package com.mx.calmeria.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * Description: 资产模板
 */
public class PropertyMold extends LitePalSupport {
    private String name;
    /** 型号 */
    private String model;
    private String unit;
    /**
     * Whole numbers only, since an int holds no fraction.
     */
    private int price;
    private String remark;
    /** 库位 */
    private String hub;
    /** 供应商 */
    private int customerId;
    /**
     * Stored beside customerId; the two are set separately, and nothing keeps them in step.
     */
    private String customerName;
    /** 资产类别 */
    private int propertyId;
    private String propertyName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHub() {
        return hub;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}
