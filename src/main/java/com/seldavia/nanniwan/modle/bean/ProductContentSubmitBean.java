package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to publishing a product, a photo post or a background: status and msg only.
 */
public class ProductContentSubmitBean extends BaseMessageBean {
}
