/*
 * Turns the stored heartbeats into a compact text payload. Under a lock on the a_2 instance, it
 * reads the HeartBeatResult list from the controller and then calls b() on that controller. Each
 * entry becomes an {agent, dates} JSON object, and the objects are wrapped with "version" "2". The
 * JSON is gzipped and written through URL-safe Base64 with no padding or line wraps.
 * HeartBeatPersistTask locks the same a_2 object, so reads here and writes there do not
 * interleave.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import com.google.firebase.heartbeatinfo.a_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatJsonTask implements Callable<String> {
  public final a_2 heartBeatInfo;

  public HeartBeatJsonTask(a_2 heartBeatInfo) {
    this.heartBeatInfo = heartBeatInfo;
  }

  @Override
  public final String call() throws IOException, JSONException {
    synchronized (heartBeatInfo) {
      m7.h_2 heartBeatController =
          heartBeatInfo.a.get();
      List<HeartBeatResult> storedHeartBeats = heartBeatController.c();
      // b() runs only after c() has returned the list that is serialized below.
      heartBeatController.b();

      JSONArray heartBeatsJsonArray = new JSONArray();

      // An empty list still produces {"heartbeats":[],"version":"2"}, which is compressed and
      // encoded like any other payload.
      for (int i = 0; i < storedHeartBeats.size(); i++) {
        HeartBeatResult laggedHeartBeatResult = storedHeartBeats.get(i);

        JSONObject laggedHeartBeat = new JSONObject();
        laggedHeartBeat.put("agent", laggedHeartBeatResult.getUserAgent());
        laggedHeartBeat.put("dates", new JSONArray(laggedHeartBeatResult.getUsedDates()));

        heartBeatsJsonArray.put(laggedHeartBeat);
      }

      JSONObject json = new JSONObject();
      json.put("heartbeats", heartBeatsJsonArray);
      json.put("version", "2");

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();

      // gzip writes into Base64, and Base64 writes into bytes; closing the try block closes gzip
      // first, which writes its trailer and lets Base64 emit its last block before bytes is read.
      try (Base64OutputStream base64Stream =
               new Base64OutputStream(
                   bytes,
                   android.util.Base64.URL_SAFE
                       | android.util.Base64.NO_WRAP
                       | android.util.Base64.NO_PADDING);
           GZIPOutputStream gzipStream = new GZIPOutputStream(base64Stream)) {

        gzipStream.write(json.toString().getBytes("UTF-8"));
      }
      // Base64 output is plain ASCII, so decoding it as UTF-8 gives the exact encoded text.
      return bytes.toString("UTF-8");
    }
  }
}
