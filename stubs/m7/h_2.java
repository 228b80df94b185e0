// Stand-in for Firebase's HeartBeatInfoStorage (minified m7.h_2), kept in memory: h = storeHeartBeat
// (the day of the given time, UTC, under the user agent), c = getAllHeartBeats, b = deleteAllHeartBeats.
package m7;

import app.heartbeat.AutoValue_HeartBeatResult;
import app.heartbeat.HeartBeatResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class h_2 {
    public final Map<String, List<String>> datesByUserAgent = new LinkedHashMap<>();

    public synchronized void h(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(millis));
        for (List<String> dates : datesByUserAgent.values()) {
            if (dates.contains(date)) {
                return;
            }
        }
        List<String> dates = datesByUserAgent.get(userAgent);
        if (dates == null) {
            dates = new ArrayList<>();
            datesByUserAgent.put(userAgent, dates);
        }
        dates.add(date);
    }

    public synchronized List<HeartBeatResult> c() {
        List<HeartBeatResult> results = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : datesByUserAgent.entrySet()) {
            results.add(new AutoValue_HeartBeatResult(entry.getKey(), new ArrayList<>(entry.getValue())));
        }
        return results;
    }

    /**
     * Drops today's date as well, so a later h call on the same day stores it again;
     * HeartBeatInfoStorage keeps today's entry.
     */
    public synchronized void b() {
        datesByUserAgent.clear();
    }
}
