package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to confirming receipt of an order: status and msg only.
 */
public class SureOrderBean extends BaseMessageBean {
}
