// Stand-in for SDMCore's number data: a whole number.
package net.evtetec.sdmcore.impl.utils.serializer.data.basic;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public record NumberData(long value) implements IData {
}
