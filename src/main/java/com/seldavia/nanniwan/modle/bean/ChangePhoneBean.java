package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to changing the account's phone number: status and msg only.
 */
public class ChangePhoneBean extends BaseMessageBean {
}
