/*
 * Enumerates three fixed action constants, with no fields or methods.
 */
package com.zallavia.unified.client.element;

public enum ArchiveRestoreAction {

	NONE,

	ARCHIVE_RESTORE,

	DELETE_STUB
}
