// Stand-in for SDMCore's SDMSerializer: an object written to and read from SDMCore data.
package net.evtetec.sdmcore.impl.utils.serializer;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public interface SDMSerializer<T extends IData> {
    T serialize();

    void deserialize(T data);
}
