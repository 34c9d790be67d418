package app.installation;

/**
 * Stand-in for the class AutoValue generates from PersistedInstallationEntry (no annotation
 * processor runs in this build): the value and its builder.
 */
final class AutoValue_PersistedInstallationEntry extends PersistedInstallationEntry {

    private final String fid;
    private final PersistedInstallation.RegistrationStatus registrationStatus;
    private final String authToken;
    private final String refreshToken;
    private final long expirationTime;
    private final long tokenCreationEpoch;

    private AutoValue_PersistedInstallationEntry(Builder builder) {
        this.fid = builder.fid;
        this.registrationStatus = builder.registrationStatus;
        this.authToken = builder.authToken;
        this.refreshToken = builder.refreshToken;
        this.expirationTime = builder.expirationTime;
        this.tokenCreationEpoch = builder.tokenCreationEpoch;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public String getFid() {
        return fid;
    }

    @Override
    public String getInstallationId() {
        return fid;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public PersistedInstallation.RegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }

    @Override
    public long getExpirationTime() {
        return expirationTime;
    }

    @Override
    public long getTokenCreationEpoch() {
        return tokenCreationEpoch;
    }

    /**
     * Only the registration status has a setter; the generated builder sets every property.
     */
    static final class Builder extends PersistedInstallationEntry.Builder {
        String fid;
        PersistedInstallation.RegistrationStatus registrationStatus;
        String authToken;
        String refreshToken;
        Long expirationTime;
        Long tokenCreationEpoch;

        Builder setRegistrationStatus(PersistedInstallation.RegistrationStatus registrationStatus) {
            this.registrationStatus = registrationStatus;
            return this;
        }

        PersistedInstallationEntry build() {
            return new AutoValue_PersistedInstallationEntry(this);
        }
    }
}
