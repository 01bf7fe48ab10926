/*
 * Gathers the settings of a restore request: identity strings, a RetrievalFormat held as
 * restoreType, several path fields, boolean options, one optional FileElement and an optional list
 * of PstBatchDetailElement. Each getter returns exactly what its setter last stored, so unset
 * strings, the enum and objects read as null, flags as false and restoreDataBefore as 0. No setter
 * checks its argument or touches another field, so callers keep related values consistent
 * themselves.
 */
package com.zallavia.unified.client.element;

import java.util.List;

public class RestoreEventDto {
    /**
     * Held apart from the backupId inside fileElement and inside each batch element; setting one
     * never updates the others.
     */
    private String backupId;
    private String hostName;
    private String cloudName;
    private String userName;
    private String deviceID;
    /**
     * Text can be turned into this value with RetrievalFormat.fromString, which matches names
     * ignoring case and throws on anything else.
     */
    private RetrievalFormat restoreType;
    private String source;
    private String destination;
    /**
     * Stored independently of restoreDeletedFiles below; nothing here keeps the two flags in
     * agreement.
     */
    private boolean includeDeletedFiles;
    private String product;
    /**
     * Stored by reference, not copied, so later changes to the caller's list show through the
     * getter; null until set.
     */
    private List<PstBatchDetailElement> pstBatchDetailElements;

    private String folderPath;

    /*
     * Flag to perform either in place or out of place restore
     */
    private boolean inPlaceRestore;

    /**
     * Primitive long, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private long restoreDataBefore;

    private boolean restoreDeletedFiles;

    private boolean restoreAllVersions;

    private boolean suspendBackup;

    private boolean restoreLinks;

    /**
     * Distinct from destination and destinationId; each of the three is set and read on its own.
     */
    private String destinationPath;

    /**
     * A single element rather than a list, so one request holds at most one file or folder entry.
     */
    private FileElement fileElement;
    
    private String destinationId;

    public String getBackupId() {
        return backupId;
    }
    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }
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
    public RetrievalFormat getRestoreType() {
        return restoreType;
    }
    public void setRestoreType(RetrievalFormat restoreType) {
        this.restoreType = restoreType;
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getDestination() {
        return destination;
    }
    public void setDestination(String destination) {
        this.destination = destination;
    }
    public boolean isIncludeDeletedFiles() {
        return includeDeletedFiles;
    }
    public void setIncludeDeletedFiles(boolean includeDeletedFiles) {
        this.includeDeletedFiles = includeDeletedFiles;
    }
    public String getProduct() {
        return product;
    }
    public void setProduct(String product) {
        this.product = product;
    }
    public List<PstBatchDetailElement> getPstBatchDetailElements() {
        return pstBatchDetailElements;
    }
    public void setPstBatchDetailElements(List<PstBatchDetailElement> pstBatchDetailElements) {
        this.pstBatchDetailElements = pstBatchDetailElements;
    }
    public String getFolderPath() {
        return folderPath;
    }
    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }
    public boolean isInPlaceRestore() {
        return inPlaceRestore;
    }
    public void setInPlaceRestore(boolean inPlaceRestore) {
        this.inPlaceRestore = inPlaceRestore;
    }
    public long getRestoreDataBefore() {
        return restoreDataBefore;
    }
    public void setRestoreDataBefore(long restoreDataBefore) {
        this.restoreDataBefore = restoreDataBefore;
    }
    public boolean isRestoreDeletedFiles() {
        return restoreDeletedFiles;
    }
    public void setRestoreDeletedFiles(boolean restoreDeletedFiles) {
        this.restoreDeletedFiles = restoreDeletedFiles;
    }
    public boolean isRestoreAllVersions() {
        return restoreAllVersions;
    }
    public void setRestoreAllVersions(boolean restoreAllVersions) {
        this.restoreAllVersions = restoreAllVersions;
    }
    public boolean isSuspendBackup() {
        return suspendBackup;
    }
    public void setSuspendBackup(boolean suspendBackup) {
        this.suspendBackup = suspendBackup;
    }
    public boolean isRestoreLinks() {
        return restoreLinks;
    }
    public void setRestoreLinks(boolean restoreLinks) {
        this.restoreLinks = restoreLinks;
    }
    public String getDestinationPath() {
        return destinationPath;
    }
    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }
    public FileElement getFileElement() {
        return fileElement;
    }
    public void setFileElement(FileElement fileElement) {
        this.fileElement = fileElement;
    }
    public String getDestinationId() {
        return destinationId;
    }
    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

}
