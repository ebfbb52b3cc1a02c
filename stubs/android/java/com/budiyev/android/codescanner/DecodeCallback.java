// Stand-in for the com.budiyev.android.codescanner library (code-scanner), written for this project
// because no registry we can reach serves it. Only what the app uses is provided.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/** Receives a decoded code. Called on the thread that delivers camera frames (the one that called startPreview). */
public interface DecodeCallback {
    void onDecoded(Result result);
}
