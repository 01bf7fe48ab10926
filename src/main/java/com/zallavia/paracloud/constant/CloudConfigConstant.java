/*
 * A final holder of a single public String constant.
 */
package com.zallavia.paracloud.constant;

public final class CloudConfigConstant {

	public static final String propertyValueDBZallaVia = "zallavia";

}
