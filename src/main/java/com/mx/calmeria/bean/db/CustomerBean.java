/*
 * Holds a trading-partner contact record that LitePal persists. The customer flag lets one table
 * hold both customers and suppliers. Every setter returns this, so a record can be filled in one
 * chained expression before saving. All contact and banking details are plain Strings with no
 * format checks.
 */
package com.mx.calmeria.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * Description: 用户信息
 */
public class CustomerBean extends LitePalSupport {
    private int id;
    /**
     * An int that defaults to 0 until it is set; nothing here checks it against another row.
     */
    private int parentId;
    private boolean customer;  // 是否是客户，false为供应商，true为客户
    private String organization;  // 客户编号
    private String name;
    private String phone;
    private String address;
    private String fax;
    private String email;
    /**
     * The tax number, bank and account fields are Strings, so leading zeros and separators are
     * kept exactly as entered.
     */
    private String taxNum;
    private String bank;
    private String account;
    private String remark;

    public int getId() {
        return id;
    }

    public CustomerBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Any int is accepted; no lookup confirms that a matching row exists.
     */
    public CustomerBean setParentId(int parentId) {
        this.parentId = parentId;
        return this;
    }

    /**
     * A new bean reports false, which means supplier, until setCustomer(true) is called.
     */
    public boolean isCustomer() {
        return customer;
    }

    public CustomerBean setCustomer(boolean customer) {
        this.customer = customer;
        return this;
    }

    public String getOrganization() {
        return organization;
    }

    /**
     * Stores the customer number as a String, so "007" and "7" stay distinct values.
     */
    public CustomerBean setOrganization(String organization) {
        this.organization = organization;
        return this;
    }

    public String getName() {
        return name;
    }

    public CustomerBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public CustomerBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public CustomerBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getFax() {
        return fax;
    }

    public CustomerBean setFax(String fax) {
        this.fax = fax;
        return this;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The email address is stored unvalidated; any string, including null, is accepted.
     */
    public CustomerBean setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public CustomerBean setTaxNum(String taxNum) {
        this.taxNum = taxNum;
        return this;
    }

    public String getBank() {
        return bank;
    }

    public CustomerBean setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public CustomerBean setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public CustomerBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
