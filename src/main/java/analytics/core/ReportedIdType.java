package analytics.core;

/**
 * The kinds of device identifier a {@link ReportedIdsPayload} can carry.
 */
public enum ReportedIdType {
    ANDROID_ID,
    ADVERTISING_ID
}
