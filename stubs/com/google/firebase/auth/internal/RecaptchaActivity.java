// Stand-in for Firebase Auth's RecaptchaActivity: only its log tag.
package com.google.firebase.auth.internal;

public class RecaptchaActivity {
    public static final String G = "RecaptchaActivity";
}
