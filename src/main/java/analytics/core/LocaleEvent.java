package analytics.core;

/**
 * The device locale, as published to {@link LocaleObserver}.
 */
public final class LocaleEvent {
    public final String language;
    public final String country;

    public LocaleEvent(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
