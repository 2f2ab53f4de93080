package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to adding an address: status and msg only.
 */
public class AddAddressBean extends BaseMessageBean {
}
