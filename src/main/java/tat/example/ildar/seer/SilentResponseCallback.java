package tat.example.ildar.seer;

import java.io.IOException;

import http.HttpCallback;
import http.HttpResponse;

/**
 * Ignores every response; only network failures are printed.
 */
public final class SilentResponseCallback implements HttpCallback {

   @Override
   public final void onResponse(HttpResponse response) {
   }

   @Override
   public final void onFailure(IOException error) {
      error.printStackTrace();
   }
}
