package com.zallavia.unified.client.element;

/**
 * Names the user and device whose backup is started.
 */
public class BackupEvent {

    private String hostName;
    private String cloudName;
    private String userName;
    /**
     * The JSON key is deviceID, from getDeviceID. The test's backup message shows it arrives under
     * that name.
     */
    private String deviceID;
    private String product;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getCloudName() {
        return cloudName;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
