package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to a cart update: status and msg only.
 */
public class CartChangeBean extends BaseMessageBean {
}
