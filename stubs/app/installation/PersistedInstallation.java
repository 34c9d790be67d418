package app.installation;

/**
 * Stand-in for Firebase Installations' PersistedInstallation: only the registration state the
 * default entry starts in.
 */
public class PersistedInstallation {

    public enum RegistrationStatus {
        ATTEMPT_MIGRATION
    }
}
