// Stand-in for SDMCore's ListData: a list of values.
package net.evtetec.sdmcore.impl.utils.serializer.data;

import java.util.ArrayList;
import java.util.List;

public class ListData<T extends IData> implements IData {
    public final List<T> data = new ArrayList<>();

    public void addValue(T value) {
        data.add(value);
    }
}
