// Stand-in for the com.budiyev.android.codescanner library (code-scanner), written for this project
// because no registry we can reach serves it. Only what the app uses is provided.
package com.budiyev.android.codescanner;

/** How the camera focuses while auto focus is enabled. */
public enum AutoFocusMode {
    /** Continuous-video focus where the camera has it, else one auto-focus pass when the preview starts. */
    SAFE,
    /** Continuous-picture focus where the camera has it, else continuous-video, else as SAFE. */
    CONTINUOUS
}
