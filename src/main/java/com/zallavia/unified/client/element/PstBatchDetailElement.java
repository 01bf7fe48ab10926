/*
 * Mutable pair of a backup id and a device UUID; RestoreEventDto keeps a list of these, and both
 * fields stay null until set.
 */
package com.zallavia.unified.client.element;

public class PstBatchDetailElement  {

    private String backupId;
    private String deviceUUID;

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }
}
