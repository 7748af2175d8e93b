// Stand-in for SDMCore's StringData: a string value.
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public record StringData(String value) implements IData {
}
