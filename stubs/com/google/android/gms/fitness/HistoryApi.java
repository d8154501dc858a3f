// Stand-in for Google Fit's history API (play-services-fitness is not served).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

public interface HistoryApi {
    /**
     * This stub has only insertData; Google Fit's HistoryApi also reads and deletes data.
     */
    PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet);
}
