package com.zallavia.capacitysaving.element;

/**
 * The capacity-saving event sent to the gateway as JSON.
 */
public class CapacitySavingEvent {

    /**
     * An int, so it reads 0 when never set, not null like the other fields.
     */
    private int cloudId;
    private String cloudName;
    private String productType;
    private String action;
    private String control;
    private String hostName;

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public String getCloudName() {
        return cloudName;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
