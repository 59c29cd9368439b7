/*
 * Wraps a raw list whose first element is expected to be a nested list of untyped records, and
 * converts those records into SmallVideoEntity objects on demand. size and remove route through
 * getSize and removeAt, which reach the ArrayList implementation via super.
 */
package cn.galnovia.network.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class SmallVideoListInfo extends ArrayList<Object> implements Serializable {
    /**
     * Transient, so Java deserialization leaves it null; toSmallVideoEntity falls back to a fresh
     * Gson for that case.
     */
    public final transient Gson gson = new Gson();

    /**
     * Returns null when the gson calls throw; the exception is only printed.
     */
    private final SmallVideoEntity toSmallVideoEntity(Object data) {
        SmallVideoEntity entity = null;
        try {
            Gson g = gson != null ? gson : new Gson();
            // Round trip: the record, for example a map from an earlier generic parse, is written
            // to JSON and read back as a SmallVideoEntity, with keys matched to field names.
            entity = g.fromJson(g.toJson(data), SmallVideoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public int getSize() {
        return super.size();
    }

    public final ArrayList<SmallVideoEntity> getSmallVideoList() {
        ArrayList<SmallVideoEntity> list = new ArrayList<>();
        // Reads only element 0. An empty list, or a first element that isn't an ArrayList, yields
        // an empty result, and later elements are ignored.
        if (1 <= size()) {
            Object data = get(0);
            ArrayList arrayList = (ArrayList) (data instanceof ArrayList ? data : null);
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object it2 = it.next();
                    SmallVideoEntity smallVideoEntity = toSmallVideoEntity(it2);
                    // Records that failed conversion are dropped, so the result can be shorter
                    // than the source list.
                    if (smallVideoEntity != null) {
                        list.add(smallVideoEntity);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public final Object remove(int i) {
        return this.removeAt(i);
    }

    public Object removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
