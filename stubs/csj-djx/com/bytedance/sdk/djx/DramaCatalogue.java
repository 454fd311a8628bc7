/*
 * Stand-in for the DJX content server: the dramas of stubs/csj-djx/dramas.json (or the file that -Ddjx.dramas names),
 * and the episodes unlocked so far. An episode after the drama's free ones is locked until it is unlocked.
 * Answers come on the main thread.
 */
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DramaCatalogue implements IDJXService {
    static final DramaCatalogue INSTANCE = new DramaCatalogue();
    private final Map<Long, Set<Integer>> unlocked = new HashMap<>();
    private final Map<Long, Integer> durations = new HashMap<>();

    List<DJXDrama> dramas() {
        List<DJXDrama> list = new ArrayList<>();
        try {
            String path = System.getProperty("djx.dramas", "stubs/csj-djx/dramas.json");
            JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                    .getJSONArray("dramas");
            for (int i = 0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                DJXDrama d = new DJXDrama();
                d.id = o.getLong("id");
                d.title = o.optString("title");
                d.desc = o.optString("desc");
                d.total = o.optInt("total", 1);
                d.coverImage = o.optString("cover_image");
                durations.put(d.id, o.optInt("duration", 60));
                list.add(d);
            }
        } catch (Exception e) {
            throw new IllegalStateException("drama catalogue unreadable", e);
        }
        return list;
    }

    DJXDrama find(long id) {
        for (DJXDrama d : dramas()) if (d.id == id) return d;
        return null;
    }

    int durationSeconds(long id) {
        Integer d = durations.get(id);
        return d == null ? 60 : d;
    }

    synchronized boolean isLocked(long dramaId, int index, int freeSet) {
        Set<Integer> open = unlocked.get(dramaId);
        return index > freeSet && (open == null || !open.contains(index));
    }

    synchronized void unlock(long dramaId, int from, int count) {
        Set<Integer> open = unlocked.computeIfAbsent(dramaId, k -> new HashSet<>());
        for (int i = from; i < from + Math.max(count, 1); i++) open.add(i);
    }

    /** What the SDK's listeners get for a page: the drama and the episode, with its length (0 while locked). */
    Map<String, Object> page(DJXDrama d, int index, boolean locked) {
        Map<String, Object> m = new HashMap<>();
        m.put("drama_id", d.id);
        m.put("title", d.title);
        m.put("desc", d.desc);
        m.put("total", d.total);
        m.put("index", index);
        m.put("cover_image", d.coverImage);
        m.put("video_duration", locked ? 0 : durationSeconds(d.id));
        return m;
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) {
        List<DJXDrama> found = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = id == null ? null : find(id);
            if (d != null) found.add(d);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(found, new DJXOthers()));
    }

    @Override
    public void getEpisodesStatus(long dramaId, int freeSet, IDJXCallback<List<DJXEpisodeStatus>> callback) {
        DJXDrama d = find(dramaId);
        Handler main = new Handler(Looper.getMainLooper());
        if (d == null) {
            main.post(() -> callback.onError(new DJXError(404, "no drama " + dramaId)));
            return;
        }
        List<DJXEpisodeStatus> list = new ArrayList<>();
        for (int i = 1; i <= d.total; i++) list.add(new DJXEpisodeStatus(i, isLocked(dramaId, i, freeSet)));
        main.post(() -> callback.onSuccess(list, new DJXOthers()));
    }
}
