/*
 * Holds a one-element recipient array and a fixed subject line for support email, both constants
 * read through getters.
 */
package app.campaign2;

public final class SupportEmail {
    public static final String[] emailAddresses = {"support@trailmark.example"};
    public static final String subject = "Trailmark Android Support Request";
    public static final SupportEmail INSTANCE = new SupportEmail();
    public static final int $stable=8;

    public final String[] getEmailAddresses() {
        return emailAddresses;
    }

    public final String getSubject() {
        return subject;
    }
}
