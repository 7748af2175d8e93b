// Stand-in for SDMCore's IData: one value of SDMCore's serialized data, read as the type it holds.
package net.evtetec.sdmcore.impl.utils.serializer.data;

import net.evtetec.sdmcore.impl.utils.serializer.data.basic.NumberData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;

@SuppressWarnings("unchecked")
public interface IData {

    default String asString() {
        return ((StringData) this).value();
    }

    default long asLong() {
        return ((NumberData) this).value();
    }

    default int asInt() {
        return (int) asLong();
    }

    default <T extends IData> ListData<T> asList() {
        return (ListData<T>) this;
    }

    default <K extends IData, V extends IData> MapData<K, V> asMap() {
        return (MapData<K, V>) this;
    }

    default KeyData asKeyMap() {
        return (KeyData) this;
    }
}
