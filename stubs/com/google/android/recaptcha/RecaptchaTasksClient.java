// Stand-in for reCAPTCHA's tasks client (not served), a sign-in service's client handed in by the caller.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
