/*
 * Holds one inventory request record that LitePal persists. The int type selects the kind of
 * request, and a String state tracks review. The source and the destination are each described as
 * a title plus content string. Every setter returns this, so a request can be built in one chain
 * before saving.
 */
package com.mx.calmeria.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * Description: 调转移盘亏报废申请
 */
public class OrderBean extends LitePalSupport {
    private int id;
    private int type;  // 1 调 2 转 3 移 4 盘 5 亏 6 报废
    /**
     * The template image and template id are both Strings, and nothing here links them to each
     * other.
     */
    private String formworkImage;
    private String formworkId;
    private String title;
    /**
     * orderNum and number are separate String fields with no relation enforced between them.
     */
    private String orderNum;
    private String number;
    private String name;
    /**
     * Each end is kept as two independent strings. Nothing checks that the from side and the to
     * side differ.
     */
    private String fromTitle;
    private String fromContent;
    private String toTitle;
    private String toContent;
    private String state;  // 0：待审核，1：已确认

    public int getId() {
        return id;
    }

    public OrderBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is stored as given; a value outside 1–6 matches none of the listed kinds.
     */
    public OrderBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getFormworkImage() {
        return formworkImage;
    }

    /**
     * Stores whatever image reference string the caller passes, without checking it.
     */
    public OrderBean setFormworkImage(String formworkImage) {
        this.formworkImage = formworkImage;
        return this;
    }

    public String getFormworkId() {
        return formworkId;
    }

    public OrderBean setFormworkId(String formworkId) {
        this.formworkId = formworkId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public OrderBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public OrderBean setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public OrderBean setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    /**
     * The source title is set independently of the source content; either may stay null.
     */
    public OrderBean setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
        return this;
    }

    public String getFromContent() {
        return fromContent;
    }

    public OrderBean setFromContent(String fromContent) {
        this.fromContent = fromContent;
        return this;
    }

    public String getToTitle() {
        return toTitle;
    }

    /**
     * The destination title is set independently of the destination content; either may stay null.
     */
    public OrderBean setToTitle(String toTitle) {
        this.toTitle = toTitle;
        return this;
    }

    public String getToContent() {
        return toContent;
    }

    public OrderBean setToContent(String toContent) {
        this.toContent = toContent;
        return this;
    }

    public String getState() {
        return state;
    }

    /**
     * State is a String, so compare it with "0".equals(state) rather than ==. A new bean's state
     * is null, which is neither pending nor confirmed.
     */
    public OrderBean setState(String state) {
        this.state = state;
        return this;
    }
}
