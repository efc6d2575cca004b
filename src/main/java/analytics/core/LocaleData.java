/*
 * Holds the payload of a LOCALE frame, wrapped by LocaleFrame: the device language and country.
 */
package analytics.core;

public final class LocaleData implements FramePayload {
    public final String language;
    public final String country;

    public LocaleData(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
