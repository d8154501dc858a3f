// Stand-in for Google Fit's entry point (play-services-fitness is not served): the APIs a
// GoogleApiClient adds and the history and sessions calls the app makes.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

public class Fitness {

    private static final Api.ClientKey<FitnessClient> HISTORY_KEY = new Api.ClientKey<>();
    private static final Api.ClientKey<FitnessClient> SESSIONS_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API =
            new Api<>("Fitness.HISTORY_API", new FitnessClient.Builder(), HISTORY_KEY);
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API =
            new Api<>("Fitness.SESSIONS_API", new FitnessClient.Builder(), SESSIONS_KEY);

    /**
     * The data set is ignored here, while the real HistoryApi inserts it into the Fit history.
     */
    public static final HistoryApi HistoryApi = (client, dataSet) ->
            client.enqueue(new FitnessClient.Insert(HISTORY_API, client));

    public static final SessionsApi SessionsApi = (client, request) ->
            client.enqueue(new FitnessClient.Insert(SESSIONS_API, client));

    private Fitness() {
    }
}
