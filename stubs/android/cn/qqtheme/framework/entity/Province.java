package cn.qqtheme.framework.entity;

/**
 * Stands in for AndroidPicker's Province (cn.qqtheme.framework), which no registry serves. The
 * app only names the type, for a list it never fills, so it has no members.
 */
public class Province {
}
