// Stand-in for Google Fit's sessions API (play-services-fitness is not served).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionInsertRequest;

public interface SessionsApi {
    /**
     * This stub has only insertSession; Google Fit's SessionsApi also reads and starts sessions.
     */
    PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request);
}
