/*
 * Wraps a LinkedHashMap that is either copied from a ReportApi's entries or created by mode with a
 * chosen capacity or ordering; addEntry keys IdEntry objects by their first id.
 */
package app.imageloader;

import java.util.LinkedHashMap;

import app.collections.MapUtils;
import app.entries.IdEntry;

public final class MemoryCache {
    public final LinkedHashMap map;
    public MemoryCache(ReportApi reportApi) {
        this.map = MapUtils.toLinkedMap(reportApi.entries);
    }


    // Stores the entry under its first id unless that id is already present.
    public void addEntry(IdEntry entry) {
        long[] jArr = entry.ids;
        if (jArr.length > 0) {
            // The id is boxed to Long so the lookup matches the boxed key that put stores; an
            // entry with an empty ids array is skipped.
            Long l = jArr[0];
            LinkedHashMap linkedHashMap = this.map;
            if (!linkedHashMap.containsKey(l)) {
                linkedHashMap.put(entry.ids[0], entry);
            }
        }
    }
    public MemoryCache(int i) {
        // Mode 2 sizes for 8 entries: 8 / 0.75 + 1 = 11.67, cast to 11, whose 0.75 threshold is
        // above 8; mode 3 iterates least recently accessed first; other modes use defaults.
        switch (i) {
            case 2:
                this.map = new LinkedHashMap<>((int) ((8 / 0.75f) + 1.0f));
                return;
            case 3:
                this.map = new LinkedHashMap<>(0, 0.75f, true);
                return;
            default:
                this.map = new LinkedHashMap<>();
                return;
        }
    }
}
