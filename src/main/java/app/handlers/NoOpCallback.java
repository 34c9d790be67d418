package app.handlers;

import java.io.IOException;

public final class NoOpCallback implements network.RequestCallback {
    public NoOpCallback() {
    }

    /**
     * Responses are discarded; failures are only printed.
     */
    @Override
    public final void onResponse(network.ApiResponse response) {
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
    }
}
