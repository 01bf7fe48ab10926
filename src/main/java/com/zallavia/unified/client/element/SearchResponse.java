package com.zallavia.unified.client.element;

/**
 * One search hit, either a file or folder entry or a mail item, so many fields stay null depending
 * on what was found.
 */
public class SearchResponse {

	private String fileName;
	private String fileCompletePath;
	/**
	 * The boolean is stored as isFolder while its accessors are isFolder and setFolder, so
	 * bean-based mappers see the property as folder, not isFolder. The same holds for isExists.
	 */
	private boolean isFolder;
	private boolean isExists;
	/**
	 * Size is kept as text, so callers must parse it before comparing or summing sizes.
	 */
	private String size;
	private String fileUserOwner;
	private String backupId;
	private String fileRevisionId;
	private boolean backup;
	private String deviceUUID;
	private String deviceName;
	private String metaData;
	private String deviceId;
	/**
	 * Stored as a long; the unit is not fixed here and zero means unset when the no-argument
	 * constructor is used.
	 */
	private long lastModifiedTimestamp;
	private String from;
	private String bodyContent;
	private String displayContent;
	/**
	 * The sent date is kept as preformatted text, not as a timestamp, so it cannot be sorted by
	 * time directly.
	 */
	private String sentDate;
	private boolean hasAttachments;
	private String ccRecipients;
	private String bccRecipients;
	private String toRecipients;
	private String subject;
	/**
	 * A count kept on every hit, so it is the same on each hit of one result page rather than a
	 * per-item value.
	 */
	private int totalRecords;

	/**
	 * Takes every field in declaration order. Many neighbouring arguments share the String type,
	 * so swapping two of them still compiles but fills the wrong fields.
	 */
	public SearchResponse(String fileName, String fileCompletePath, boolean isFolder, boolean isExists, String size,
			String fileUserOwner, String backupId, String fileRevisionId, boolean backup, String deviceUUID,
			String deviceName, String metaData, String deviceId, long lastModifiedTimestamp, String from,
			String bodyContent, String displayContent, String sentDate, boolean hasAttachments, String ccRecipients,
			String bccRecipients, String toRecipients, String subject, int totalRecords) {
		super();
		this.fileName = fileName;
		this.fileCompletePath = fileCompletePath;
		this.isFolder = isFolder;
		this.isExists = isExists;
		this.size = size;
		this.fileUserOwner = fileUserOwner;
		this.backupId = backupId;
		this.fileRevisionId = fileRevisionId;
		this.backup = backup;
		this.deviceUUID = deviceUUID;
		this.deviceName = deviceName;
		this.metaData = metaData;
		this.deviceId = deviceId;
		this.lastModifiedTimestamp = lastModifiedTimestamp;
		this.from = from;
		this.bodyContent = bodyContent;
		this.displayContent = displayContent;
		this.sentDate = sentDate;
		this.hasAttachments = hasAttachments;
		this.ccRecipients = ccRecipients;
		this.bccRecipients = bccRecipients;
		this.toRecipients = toRecipients;
		this.subject = subject;
		this.totalRecords = totalRecords;
	}

