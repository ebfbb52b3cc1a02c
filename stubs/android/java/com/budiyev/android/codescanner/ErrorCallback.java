// Stand-in for the com.budiyev.android.codescanner library (code-scanner), written for this project
// because no registry we can reach serves it. Only what the app uses is provided.
package com.budiyev.android.codescanner;

/** Receives camera failures (no camera, camera busy or not permitted, preview failure). */
public interface ErrorCallback {
    void onError(Throwable error);
}
