/*
 * Lists the retrieval formats and parses one from text by constant name, ignoring case.
 */
package com.zallavia.unified.client.element;

public enum RetrievalFormat {
    EML, EML_PST, FOLDER_PST, SMALL_FILE, LARGE_FILE, FOLDER, VIEW, RESTORE;

    /**
     * "eml_pst" returns EML_PST; " EML" or null matches nothing, so the loop ends and it throws.
     */
    public static RetrievalFormat fromString(String format) {
        for (RetrievalFormat retrievalFormat : RetrievalFormat.values()) {
            if (retrievalFormat.name().equalsIgnoreCase(format)) {
                return retrievalFormat;
            }
        }
        throw new IllegalArgumentException("Invalid retrieval format: " + format);
    }

}
