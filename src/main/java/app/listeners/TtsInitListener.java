/*
 * Marks text-to-speech as available on a Main_Activity when the engine starts with status 0,
 * SUCCESS, and the default locale is usable.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import tat.example.ildar.seer.Main_Activity;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
   public final Main_Activity activity;

   public TtsInitListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInit(int status) {
      Main_Activity activity = this.activity;
      if (status == 0) {
         TextToSpeech speech = activity.textToSpeech;
         // The default locale must be neither missing nor unsupported
         if (speech != null && speech.setLanguage(Locale.getDefault()) != -1
               && activity.textToSpeech.setLanguage(Locale.getDefault()) != -2) {
            activity.ttsAvailable = true;
         }
      } else {
         activity.getClass();
      }

   }
}
