// Stand-in for SDMCore's KeyData: values by string key.
package net.evtetec.sdmcore.impl.utils.serializer.data;

import java.util.LinkedHashMap;
import java.util.Map;

import net.evtetec.sdmcore.impl.utils.serializer.data.basic.NumberData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;

public class KeyData implements IData {
    public final Map<String, IData> data = new LinkedHashMap<>();

    public void put(String key, IData value) {
        data.put(key, value);
    }

    public void put(String key, String value) {
        put(key, new StringData(value));
    }

    public void put(String key, long value) {
        put(key, new NumberData(value));
    }

    public IData getData(String key) {
        return data.get(key);
    }

    public boolean contains(String key) {
        return data.containsKey(key);
    }
}
