// Stand-in for SDMCore's MapData: values by value.
package net.evtetec.sdmcore.impl.utils.serializer.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapData<K extends IData, V extends IData> implements IData {
    public final Map<K, V> dataMap = new LinkedHashMap<>();

    public void putValue(K key, V value) {
        dataMap.put(key, value);
    }
}
