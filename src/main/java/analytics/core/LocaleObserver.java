/*
 * Turns a LocaleEvent into a LocaleFrame and sends it through the FrameDispatcher singleton,
 * unless both language and country are null or empty.
 */
package analytics.core;

import android.util.Log;

public final class LocaleObserver implements FrameObserver {
    @Override
    public void onEvent(Object evt) {
        LocaleEvent event = (LocaleEvent) evt;
        String language = event.language;
        String country = event.country;

        // A frame is still sent when only one part is set, for example language "en" with an empty
        // country.
        if ((language == null || language.isEmpty()) && (country == null || country.isEmpty())) {
            Logger.log(Log.VERBOSE, "LocaleFrame", "Locale is empty, do not send the frame.");
        } else {
            LocaleData data = new LocaleData(language, country);
            LocaleFrame frame = new LocaleFrame(data);
            FrameDispatcher.getInstance().dispatch(frame);
        }

        // Logged in both branches, including when no frame was sent.
        Logger.log(Log.INFO, "LocaleObserver", "Locale language: " + event.language + ". Locale country: " + event.country);
    }
}
