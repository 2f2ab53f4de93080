package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to adding goods to the cart: status (-5 = not logged in) and msg.
 */
public class AddGoodsBean extends BaseMessageBean {
}
