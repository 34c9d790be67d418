package tat.example.ildar.seer.cities;

/**
 * Preview load callback. Success and failure are both ignored.
 */
public final class ImagePickCallback implements I4.e_2 {
    @Override
    public final void b() {
    }

    @Override
    public final void onError() {
    }
}
