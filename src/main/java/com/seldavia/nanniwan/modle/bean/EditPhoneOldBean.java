package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to checking the SMS code of the old phone number: status and msg only.
 */
public class EditPhoneOldBean extends BaseMessageBean {
}
