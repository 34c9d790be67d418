/*
 * Immutable value holding an installation's stored identifiers, tokens, registration status,
 * expiration time and token creation epoch, with AutoValue supplying the implementing class and
 * its builder. When the class loads, the static block builds one entry whose status is
 * ATTEMPT_MIGRATION and whose two time fields are 0.
 */
package app.installation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PersistedInstallationEntry {

   public static final int UNSET = 0;

   static {
      AutoValue_PersistedInstallationEntry.Builder builder = new AutoValue_PersistedInstallationEntry.Builder();
      builder.tokenCreationEpoch = 0L;
      builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION);
      builder.expirationTime = 0L;
      builder.build();
   }

   public abstract String getAuthToken();

   public abstract String getFid();

   public abstract String getInstallationId();

   public abstract String getRefreshToken();

   public abstract PersistedInstallation.RegistrationStatus getRegistrationStatus();

   public abstract long getExpirationTime();

   public abstract long getTokenCreationEpoch();

   /**
    * Declares no members itself; the static block uses AutoValue's builder class, setting the two
    * time fields directly and the status through its setter.
    */
   @AutoValue.Builder
   public static abstract class Builder {
   }
}
