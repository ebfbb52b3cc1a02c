// Stand-in for the com.budiyev.android.codescanner library (code-scanner), written for this project
// because no registry we can reach serves it. Only what the app uses is provided.
package com.budiyev.android.codescanner;

/** What the scanner does after a code was decoded. */
public enum ScanMode {
    /** Hand over one result, then stop decoding until {@link CodeScanner#startPreview()} is called again. */
    SINGLE,
    /** Hand over every decoded frame. */
    CONTINUOUS,
    /** Show the preview only, never decode. */
    PREVIEW
}