	/**
	 * Leaves every field at its default: strings null, flags false, numbers zero. Setters fill it
	 * afterwards, for example when it is built from a serialized form.
	 */
	public SearchResponse() {
		super();
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the fileCompletePath
	 */
	public String getFileCompletePath() {
		return fileCompletePath;
	}

	/**
	 * @param fileCompletePath the fileCompletePath to set
	 */
	public void setFileCompletePath(String fileCompletePath) {
		this.fileCompletePath = fileCompletePath;
	}

	/**
	 * @return the isFolder
	 */
	public boolean isFolder() {
		return isFolder;
	}

	/**
	 * @param isFolder the isFolder to set
	 */
	public void setFolder(boolean isFolder) {
		this.isFolder = isFolder;
	}

	/**
	 * @return the isExists
	 */
	public boolean isExists() {
		return isExists;
	}

	/**
	 * @param isExists the isExists to set
	 */
	public void setExists(boolean isExists) {
		this.isExists = isExists;
	}

	/**
	 * @return the size
	 */
	public String getSize() {
		return size;
	}

	/**
	 * @param size the size to set
	 */
	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * @return the fileUserOwner
	 */
	public String getFileUserOwner() {
		return fileUserOwner;
	}

	/**
	 * @param fileUserOwner the fileUserOwner to set
	 */
	public void setFileUserOwner(String fileUserOwner) {
		this.fileUserOwner = fileUserOwner;
	}

	/**
	 * @return the backupId
	 */
	public String getBackupId() {
		return backupId;
	}

	/**
	 * @param backupId the backupId to set
	 */
	public void setBackupId(String backupId) {
		this.backupId = backupId;
	}

	/**
	 * @return the fileRevisionId
	 */
	public String getFileRevisionId() {
		return fileRevisionId;
	}

	/**
	 * @param fileRevisionId the fileRevisionId to set
	 */
	public void setFileRevisionId(String fileRevisionId) {
		this.fileRevisionId = fileRevisionId;
	}

	/**
	 * @return the backup
	 */
	public boolean isBackup() {
		return backup;
	}

	/**
	 * @param backup the backup to set
	 */
	public void setBackup(boolean backup) {
		this.backup = backup;
	}

	/**
	 * @return the deviceUUID
	 */
	public String getDeviceUUID() {
		return deviceUUID;
	}

	/**
	 * @param deviceUUID the deviceUUID to set
	 */
	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * @param deviceName the deviceName to set
	 */
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * @return the metaData
	 */
	public String getMetaData() {
		return metaData;
	}

	/**
	 * @param metaData the metaData to set
	 */
	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	/**
	 * @return the lastModifiedTimestamp
	 */
	public long getLastModifiedTimestamp() {
		return lastModifiedTimestamp;
	}

	/**
	 * @param lastModifiedTimestamp the lastModifiedTimestamp to set
	 */
	public void setLastModifiedTimestamp(long lastModifiedTimestamp) {
		this.lastModifiedTimestamp = lastModifiedTimestamp;
	}

	/**
	 * @return the deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the from
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * @param from the from to set
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * @return the bodyContent
	 */
	public String getBodyContent() {
		return bodyContent;
	}

	/**
	 * @param bodyContent the bodyContent to set
	 */
	public void setBodyContent(String bodyContent) {
		this.bodyContent = bodyContent;
	}

	/**
	 * @return the displayContent
	 */
	public String getDisplayContent() {
		return displayContent;
	}

	/**
	 * @param displayContent the displayContent to set
	 */
	public void setDisplayContent(String displayContent) {
		this.displayContent = displayContent;
	}

	/**
	 * @return the sentDate
	 */
	public String getSentDate() {
		return sentDate;
	}

	/**
	 * @param sentDate the sentDate to set
	 */
	public void setSentDate(String sentDate) {
		this.sentDate = sentDate;
	}

	/**
	 * @return the hasAttachments
	 */
	public boolean isHasAttachments() {
		return hasAttachments;
	}

	/**
	 * @param hasAttachments the hasAttachments to set
	 */
	public void setHasAttachments(boolean hasAttachments) {
		this.hasAttachments = hasAttachments;
	}

	/**
	 * @return the ccRecipients
	 */
	public String getCcRecipients() {
		return ccRecipients;
	}

	/**
	 * @param ccRecipients the ccRecipients to set
	 */
	public void setCcRecipients(String ccRecipients) {
		this.ccRecipients = ccRecipients;
	}

	/**
	 * @return the bccRecipients
	 */
	public String getBccRecipients() {
		return bccRecipients;
	}

	/**
	 * @param bccRecipients the bccRecipients to set
	 */
	public void setBccRecipients(String bccRecipients) {
		this.bccRecipients = bccRecipients;
	}

	/**
	 * @return the toRecipients
	 */
	public String getToRecipients() {
		return toRecipients;
	}

	/**
	 * @param toRecipients the toRecipients to set
	 */
	public void setToRecipients(String toRecipients) {
		this.toRecipients = toRecipients;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @return the totalRecords
	 */
	public int getTotalRecords() {
		return totalRecords;
	}

	/**
	 * @param totalRecords the totalRecords to set
	 */
	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

	/**
	 * Prints every field, the mail body and all recipient lists included, so logging an instance
	 * writes that content out in full.
	 */
	@Override
	public String toString() {
		return "SearchResponse [fileName=" + fileName + ", fileCompletePath=" + fileCompletePath + ", isFolder="
				+ isFolder + ", isExists=" + isExists + ", size=" + size + ", fileUserOwner=" + fileUserOwner
				+ ", backupId=" + backupId + ", fileRevisionId=" + fileRevisionId + ", backup=" + backup
				+ ", deviceUUID=" + deviceUUID + ", deviceName=" + deviceName + ", metaData=" + metaData + ", deviceId="
				+ deviceId + ", lastModifiedTimestamp=" + lastModifiedTimestamp + ", from=" + from + ", bodyContent="
				+ bodyContent + ", displayContent=" + displayContent + ", sentDate=" + sentDate + ", hasAttachments="
				+ hasAttachments + ", ccRecipients=" + ccRecipients + ", bccRecipients=" + bccRecipients
				+ ", toRecipients=" + toRecipients + ", subject=" + subject + ", totalRecords=" + totalRecords + "]";
	}

}
